package com.solnonia.minkspayaepslibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.selbetix.fingpay.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and image helpers of the registration flow.
 */
public class MinksUtils {

    /**
     * Longest side, in pixels, of the images that are shown and uploaded.
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * True unless the number is exactly 10 digits.
     */
    public static boolean isInvalidMobile(String mobile) {
        return mobile == null || !mobile.trim().matches("\\d{10}");
    }

    /**
     * True unless the value is a PAN: five capital letters, four digits, one capital letter.
     */
    public static boolean isInvalidPan(String pan) {
        return pan == null || !Utils.validPan(pan.trim());
    }

    /**
     * A new empty JPEG file in the app's external Pictures folder, which the FileProvider serves
     * to the camera app.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * Writes a copy of the image, scaled down so that its longer side is at most MAX_IMAGE_SIDE,
     * to a temporary file and returns that file's path. An image that cannot be decoded or written
     * is returned as the original path.
     */
    public static String resizeAndSaveImage(String absPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return absPath;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(absPath, options);
        if (bitmap == null) {
            return absPath;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_IMAGE_SIDE) {
            float scale = (float) MAX_IMAGE_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try {
            File out = File.createTempFile("resized_", ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return absPath;
        }
    }
}
