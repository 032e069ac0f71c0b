/*
 * Starts MainActivity under Robolectric with a view intent and waits until its text no longer says
 * it is downloading. It can also be run on its own for a given URL and type.
 */
package com.evvafen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: mvn -q test -Dtest=Start -Durl=URL -Dtype=picurl */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Returns what the screen shows once the download has ended. */
    static String open(String url, String type) throws InterruptedException {
        // A null url gives an intent without data, so no download starts and the empty text is
        // returned at once.
        Intent intent = new Intent(Intent.ACTION_VIEW, url == null ? null : Uri.parse(url)).putExtra("type", type);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        while (text.getText().toString().startsWith("Downloading")) {
            Thread.sleep(20);
            // Idling the main looper runs the text updates posted by runOnUiThread; without it the
            // loop would never end.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text.getText().toString();
    }

    @Test
    public void start() throws InterruptedException {
        System.out.println(open(System.getProperty("url"), System.getProperty("type", "picurl")));
    }
}
