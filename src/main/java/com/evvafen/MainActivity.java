/*
 * Shows one text view and, when started with a data URI, downloads that URI on a new thread
 * through DownLoadImageService. It passes the "type" extra and itself as the callback, and each
 * outcome callback replaces the text with a result message.
 */
package com.evvafen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import com.evvafen.utils.DownLoadImageService;
import com.evvafen.utils.ImageDownLoadCallBack;
import im.fir.sdk.c;
import java.io.File;

public class MainActivity extends Activity implements ImageDownLoadCallBack {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
        new c(this);
        Uri data = getIntent().getData();
        if (data != null) {
            text.setText("Downloading " + data);
            new Thread(new DownLoadImageService(this, getIntent().getStringExtra("type"), data.toString(), this)).start();
        }
    }

    @Override
    public void onDownLoadSuccess(Bitmap bitmap) {
        show("Saved a picture of " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Override
    public void onDownLoadSuccess(File file) {
        show("Saved " + file);
    }

    @Override
    public void onDownLoadFailed() {
        show("Download failed");
    }

    /**
     * Callbacks may arrive on the download thread, so the text change is posted to the UI thread,
     * where views must be updated.
     */
    private void show(String message) {
        runOnUiThread(() -> text.setText(message));
    }
}
