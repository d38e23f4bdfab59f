/* Stand-in for the pickmedialib picker contract (library not served): picks media
   through the system ACTION_GET_CONTENT chooser. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    // parameter of the last launch, read back in parseResult
    private MediaPickerParameter parameter = new MediaPickerParameter();

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        parameter = input == null ? new MediaPickerParameter() : input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(parameter.getType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (parameter.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> models = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            for (Uri uri : uris) {
                if (models.size() >= parameter.getMax()) {
                    break;
                }
                models.add(new MediaModel("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
            }
        }
        return new MediaPickerResult(parameter.getRequestCode(), models);
    }
}
