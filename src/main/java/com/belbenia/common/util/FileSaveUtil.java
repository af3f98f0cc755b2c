/*
 * Builds one line from the current time, two spaces and the text, then appends it to the file,
 * which is created on the first write. The method is static and synchronized, so lines written
 * from different threads never interleave.
 */
package com.belbenia.common.util;

import com.belbenia.common.core.WDApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends trace lines, each with its time, to log.txt in the app's files directory.
 */
public class FileSaveUtil {

    private static final String FILE_NAME = "log.txt";

    public static synchronized void writeFile(String text) {
        File file = new File(WDApplication.getContext().getFilesDir(), FILE_NAME);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        // Opening the stream with append set to true keeps the earlier lines, and an IOException
        // only prints its trace, so that line is lost.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write(time + "  " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
