/*
 * Saves a bitmap as an image file and returns its path. It first writes a PNG directly and falls
 * back to the system media store if that fails. saveBitmap drives the flow: saveBitmap2 writes the
 * file, and only when it returns null is the image inserted through MediaStore and its path
 * resolved by getRealPathFromURI. Any path obtained is announced with a media-scan broadcast.
 */
package com.soldelia.yuncc.util;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galrito.utils.AppUtils;
import com.galrito.utils.LogUtils;
import com.galrito.utils.PathUtils2;
import com.galrito.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FunctionShare {
    /**
     * The bitmap is recycled after a successful direct write, and always after the fallback, so
     * callers must not reuse it. Returns null when nothing was saved.
     */
    public static String saveBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShort("数据异常，请返回后重试");
            return null;
        }

        String bitmapfile = saveBitmap2(bitmap);
        if (bitmapfile == null) {
            try {
                String url = MediaStore.Images.Media.insertImage(AppUtils.getApp().getContentResolver(), bitmap, "", "");
                // If insertImage returns null, Uri.parse throws, and the catch absorbs it, leaving
                // bitmapfile null.
                bitmapfile = getRealPathFromURI(Uri.parse(url));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        //update file
        if (bitmapfile != null) {
            AppUtils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + bitmapfile)));
        }

        return bitmapfile;
    }

    private static String saveBitmap2(Bitmap bitmap) {
        File file = new File(PathUtils2.PATH_IMAGE);
        if (!file.exists()) {
            file.mkdirs();
        }
        // File names have one-second resolution, so two saves within the same second write to the
        // same file and the later one overwrites the earlier.
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        file = new File(file, time + ".png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // The quality value of 100 has no effect on lossless PNG output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                return null;
            }
            fileOutputStream.flush();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = AppUtils.getApp().getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor or a missing column throws here and ends in the null return.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the file and then broadcasts a scan of the same path so the media index can drop its
     * entry; blank or nonexistent paths do nothing.
     */
    private static void clearTempFiles(String path) {
        if (TextUtils.isEmpty(path)) return;
        try {
            File file = new File(path);
            if (!file.exists()) return;
            file.delete();
            AppUtils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        } catch (Exception e) {
            LogUtils.e("" + e.getMessage());
        }
    }
}
