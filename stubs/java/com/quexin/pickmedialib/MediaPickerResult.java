/* Stand-in for the pickmedialib picker result (library not served): picked media plus the request code. */
package com.quexin.pickmedialib;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerResult {
    private final int requestCode;
    private final List<MediaModel> data;

    public MediaPickerResult(int requestCode, List<MediaModel> data) {
        this.requestCode = requestCode;
        this.data = data == null ? new ArrayList<MediaModel>() : data;
    }

    public boolean isPicked() {
        return !data.isEmpty();
    }

    public List<MediaModel> getResultData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
