/*
 * Reads a whole stream into UTF-8 text in 4096-byte chunks and closes the stream. On a read error
 * it logs and returns null instead of throwing.
 */
package im.fir.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class u {
    static String a(InputStream answer) {
        try (InputStream in = answer) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            ah.a("Could not read the answer", e);
            return null;
        }
    }
}
