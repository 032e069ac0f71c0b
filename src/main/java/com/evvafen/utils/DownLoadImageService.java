/*
 * Downloads an image from a URL on whatever thread runs it, saves it under external storage,
 * reports the outcome to the callback, then broadcasts a media-scan request for the saved file.
 * The type chooses the path: "picurl" decodes the body into a Bitmap and re-encodes it as a JPEG
 * with a timestamp name, while any other value copies the raw bytes to a file named after the
 * URL's last path segment. On success the callback receives the Bitmap in the first path and the
 * File in the second.
 */
package com.evvafen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片下载线程 相当于一个通用类
 *
 */
public class DownLoadImageService implements Runnable {

    private Context context;

    private String picurl;
    private ImageDownLoadCallBack callBack;
    /**
     * Set by saveImageToGallery and read in run's finally block to decide whether the picurl
     * download succeeded.
     */
    private File currentFile;
    private String type;

    public DownLoadImageService(Context ctx,String type, String url, ImageDownLoadCallBack callBack) {
        this.picurl = url;
        this.callBack = callBack;
        this.context = ctx;
        this.type = type;
    }


    @Override
    public void run() {
        // The match is exact and case-sensitive, so every other type value, including "PicUrl",
        // takes the raw-copy path.
        if (type.equals("picurl")){
            ByteArrayOutputStream bos = null;
            InputStream inStream = null;
            Bitmap bm = null;
            try {
                URL url = new URL(picurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Each read may wait up to 2000 ms; no connect timeout is set here.
                conn.setReadTimeout(2 * 1000);
                conn.connect();
                // Only a 200 response body is read; any other code, such as 404, is logged and
                // leaves bm null, so the callback is told of failure.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inStream = conn.getInputStream();
                    bos = new ByteArrayOutputStream();
                    // The whole body is gathered in memory first because decodeByteArray needs the
                    // complete bytes.
                    byte[] buffer = new byte[8192];
                    int len = 0;
                    while ((len = inStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    byte[] byteArray = bos.toByteArray();
                    // Returns null when the bytes are not a decodable image, which skips saving
                    // and leads to the failure callback.
                    bm = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    if (bm != null) {
                        saveImageToGallery(context, bm);
                    }

                }else {
                    Log.i("tag", "网络连接失败----"+conn.getResponseCode());
                }
            } catch (Exception e) {
                // failures are reported through the callback below
            } finally {
                // Success needs both a decoded bitmap and a file that exists after saving.
                if (bm != null && currentFile.exists()) {
                    callBack.onDownLoadSuccess(bm);
                } else {
                    callBack.onDownLoadFailed();
                    }
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            DOWNLOAD();
        }

    }

    /**
     * Gives true only for non-empty text with one of three data-URI prefixes; for example,
     * "data:image/jpeg;base64,..." gives false because only "jpg" is listed.
     */
    public static boolean isBase64Img(String text) {
        return !TextUtils.isEmpty(text) && (text.startsWith("data:image/png;base64,") || text.startsWith("data:image/*;base64,") ||
                text.startsWith("data:image/jpg;base64,"));
    }


    private void saveImageToGallery(Context context, Bitmap bitmap) {
        String path = android.os.Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "zfx";
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked.
            file.mkdirs();
        }
        // Names files by the current milliseconds, so two saves in the same millisecond write to
        // the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(file, fileName);
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(currentFile);
            // JPEG at quality 100; JPEG keeps no alpha channel, so transparent pixels are not
            // preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(currentFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private void DOWNLOAD() {
        File file = null;
        boolean saved = false;
        String url = this.picurl;
        String documents= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"zfxv";
        File file1=new File(documents);
        if(!file1.exists()){
            // mkdir creates only the last folder, unlike mkdirs in saveImageToGallery.
            file1.mkdir();
        }
        String Picpath=documents+url.substring(url.lastIndexOf("/"), url.length());
        file=new File(Picpath);
        try {
            URL Imgurl = new URL(url);
            URLConnection conn = Imgurl.openConnection();
            // Try-with-resources closes both streams before saved is set.
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(Picpath)) {
                byte[] bs = new byte[1024];
                int len = 0;
                while ((len=in.read(bs))!=-1) {
                    os.write(bs, 0, len);
                }
            }
            Log.i("tag", "download-finish");
            // Reached only when the whole copy finished without an exception.
            saved = true;
        }catch(Exception e) {
            e.printStackTrace();
            Log.i("tag", "e.getMessage() --- "+e.getMessage());

        }finally {
            if (saved) {
                // Unlike the picurl path, success here passes the File, not a Bitmap.
                callBack.onDownLoadSuccess(file);
            } else {
                callBack.onDownLoadFailed();
            }
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
