/*
 * File helpers: getPath turns a content URI into a path by copying its data into the app cache,
 * and decodeSampledBitmap loads a downscaled image. The rest create folders and copy, write or
 * delete files. I/O errors are printed and swallowed, so copyFile and writeFile give no sign of
 * failure and getPath returns null; getBasePath throws instead. Several methods only forward to
 * another.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    private FileUtils() {}

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file URI already names a path, so no copy is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        // The display name names the copy, else the URI's last segment, else "file". getName
        // strips folder parts so the copy stays in the cache folder, and a later URI with the same
        // name overwrites it.
        File target = new File(context.getCacheDir(), new File(name == null ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only the dimensions into options and decodes no pixels.
        BitmapFactory.decodeFile(path, options);
        // The sample doubles while the image halved once more still meets both sizes. For
        // 4000x3000 and 1000x1000 it stops at 2, since 4000/4 is 1000 but 3000/4 is 750, giving a
        // 2000x1500 bitmap.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStoragePath() {
        return getExternalStoragePath();
    }

    public static String getRootPath() {
        return getExternalStoragePath();
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    public static void makeDirs(String path) {
        createDirectory(path);
    }

    public static void copyFile(String from, String to) {
        makeParent(to);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeFile(String path, String content) {
        makeParent(path);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // Only regular files are removed; folders and missing paths are left alone.
        if (file.isFile()) file.delete();
    }

    public static String getBasePath() {
        try {
            // Reaches ActivityThread.currentApplication by reflection to get the application
            // context without a Context argument; any reflection failure becomes an
            // IllegalStateException.
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getFilesDir().getAbsolutePath() + "/";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void makeParent(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null) parent.mkdirs();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1; it closes neither stream, which the
        // callers' try-with-resources do.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}
