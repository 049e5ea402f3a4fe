package com.cs.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and writes the pictures the app saves.
 */
public class BitmapUtils {

    /**
     * A JPEG file name from the current time, e.g. IMG_20260101_120000_123.jpg.
     */
    public static String createTimestampFileName() {
        // Locale.US keeps the digits ASCII whatever the device locale is. The milliseconds
        // separate names created within the same second.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * Writes the bitmap as JPEG to the path, replacing any file there.
     */
    public static File saveJpeg(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        OutputStream output = new FileOutputStream(file);
        try {
            // Uses quality 90 of 100. The finally block closes the stream even when compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } finally {
            output.close();
        }
        return file;
    }
}
