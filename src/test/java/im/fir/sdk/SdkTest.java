/*
 * Robolectric tests of the SDK against LocalServer. They cover the start-up requests, the install
 * and version calls that go out only once, error reports, kept reports, the crash handler and the
 * version-check callbacks.
 */
package im.fir.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.evvafen.LocalServer;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    @Rule
    public final LocalServer server = new LocalServer();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * b runs tasks one at a time in order, so waiting on an empty task means every earlier SDK
     * task has finished.
     */
    private static void drain() throws Exception {
        b.a(() -> { }).get();
    }

    @Test
    public void startSendsInstallAndLaunchInfoAndChecksVersion() throws Exception {
        new c(context);
        // A start sends install info with device details, then launch info with app details, then
        // a version check for the package.
        assertTrue(server.next("/install placeholder-key").contains("\"device\""));
        assertTrue(server.next("/launch placeholder-key").contains("\"app\""));
        server.next("/version/com.evvafen");
    }

    @Test
    public void noKeyAtAllThrows() {
        // With the manifest metadata cleared, construction is expected to fail.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        assertThrows(NullPointerException.class, () -> new c(context));
    }

    @Test
    public void installInfoAndDoneVersionCheckGoOnce() throws Exception {
        new c(context);
        // Draining before clearing makes sure the first start's requests are all recorded, since
        // each send waits for the server's answer.
        drain();
        server.requests.clear();
        new c(context);
        drain();
        // The second start must send only a launch request; neither install nor the recent version
        // check is repeated.
        server.next("/launch");
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void reportsWithDetailsCustomDataAndUserDetails() throws Exception {
        c reporter = new c(context);
        t user = new t();
        user.put("name", "ann");
        reporter.a(user);
        // The report must arrive marked caught, with the message, the user details set just
        // before, and the app, device and runtime details.
        reporter.a(new IllegalStateException("boom"));
        String report = server.next("/report");
        assertTrue(report.contains("\"caught\":true") && report.contains("boom") && report.contains("\"name\":\"ann\""));
        assertTrue(report.contains("\"app\"") && report.contains("\"device\"") && report.contains("\"context\""));
        al data = new al();
        data.put("order", "42");
        reporter.a(new Exception(), data);
        assertTrue(server.next("/report").contains("\"custom\":{\"order\":\"42\"}"));
    }

    @Test
    public void unsentReportIsKeptAndSentAtNextStart() throws Exception {
        // Nothing listens on port 1, so the send fails and the report must be kept as one file.
        System.setProperty("report.server", "http://localhost:1");
        new c(context).a(new Exception("offline"));
        drain();
        File kept = new File(context.getFilesDir(), "fir");
        assertEquals(1, kept.list().length);
        System.setProperty("report.server", server.url);
        new c(context);
        // The next start resends the kept report, and once the queue drains the file is gone.
        assertTrue(server.next("/report").contains("offline"));
        drain();
        assertEquals(0, kept.list().length);
    }

    @Test
    public void uncaughtExceptionIsSentThenHandedOn() throws Exception {
        // This earlier handler records "handed on", so the test can see the SDK's handler report
        // the crash and then pass it on, as r does.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> server.requests.add("handed on"));
        new c(context);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error("crash"));
        assertTrue(server.next("/report").contains("crash"));
        server.next("handed on");
    }

    @Test
    public void versionCheckAnswersOrFailsOnMainThread() throws Exception {
        List<String> calls = new ArrayList<>();
        VersionCheckCallback callback = new VersionCheckCallback() {
            public void onStart() {
                calls.add("start");
            }

            public void onSuccess(String result) {
                calls.add(result + Looper.getMainLooper().isCurrentThread());
            }

            public void onError(Exception e) {
                calls.add("error" + Looper.getMainLooper().isCurrentThread());
            }
        };
        c reporter = new c(context);
        reporter.a("app", 3, callback);
        reporter.a("missing", 3, callback);
        // onStart runs at once for both calls, before any answer arrives.
        assertEquals(List.of("start", "start"), calls);
        drain();
        shadowOf(Looper.getMainLooper()).idle();
        // After draining and idling, "ok" comes back for app and a 404 error comes back for
        // missing, both on the main thread, giving "oktrue" and "errortrue".
        assertEquals(List.of("start", "start", "oktrue", "errortrue"), calls);
        server.next("/version/app?package=com.evvafen&version=3");
    }
}
