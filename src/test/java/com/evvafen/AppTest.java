/*
 * Robolectric tests that run MainActivity against a local HTTP server and check the screen text,
 * the stored files and the broadcasts after each download.
 */
package com.evvafen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import com.evvafen.utils.DownLoadImageService;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final LocalServer server = new LocalServer();

    /**
     * Serves a 3x2 PNG at /pic.png and "hello" at /notes.txt, then starts the activity on the
     * given path and type and returns its final text.
     */
    private String open(String path, String type) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.answers.put("/pic.png", png.toByteArray());
        server.answers.put("/notes.txt", "hello".getBytes());
        return Start.open(server.url + path, type);
    }

    @Test
    public void startSavesPictureAsJpegAndShowsIt() throws Exception {
        assertEquals("Saved a picture of 3x2", open("/pic.png", "picurl"));
        // Waits until an install request carrying the key has been recorded by the server.
        server.next("/install placeholder-key");
        File saved = new File(Environment.getExternalStorageDirectory(), "zfx").listFiles()[0];
        // A JPEG file begins with the bytes FF D8, so byte 1 being 0xD8 shows the PNG was saved
        // re-encoded as JPEG.
        assertEquals((byte) 0xD8, Files.readAllBytes(saved.toPath())[1]);
        // The first broadcast must be a media-scanner scan of the saved file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE + Uri.fromFile(saved), scan.getAction() + scan.getData());
    }

    @Test
    public void savesFileUnderItsName() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "zfxv/notes.txt");
        assertEquals("Saved " + file, open("/notes.txt", "file"));
        // Paths containing "missing" get a 404, so this download fails while the file saved just
        // before keeps its "hello" content.
        assertEquals("Download failed", open("/missing/notes.txt", "file"));
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void noImageAndFailedDownloadsEndInFailed() throws Exception {
        // Text served where a picture is expected cannot decode to a bitmap, and a 404 fails the
        // download for both types.
        assertEquals("Download failed", open("/notes.txt", "picurl"));
        assertEquals("Download failed", open("/missing.png", "picurl"));
        assertEquals("Download failed", open("/missing.txt", "file"));
    }

    @Test
    public void isBase64Img() {
        assertTrue(DownLoadImageService.isBase64Img("data:image/png;base64,AAAA"));
        assertFalse(DownLoadImageService.isBase64Img("data:image/gif;base64,AAAA"));
    }
}
