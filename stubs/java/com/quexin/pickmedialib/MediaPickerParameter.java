/* Stand-in for the pickmedialib picker options (library not served): media kind, how many, request code. */
package com.quexin.pickmedialib;

public class MediaPickerParameter {
    private static final String TYPE_PICTURE = "image/*";
    private static final String TYPE_VIDEO = "video/*";
    private static final String TYPE_AUDIO = "audio/*";

    private String type = TYPE_PICTURE;
    private int max = 1;
    private int requestCode;

    public MediaPickerParameter picture() {
        type = TYPE_PICTURE;
        return this;
    }

    public MediaPickerParameter video() {
        type = TYPE_VIDEO;
        return this;
    }

    public MediaPickerParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = Math.max(1, max);
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    // mime type of the chosen kind
    public String getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
