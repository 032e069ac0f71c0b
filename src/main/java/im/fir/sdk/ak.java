/*
 * HTTP request to the configured server that sends the key as an X-Key header and returns the
 * answer as text through u.
 */
package im.fir.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A request to path b; a body set with a(Object) is posted. */
class ak {
    final k a;
    final String b;
    Object c;

    ak(k config, String path) {
        a = config;
        b = path;
    }

    final void a(Object body) {
        c = body;
    }

    final InputStream b() throws w, v {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(a.b + "/" + b).openConnection();
            connection.setRequestProperty("X-Key", a.a);
            // Without a body the request stays a GET; a body is sent as its toString encoded in
            // UTF-8.
            if (c != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(c.toString().getBytes("UTF-8"));
            }
            // Any code but 200 throws v with the path and the code; I/O failures surface as w
            // instead.
            if (connection.getResponseCode() != 200) {
                throw new v(b + ": HTTP " + connection.getResponseCode());
            }
            return connection.getInputStream();
        } catch (IOException e) {
            throw new w(e);
        }
    }

    String a() throws w, v {
        return u.a(b());
    }
}
