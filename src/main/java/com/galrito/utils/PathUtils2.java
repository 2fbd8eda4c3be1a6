package com.galrito.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's own files.
 */
public class PathUtils2 {
    /** Where saved images go: Pictures under the app's external files dir (internal files dir without external storage). */
    public static final String PATH_IMAGE;

    static {
        // Resolved once, at class load. getExternalFilesDir returns null when shared storage is
        // unavailable, so internal files are used instead.
        File dir = AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(AppUtils.getApp().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        PATH_IMAGE = dir.getAbsolutePath();
    }
}
