/*
 * Looks up a typed word in a dictionary and shows the first match in two text views. Pressing
 * Enter in the edit field sets activeView and calls loadAds. The lookup itself runs later, in
 * onAdClosed: it reads the field, queries DictionaryDao on a background thread, and posts the
 * result back for showModel. Views are found through an id-keyed cache that onDestroyView empties.
 */
package self.criticism.keight.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import self.criticism.keight.R;
import self.criticism.keight.util.DictionaryDao;
import self.criticism.keight.ad.AdFragment;
import self.criticism.keight.entity.DictionaryModel;

public final class DictionaryFrament extends AdFragment {

    /**
     * Drops cached views so views from a destroyed layout are not handed out later. Does nothing
     * if the map was never created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates the map on first use. On a miss it searches the fragment's root view and stores the
     * result. If there is no root view yet or any more, it returns null without caching.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
    
    /**
     * Maps boxed resource ids to found views.
     */
    private HashMap viewCache;

    private View pendingView;
    private View activeView;
    /**
     * A null model clears both text views. This covers both empty input and a query with no match.
     */
    private final void showModel(DictionaryModel dictionaryModel) {
        if (dictionaryModel == null) {
            TextView textView = (TextView) getCachedView(R.id.tv_dictionary1);
            textView.setText("");
            TextView textView2 = (TextView) getCachedView(R.id.tv_dictionary2);
            textView2.setText("");
            return;
        }
        TextView textView3 = (TextView) getCachedView(R.id.tv_dictionary1);
        textView3.setText(dictionaryModel.getWord());

        TextView textView4 = (TextView) getCachedView(R.id.tv_dictionary2);
        // Resets the second view with its first label, then appends label/value lines separated by
        // newlines.
        textView4.setText("拼音：");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getPinyin());
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("笔画：");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getStrokes());
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("繁体：");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getOldword());
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("\n");
        // Adds the radicals line only when that value is non-empty, so no empty labelled line
        // appears.
        if (!TextUtils.isEmpty(dictionaryModel.getRadicals())) {
            ((TextView) getCachedView(R.id.tv_dictionary2)).append("部首：");
            ((TextView) getCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getRadicals());
            ((TextView) getCachedView(R.id.tv_dictionary2)).append("\n");
        }
        ((TextView) getCachedView(R.id.tv_dictionary2)).append("\n");
        ((TextView) getCachedView(R.id.tv_dictionary2)).append(dictionaryModel.getExplanation());
    }

    @Override
    protected int getLayoutResId() {
        return com.wxqyad.ynsjqyr.kpeibnq.R.layout.activity_dictionary;
    }

    @Override
    protected void bindKeyListener() {
        ((EditText) getCachedView(R.id.et_dictionary)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the Enter key-down event, so one press triggers one load rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Records the root view to mark that a lookup was requested, then starts
                        // the ad load.
                        activeView = getView();
                        loadAds();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
    }

    @Override
    protected void onAdClosed() {
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Runs the lookup only when Enter started it and pendingView is unset.
                if (pendingView == null && activeView != null) {
                    EditText editText = (EditText) getCachedView(R.id.et_dictionary);
                    String word = editText.getText().toString();
                    if (!TextUtils.isEmpty(word)) {
                        // Moves the database query off the UI thread. It captures the word and
                        // field as they were read here.
                        new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                List<DictionaryModel> queryWord = DictionaryDao.queryWord(word);
                                editText.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Shows only the first match. An empty list passes null,
                                        // which clears the views.
                                        showModel(queryWord.size() > 0 ? queryWord.get(0) : null);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        showModel(null);
                    }
                }
                // Resets both flags after every close, so a later close without a new Enter press
                // does nothing.
                activeView = null;
                pendingView = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the next view hierarchy is searched afresh.
        clearViewCache();
    }
}
