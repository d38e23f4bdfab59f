/*
 * Lets four buttons open a media picker through one launcher, registered in onAttach with
 * PickerMediaContract. Each button sends its own parameters and request code: 1 for one picture, 2
 * for up to nine pictures, 3 for videos and 4 for audio. One callback switches on that code and
 * shows a tip on the top bar: the first picture's path for code 1, or a count with a unit word for
 * codes 2 to 4. Views are found through a lazy id-to-view cache that onDestroyView empties. The
 * static helpers give the listener classes access to the launcher and to the inherited showTip.
 */
package self.criticism.keight.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.quexin.pickmedialib.PickerMediaContract;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.HashMap;

import self.criticism.keight.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Raw map from boxed view id to view, created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Stays null until onAttach registers it; the click handlers check for null before launching.
     */
    private ActivityResultLauncher<MediaPickerParameter> launcher;

    @Override
    protected void setupButtons() {
        ((QMUITopBarLayout) this.findCachedViewById(self.criticism.keight.R.id.topBar)).setTitle(org.litepal.R.string.app_name);
        Button pictureButton = (Button) this.findCachedViewById(self.criticism.keight.R.id.pickPicture);
        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Skips the launch when the launcher has not been registered yet.
                ActivityResultLauncher pickerLauncher = TestFragment.getLauncher(TestFragment.this);
                if (pickerLauncher != null) {
                    // No max is set here, and request code 1 tells the callback to show the path
                    // of the single chosen picture.
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.picture();
                    parameter.requestCode(1);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        Button picturesButton = (Button) this.findCachedViewById(self.criticism.keight.R.id.pickPictures);
        picturesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickerLauncher = TestFragment.getLauncher(TestFragment.this);
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.picture();
                    // Allows up to 9 pictures; code 2 makes the callback show how many were
                    // picked.
                    parameter.max(9);
                    parameter.requestCode(2);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        Button videoButton = (Button) this.findCachedViewById(self.criticism.keight.R.id.pickVideo);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickerLauncher = TestFragment.getLauncher(TestFragment.this);
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    // Video picking, also capped at 9, with code 3 for the video unit word.
                    parameter.video();
                    parameter.max(9);
                    parameter.requestCode(3);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        Button audioButton = (Button) this.findCachedViewById(self.criticism.keight.R.id.pickAudio);
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickerLauncher = TestFragment.getLauncher(TestFragment.this);
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    // Audio picking, capped at 9, with code 4 for the audio unit word.
                    parameter.audio();
                    parameter.max(9);
                    parameter.requestCode(4);
                    pickerLauncher.launch(parameter);
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The ActivityResult API requires registration before the fragment is created, and
        // onAttach meets that; one callback serves all four request codes.
        this.launcher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult it) {
                // A cancelled or empty pick shows no tip.
                if (it.isPicked()) {
                    QMUITopBarLayout topBar;
                    StringBuilder builder;
                    String suffix;
                    switch (it.getRequestCode()) {
                        case 1:
                            // Reads only the first entry of the result list, and returns early
                            // because this case builds no count text.
                            TestFragment.showTip(TestFragment.this,
                                    (QMUITopBarLayout) TestFragment.this.findCachedViewById(self.criticism.keight.R.id.topBar),
                                    it.getResultData().get(0).getPath());
                            return;
                        case 2:
                            // Codes 2 to 4 build the same prefix plus the item count and differ
                            // only in the suffix; for example, code 2 with 3 pictures gives
                            // "选择了3张图片".
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(self.criticism.keight.R.id.topBar);
                            builder = (new StringBuilder()).append("选择了");
                            builder = builder.append(it.getResultData().size());
                            suffix = "张图片";
                            break;
                        case 3:
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(self.criticism.keight.R.id.topBar);
                            builder = (new StringBuilder()).append("选择了");
                            builder = builder.append(it.getResultData().size());
                            suffix = "个视频";
                            break;
                        case 4:
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(self.criticism.keight.R.id.topBar);
                            builder = (new StringBuilder()).append("选择了");
                            builder = builder.append(it.getResultData().size());
                            suffix = "个音频";
                            break;
                        default:
                            // An unknown request code returns without showing anything.
                            return;
                    }

                    // Shared tail for codes 2 to 4, showing the text built in the switch.
                    TestFragment.showTip(TestFragment.this, topBar,
                            builder.append(suffix).toString());
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied to keep a
        // recreated view from getting stale references.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * On a cache miss it searches getView() and stores the result. It returns null without caching
     * while the fragment has no view, so a later call tries again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    /**
     * Static accessor the listener classes use to reach the private launcher field.
     */
    public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
        return fragment.launcher;
    }

    /**
     * Static bridge to the inherited showTip(View, String), used from inside the result callback.
     */
    public static final void showTip(TestFragment fragment, View view, String text) {
        fragment.showTip(view, text);
    }
}
