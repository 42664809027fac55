/*
 * Walks the app's cache folder trees recursively, both to add up their bytes and to empty them.
 * getCacheSizeText sums both trees and passes the total to formatSize, and clearAllCaches empties
 * both trees depth first. A missing external cache folder (null) counts as zero bytes and is
 * skipped when clearing.
 */
package app.analytics;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Measures and clears the app's caches: its internal and external cache folders. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The size of both cache folders, as text such as "0B", "512B", "1.5KB" or "12.3MB". */
    public String getCacheSizeText(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    public void clearAllCaches(Context context) {
        clearContents(context.getCacheDir());
        clearContents(context.getExternalCacheDir());
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the largest unit is reached. unit starts
     * at -1, so the first division selects KB. For example, 1536 bytes takes one division to 1.5,
     * giving "1.5KB".
     */
    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language is.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder or an I/O error, and that folder then
        // counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete does not remove a folder that still
            // has contents. The result of delete is ignored.
            clearContents(child);
            child.delete();
        }
    }
}
