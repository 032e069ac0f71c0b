/*
 * Holds the key, the server base read from report.server when built, one day in milliseconds
 * (86,400,000), and user details.
 */
package im.fir.sdk;

final class k {
    final String a;
    final String b = System.getProperty("report.server", "http://localhost:8080");
    long e = 24 * 60 * 60 * 1000L;
    boolean f = true;
    t g = new t();

    k(String apiKey) {
        a = apiKey;
    }
}
