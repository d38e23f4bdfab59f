/*
 * Base for the app's screens: onCreate stores this activity in the two context fields, inflates
 * the subclass's layout id, binds annotated views, then runs three empty hooks in a fixed order.
 * It keeps at most one loading dialog in a field, shows tip dialogs that close on their own, and
 * sends the back key through a method subclasses can override.
 */
package self.criticism.keight.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 所有页面的基类：加载布局、绑定控件、依次调用 initView / initViews / initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mContext;
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout; the hooks run afterwards so they can use bound fields.
        ButterKnife.bind(this);
        initView();
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void showLoading(String message) {
        // Closing any open loading dialog first keeps one at a time; otherwise the old one would
        // stay on screen with no field left to dismiss it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    protected void showProgress(String message) {
        showLoading(message);
    }

    protected void hideLoading() {
        // The null check makes extra calls harmless, and clearing the field marks that no loading
        // dialog is open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String message) {
        showTip(this, view, message, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    protected void showSuccessTip(View view, String message) {
        showTip(this, view, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    protected void showErrorTip(View view, String message) {
        showTip(this, view, message, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    /**
     * 显示一个提示框，1.5 秒后由 view 关闭
     */
    static void showTip(Context context, View view, String message, int iconType) {
        // This dialog is not kept in a field, so only the delayed task below closes it.
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        view.postDelayed(() -> {
            // The task may run after the dialog was already closed or its window left the screen,
            // for instance when the page finished within the delay; it then does nothing.
            if (dialog.isShowing() && dialog.getWindow().getDecorView().isAttachedToWindow()) {
                dialog.dismiss();
            }
        }, 1500);
    }

    @Override
    public void onBackPressed() {
        // With the default handleBackPressed this is the usual back behaviour; a subclass that
        // overrides it without calling super keeps the page open.
        handleBackPressed();
    }

    /**
     * 返回键，子类可先处理自己的返回逻辑
     */
    protected void handleBackPressed() {
        super.onBackPressed();
    }
}
