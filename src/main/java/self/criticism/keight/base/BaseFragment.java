/*
 * Base class for page fragments. It inflates the layout id a subclass supplies, binds annotated
 * views with ButterKnife, runs four setup hooks in a fixed order, and unbinds when the view is
 * destroyed. Subclasses override only the hooks they need.
 */
package self.criticism.keight.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 所有页面碎片的基类：加载布局、绑定控件、依次调用各初始化方法
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Both fields are set on attach, so they are ready before any view callback and for
        // subclasses such as AdFragment.
        this.activity = requireActivity();
    }

    /**
     * 布局 id，子类重写本方法或 getLayoutResId()
     */
    protected int getLayoutId() {
        // A subclass must override this or getLayoutResId, because 0 is not a valid layout
        // resource for inflate.
        return 0;
    }

    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the hooks so that they can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initViews();
        bindKeyListener();
        setupButtons();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void bindKeyListener() {
    }

    protected void setupButtons() {
    }

    protected void showTip(View view, String message) {
        BaseActivity.showTip(context, view, message, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onViewCreated for the view being destroyed.
        unbinder.unbind();
    }
}
