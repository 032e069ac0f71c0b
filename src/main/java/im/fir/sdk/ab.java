/*
 * Install request that returns null unsent once the flag is set, and sets the flag only after a
 * send that throws nothing.
 */
package im.fir.sdk;

final class ab extends ak {
    ab(k config) {
        super(config, "install");
    }

    @Override
    String a() throws w, v {
        aa data = (aa) c;
        if (data.b()) {
            return null;
        }
        String answer = super.a();
        data.c();
        return answer;
    }
}
