/* Stand-in for the pickmedialib media item (library not served): one picked file. */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    // file path, or the content uri string
    public String getPath() {
        return path;
    }
}
