/*
 * Edits one diary entry, stored as a LitePal Tab3Model row keyed by its longTime string. An intent
 * extra "pos" of 0 starts a new entry showing today's day and month; any other value loads the row
 * whose longTime matches the "type" extra into the views. A photo is chosen through a media picker
 * after storage permission is held. Saving writes a fresh row stamped with the current time, first
 * deleting the old row when pos is 1. Banner ads load into two containers.
 */
package self.criticism.keight.activty;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import self.criticism.keight.util.PermissionHelper;
import self.criticism.keight.ad.AdActivity;
import self.criticism.keight.entity.Tab3Model;

public class NoteActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.addimg)
    QMUIAlphaImageButton addimg;

    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.img)
    ImageView img;


    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * The "pos" extra: 0 means a new entry; saveNote deletes the old row only when it is 1.
     */
    private int position;

    /**
     * longTime of the entry being edited; it stays null for a new entry.
     */
    private String longTimeKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("日记");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // The right button saves and the left one closes without saving.
        topbar.addRightImageButton(R.mipmap.save_top_icon, R.id.topbar_right_btn).setOnClickListener(this::onSaveClicked);
        loadNoteData();

        addimg.setOnClickListener(this::onAddImageClicked);
        // The launcher is registered here, before the activity is running, as
        // registerForActivityResult requires. Since the picker allows one item, only the first
        // result is used, and it replaces any earlier image.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                if (result.isPicked()) {
                    imagePath = result.getResultData().get(0).getPath();
                    Glide.with(mContext)
                            .load(imagePath)
                            .into(img);
                }
            }
        });
        // Banner ads fill both bannerView and bannerView2.
        loadAds(bannerView, findViewById(R.id.bannerView2));
    }


    // 加载笔记数据
    private void loadNoteData() {
        position = getIntent().getIntExtra("pos", 0);

        if (position == 0) {
            // pos==0表示新建日记

            long currentTimeMillis = System.currentTimeMillis();
            // A new entry shows the two-digit day in the time view and "MM.yyyy" in the date view;
            // saveNote copies these texts into the row.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM.yyyy");

            String currentDay = dayFormat.format(currentTimeMillis);
            String currentMonth = monthFormat.format(currentTimeMillis);
            dayKey = format.format(currentTimeMillis);

            time.setText(currentDay);
            date.setText(currentMonth);

        } else {
            // 其他表示修改日记

            longTimeKey = getIntent().getStringExtra("type");
            if (longTimeKey != null) {
                // A row with this longTime must exist: get(0) on an empty result throws.
                Tab3Model tab3Model = LitePal.where("longTime=?", longTimeKey).find(Tab3Model.class).get(0);

                time.setText(tab3Model.getTime());
                date.setText(tab3Model.getDate());
                content.setText(tab3Model.getContent());
                // Keeps the stored path so that saving without picking a new photo keeps the old
                // image.
                imagePath = tab3Model.getImg();
                Glide.with(mContext).load(tab3Model.getImg()).into(img);
            }
        }
    }


    // 返回按钮点击事件处理
    private void onBackClicked(View view) {
        finish();
    }

    // 保存按钮点击事件处理
    private void onSaveClicked(View view) {
        saveNote();
    }


    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    private void requestStoragePermission(QMUIDialog dialog, int which) {
        // The rationale dialog is dismissed before the system request. The picker opens only when
        // permission is granted, with the same one-picture settings as onAddImageClicked.
        dialog.dismiss();
        PermissionHelper.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                MediaPickerParameter option = new MediaPickerParameter();
                option.picture();
                option.max(1);
                pickerLauncher.launch(option);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

    }

    // 添加图片按钮点击事件处理
    private void onAddImageClicked(View view) {
        // With MANAGE_EXTERNAL_STORAGE already held, the picker opens directly; otherwise a dialog
        // asks first.
        if (XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            MediaPickerParameter option = new MediaPickerParameter();
            option.picture();
            option.max(1);
            pickerLauncher.launch(option);
        } else {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("权限")
                    .setMessage("需要获取存取权限，用于选择图片")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction("取消", (dialog, which) -> dialog.dismiss())
                    .addAction("确认", (dialog, which) -> requestStoragePermission(dialog, which))
                    .show();
        }
    }

    private List<String> imagePaths = new ArrayList<>();
    private String dayKey;
    /**
     * The picked or stored image path; null means no image, which saveNote checks together with
     * the text.
     */
    private String imagePath;

    // 保存笔记逻辑
    private void saveNote() {
        // Saving needs either text or an image; with neither, a tip is shown and the screen stays
        // open.
        if (content.getText().toString().isEmpty() && imagePath == null) {
            showTip(topbar, "请输入内容");
        } else {
            if (position == 1) {
                // 如果是修改模式，先删除原来的数据
                LitePal.deleteAll(Tab3Model.class, "longTime=?", longTimeKey);
            }

            // The row gets a new longTime from the current time, so an edited entry is saved under
            // a new key that loadNoteData can find.
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            dayKey = format.format(currentTimeMillis);
            String longTime = String.valueOf(currentTimeMillis);

            Tab3Model tab3Model = new Tab3Model();
            tab3Model.setImgs(imagePaths);
            tab3Model.setImg(imagePath);
            // Date and time come from the views, not the clock, so an edited entry keeps the day
            // it showed when loaded.
            tab3Model.setDate(date.getText().toString());
            tab3Model.setTime(time.getText().toString());
            tab3Model.setContent(content.getText().toString());
            tab3Model.setPerfectTime(dayKey);
            tab3Model.setLongTime(longTime);
            tab3Model.save();

            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the image path from the "path" extra of a request with code 100, then shows it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            imagePath = data.getStringExtra("path");
            Glide.with(mContext).load(imagePath).into(img);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
