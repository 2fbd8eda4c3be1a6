package com.soldelia.yuncc.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File path of a picked image Uri.
 */
public class PathUtils {

    /**
     * file:// gives its path; content:// gives MediaStore's _data column when the provider has
     * one, otherwise the content is copied to a file in the cache dir and that file's path is
     * returned (empty if the copy fails).
     */
    public static String getPath(Context context, Uri uri) {
        // Every other scheme is treated as content and queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // getColumnIndex gives -1 when the provider has no _data column.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        // The timestamp keeps the names apart; the file sits in the cache dir, which the system
        // may clear.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KiB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }
}
