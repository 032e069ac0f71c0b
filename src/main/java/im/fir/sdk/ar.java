/*
 * Version request for this app's package that records the check time after a send that throws
 * nothing; a(aq) must be called first.
 */
package im.fir.sdk;

import android.content.Context;

final class ar extends ak {
    private aq d;

    ar(Context context, k config) {
        super(config, "version/" + context.getPackageName());
    }

    void a(aq checker) {
        d = checker;
    }

    @Override
    String a() throws w, v {
        String answer = super.a();
        d.f();
        return answer;
    }
}
