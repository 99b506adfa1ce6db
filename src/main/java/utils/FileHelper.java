/*
 * Builds the public gallery paths for an item and writes its picture there as a PNG, optionally
 * stamped with the app name; the video export draws the same stamp on its frames.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import com.aldevo.coloringbook.R;

import common.AppHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The user's copies in the gallery: the image under Pictures, the video under Movies.
 */
public final class FileHelper {
    public static String getImagePath(String itemId) {
        // Example: item 7 goes to Pictures/ColoringBook/7.png in shared external storage; the
        // video path is the same under Movies with .mp4.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ColoringBook/" + itemId + ".png";
    }

    public static String getSavePath(String itemId) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/ColoringBook/" + itemId + ".mp4";
    }

    /** Writes the item's picture to path as PNG, with the watermark while it is visible. */
    public static void createImage(Context context, String path, String itemId, boolean watermark) {
        Bitmap picture = BitmapFactory.decodeFile(AppHelper.getPreviewPath(context, itemId));
        // A missing or undecodable preview writes nothing and reports nothing.
        if (picture == null) {
            return;
        }
        // Decoded bitmaps are immutable and Canvas needs a mutable one, hence the ARGB_8888 copy;
        // the original is freed at once.
        Bitmap image = picture.copy(Bitmap.Config.ARGB_8888, true);
        picture.recycle();
        if (watermark) {
            drawWatermark(context, new Canvas(image));
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Write errors are only logged, and an existing file is overwritten; quality 100 has no
        // effect on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The copy is freed whether or not the write worked.
            image.recycle();
        }
    }

    /** The app's name in the bottom right corner. */
    public static void drawWatermark(Context context, Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 0, 0, 0));
        // Text height is one twentieth of the canvas height but never under 8: a 30 pixel canvas
        // gets 8, a 600 pixel one 30.
        paint.setTextSize(Math.max(canvas.getHeight() / 20f, 8f));
        paint.setTextAlign(Paint.Align.RIGHT);
        // Right-aligned text ends 4 pixels from the right edge with its baseline 4 pixels above
        // the bottom, drawn at alpha 160 of 255.
        canvas.drawText(context.getString(R.string.app_name), canvas.getWidth() - 4, canvas.getHeight() - 4, paint);
    }
}
