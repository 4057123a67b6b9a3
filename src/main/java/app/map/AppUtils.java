/*
 * Static file, clock and key helpers; file I/O uses UTF-8 and java.nio Files, which need API 26 or
 * later.
 */
package app.map;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    /** The key the app's cache files are encrypted with. */
    public static String getEncryptionKey(Context context) {
        return context.getPackageName();
    }

    public static long now() {
        // Wall-clock milliseconds, so the value jumps when the device time is changed.
        return System.currentTimeMillis();
    }

    /** The file's non-empty lines; none when it doesn't exist. */
    public static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                // Only zero-length lines are dropped; a line of spaces is kept.
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    public static void writeFile(File file, String text) {
        try {
            // Creates or overwrites the whole file; a failure goes to ErrorReporter.report and is
            // not thrown.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }
}
