/*
 * Reads a whole file into memory, and copies a file to an item's public video path.
 */
package utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
    /** The whole file, or null when it can't be read. */
    public static ByteArrayInputStream readStream(String path) {
        try {
            // The whole file is loaded at once, so a large file costs that much memory.
            return new ByteArrayInputStream(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the file to the item's save path. */
    public static void copyFile(Context context, String from, String itemId) throws IOException {
        File to = new File(FileHelper.getSavePath(itemId));
        to.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a later save overwrite the earlier gallery video; the folder is
        // made first because copy creates no parent folders.
        Files.copy(new File(from).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
