/*
 * Sets up a reporter from a context and a key, which comes from the arguments or from the
 * application's manifest meta-data, then builds shared objects from that key and hands several
 * startup tasks to b.a. Public methods report throwables and start version checks. The static
 * helpers run requests: sendReport keeps a report through e only on a w failure, and checkVersion
 * posts its result or error to the main looper through a Handler, so callbacks run on the main
 * thread.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class c {

    /**
     * Reports a throwable together with extra data attached to the report.
     */
    public final void a(Throwable ex, al customData) {
        final n report = new n(config, ex);
        report.a(customData);
        a(report);
    }

    /**
     * Attaches d, c and an m wrapping the application context to the report, then passes it with
     * an o task to a d runnable given to b.a.
     */
    private void a(n report) {
        report.a(d);
        report.a(c);
        report.a(new m(a));
        final o crashReporterTask = new o(config);
        crashReporterTask.a(report);
        b.a(new d(this, crashReporterTask, report));
    }

    /**
     * Checks for a new version in the background; the callback is told when the check starts.
     */
    public final void a(String appId, int versionCode, VersionCheckCallback callback) {
        // onStart runs on the calling thread before the check is queued, so it always comes before
        // any result or error.
        callback.onStart();
        b.a(new f(this, appId, versionCode, callback));
    }

    /**
     * Reports a throwable that was caught by the application.
     */
    public final void a(Throwable ex) {
        final n report = new n(config, ex);
        report.a();
        a(report);
    }

    final a c;
    final k config;
    final p e;
    private final l d;
    private final Context a;

    public c(Context context) {
        this(context, null);
    }

    public c(Context context, String apiKey) {
        this(context, apiKey, true);
    }

    public c(Context context, String apiKey, boolean autoReport) {
        if (context == null) {
            throw new NullPointerException("You must set a non-null context");
        }
        // Keeps the application-wide context rather than the one passed in.
        a = context.getApplicationContext();

        // A failed lookup, for example when the manifest has no meta-data bundle, is only printed;
        // an empty key that cannot be replaced passes the null check below and is kept.
        if (apiKey == null || TextUtils.isEmpty(apiKey)) {
            try {
                apiKey = a.getPackageManager()
                        .getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BUG_HD_SDK_GENERAL_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (apiKey == null) {
            throw new NullPointerException("You must provide a BugHD General key");
        }
        // config must exist first because every object built below takes it.
        config = new k(apiKey);
        c = new a(a, config);
        d = new l(a);
        e = new p(config, a);

        // With autoReport false, r.a(this) is skipped, but e.a() still runs.
        if (autoReport) {
            r.a(this);
        }
        e.a();

        {
            // Each block attaches d and c to a sender, wraps it in a task and hands it to b.a.
            final aa dataSender = new aa(a, config);
            dataSender.a(d);
            dataSender.a(c);
            final ab task = new ab(config);
            task.a(dataSender);
            b.a(new e(this, task));
        }

        {
            final y dataSender = new y(config);
            dataSender.a(d);
            dataSender.a(c);
            final z task = new z(config);
            task.a(dataSender);
            b.a(new g(this, task));
        }

        {
            final aq versionChecker = new aq(a);
            versionChecker.a(config.f);
            versionChecker.a(config.e);
            // The third task is queued only when versionChecker.e() returns true.
            if (versionChecker.e()) {
                ar task = new ar(a, config);
                task.a(versionChecker);
                b.a(new h(this, task));
            }
        }

    }

    /**
     * Gives request.a()'s result, or null after any exception, so callers cannot tell the failure
     * kinds apart.
     */
    static String b(ak request) {
        try {
            return request.a();
        } catch (w e) {
            Log.w("FIR", "Could not send install info to BugHD, saving to disk to send later");
        } catch (v e) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception e) {
            ah.a("Problem sending error to BugHD", e);
        }
        return null;
    }

    public final t a() {
        return config.g;
    }

    public final void a(t u) {
        config.g = u;
    }

    private void a(Exception e, VersionCheckCallback callback) {
        if (callback == null) {
            return;
        }
        // The error is posted to the main looper so the callback runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new i(this, callback, e));

    }

    /**
     * Sends a crash report; when it cannot be sent, the report is kept in the disk queue.
     */
    static void sendReport(c reporter, ak request, n report) {
        // Only a w failure stores the report through e; v and other exceptions drop it after
        // logging.
        try {
            request.a();
        } catch (w e) {
            Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
            reporter.e.a(report);
        } catch (v e) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception e) {
            ah.a("Problem sending error to BugHD", e);
        }
    }

    /**
     * Runs the version check and posts the result or the error to the main thread.
     */
    static void checkVersion(c reporter, String appId, int versionCode, VersionCheckCallback callback) {
        try {
            String result = u.a(new as(reporter.config, reporter.c.a(), appId, versionCode).b());
            // A null result calls no callback at all, while all three exception kinds pass to the
            // error path.
            if (result != null && callback != null) {
                new Handler(Looper.getMainLooper()).post(new j(reporter, callback, result));
            }
        } catch (w e) {
            reporter.a(e, callback);
        } catch (v e) {
            reporter.a(e, callback);
        } catch (Exception e) {
            reporter.a(e, callback);
        }
    }
}
