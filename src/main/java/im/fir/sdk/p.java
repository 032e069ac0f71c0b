/*
 * Keeps reports as JSON files in the app's private "fir" folder and resends them through the b
 * queue.
 */
package im.fir.sdk;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

final class p {
    private final k a;
    private final File d;

    p(k config, Context context) {
        a = config;
        d = new File(context.getFilesDir(), "fir");
        d.mkdirs();
    }

    void a(n report) {
        // createTempFile picks a unique report*.json name, so kept reports never overwrite one
        // another.
        try (FileWriter out = new FileWriter(File.createTempFile("report", ".json", d))) {
            out.write(report.toString());
        } catch (IOException e) {
            ah.a("Could not keep the report", e);
        }
    }

    void a() {
        // Each file gets its own task; the file is deleted only when c.b returns non-null,
        // otherwise it stays for a later call.
        for (final File file : d.listFiles()) {
            b.a(() -> {
                try {
                    ak request = new o(a);
                    request.a(u.a(new FileInputStream(file)));
                    if (c.b(request) != null) {
                        file.delete();
                    }
                } catch (IOException e) {
                    ah.a("Could not read a kept report", e);
                }
            });
        }
    }
}
