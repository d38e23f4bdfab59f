/* Stand-in for the pickmedialib file util (library not served): folder helper. */
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {
    // Makes the folder if missing; true when it exists afterwards
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory();
    }
}
