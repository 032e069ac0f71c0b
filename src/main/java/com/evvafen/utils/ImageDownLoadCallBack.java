/*
 * Receives a download's outcome: a decoded bitmap, a saved file, or failure.
 */
package com.evvafen.utils;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
