// Stand-in for CameraLibrary (com.cjt2325.cameralibrary): file helpers the app calls.
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saving a bitmap as a JPEG and deleting files. */
public class FileUtil {

    /**
     * Writes {@code bitmap} as "picture_&lt;time&gt;.jpg" into {@code dir} (created if needed) and
     * returns its absolute path, or "" when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) return "";
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /** Deletes the file at {@code path}; true when it existed and is gone. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
