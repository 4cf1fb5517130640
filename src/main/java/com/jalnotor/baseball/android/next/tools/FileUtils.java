/*
 * Writes text to files as UTF-8.
 */
package com.jalnotor.baseball.android.next.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Writes the text to the file as UTF-8, replacing what it held.
     */
    public static void writeToFile(Context context, File file, String data) throws IOException {
        // Opening without append truncates an existing file; a missing parent directory makes this
        // throw.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(data);
        } finally {
            // Closing in finally releases the file even when write fails.
            writer.close();
        }
    }
}
