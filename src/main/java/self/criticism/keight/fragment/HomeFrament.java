/*
 * Shows one randomly picked text from a list, with six tabs that each swap in a different
 * TextModel list and draw a new pick from it. Tab clicks act at once. Refresh and copy clicks only
 * record their choice in pendingAction and call loadAds(). The recorded action runs later in
 * onAdClosed, which then resets pendingAction to -1. currentDatas and currentText are the shared
 * state: tabs replace the list, showRandomWord fills the title from it, and copy reads the title
 * back.
 */
package self.criticism.keight.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.List;
import java.util.Random;

import self.criticism.keight.App;
import self.criticism.keight.ad.AdFragment;
import self.criticism.keight.entity.TextModel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Last text shown. showRandomWord sets it, and the copy action overwrites it with the title's
     * text before copying.
     */
    private String currentText;

    /**
     * The id comes from androidx.media's R class, not the app's. HomeFrament_ViewBinding looks up
     * the same id, so both must change together.
     */
    @BindView(androidx.media.R.id.title)
    TextView title;

    /**
     * The six tabs form one single-choice group: selecting one paints it with check_t and white
     * text, and every other tab with check_f and black text.
     */
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.tab5)
    TextView tab5;
    @BindView(R.id.tab6)
    TextView tab6;

    /**
     * Action waiting for the ad to close: -1 none, 0 refresh, 1 copy. A second refresh or copy
     * click before then overwrites it, so only the last one runs.
     */
    private int pendingAction = -1;
    /**
     * Starts on the same list that tab1 selects, so the first pick in initViews matches the first
     * tab's data.
     */
    private List<String> currentDatas = TextModel.getDatas();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        // Runs after the views are bound, since it writes into title. The first list must not be
        // empty, because Random.nextInt throws IllegalArgumentException for a bound of zero.
        showRandomWord();
    }

    /**
     * Picks a uniform index in [0, size), so size 5 gives 0 to 4. It stores that entry in
     * currentText and shows it. The list must hold at least one entry.
     */
    private void showRandomWord() {
        Random random = new Random();
        int nextInt = random.nextInt(currentDatas.size());
        currentText = currentDatas.get(nextInt);
        title.setText(currentText);
    }

    /**
     * Single handler for every bound click. Refresh and copy fall through to loadAds() at the end.
     * Any tab, or any id not matched, returns early, so tab changes never wait for an ad.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Only records the action; the new word appears in onAdClosed.
        if (id == R.id.refresh) {
            pendingAction = 0;
        } else if (id == R.id.copy) {
            pendingAction = 1;
        } else {
            switch (id) {
                case R.id.tab1:
                    tab1.setBackgroundResource(R.mipmap.check_t);
                    tab2.setBackgroundResource(R.mipmap.check_f);
                    tab3.setBackgroundResource(R.mipmap.check_f);
                    tab4.setBackgroundResource(R.mipmap.check_f);
                    tab5.setBackgroundResource(R.mipmap.check_f);
                    tab6.setBackgroundResource(R.mipmap.check_f);

                    tab1.setTextColor(Color.WHITE);
                    tab2.setTextColor(Color.BLACK);
                    tab3.setTextColor(Color.BLACK);
                    tab4.setTextColor(Color.BLACK);
                    tab5.setTextColor(Color.BLACK);
                    tab6.setTextColor(Color.BLACK);

                    // Tab1 reloads getDatas(), the list currentDatas starts with. Tabs 2 to 6 load
                    // getDatas2() to getDatas6() in order, each followed by a fresh pick.
                    currentDatas = TextModel.getDatas();
                    showRandomWord();

                    break;
                case R.id.tab2:
                    tab1.setBackgroundResource(R.mipmap.check_f);
                    tab2.setBackgroundResource(R.mipmap.check_t);
                    tab3.setBackgroundResource(R.mipmap.check_f);
                    tab4.setBackgroundResource(R.mipmap.check_f);
                    tab5.setBackgroundResource(R.mipmap.check_f);
                    tab6.setBackgroundResource(R.mipmap.check_f);

                    tab1.setTextColor(Color.BLACK);
                    tab2.setTextColor(Color.WHITE);
                    tab3.setTextColor(Color.BLACK);
                    tab4.setTextColor(Color.BLACK);
                    tab5.setTextColor(Color.BLACK);
                    tab6.setTextColor(Color.BLACK);

                    currentDatas = TextModel.getDatas2();
                    showRandomWord();

                    break;
                case R.id.tab3:
                    tab1.setBackgroundResource(R.mipmap.check_f);
                    tab2.setBackgroundResource(R.mipmap.check_f);
                    tab3.setBackgroundResource(R.mipmap.check_t);
                    tab4.setBackgroundResource(R.mipmap.check_f);
                    tab5.setBackgroundResource(R.mipmap.check_f);
                    tab6.setBackgroundResource(R.mipmap.check_f);

                    tab1.setTextColor(Color.BLACK);
                    tab2.setTextColor(Color.BLACK);
                    tab3.setTextColor(Color.WHITE);
                    tab4.setTextColor(Color.BLACK);
                    tab5.setTextColor(Color.BLACK);
                    tab6.setTextColor(Color.BLACK);

                    currentDatas = TextModel.getDatas3();
                    showRandomWord();

                    break;
                case R.id.tab4:
                    tab1.setBackgroundResource(R.mipmap.check_f);
                    tab2.setBackgroundResource(R.mipmap.check_f);
                    tab3.setBackgroundResource(R.mipmap.check_f);
                    tab4.setBackgroundResource(R.mipmap.check_t);
                    tab5.setBackgroundResource(R.mipmap.check_f);
                    tab6.setBackgroundResource(R.mipmap.check_f);

                    tab1.setTextColor(Color.BLACK);
                    tab2.setTextColor(Color.BLACK);
                    tab3.setTextColor(Color.BLACK);
                    tab4.setTextColor(Color.WHITE);
                    tab5.setTextColor(Color.BLACK);
                    tab6.setTextColor(Color.BLACK);

                    currentDatas = TextModel.getDatas4();
                    showRandomWord();

                    break;
                case R.id.tab5:
                    tab1.setBackgroundResource(R.mipmap.check_f);
                    tab2.setBackgroundResource(R.mipmap.check_f);
                    tab3.setBackgroundResource(R.mipmap.check_f);
                    tab4.setBackgroundResource(R.mipmap.check_f);
                    tab5.setBackgroundResource(R.mipmap.check_t);
                    tab6.setBackgroundResource(R.mipmap.check_f);

                    tab1.setTextColor(Color.BLACK);
                    tab2.setTextColor(Color.BLACK);
                    tab3.setTextColor(Color.BLACK);
                    tab4.setTextColor(Color.BLACK);
                    tab5.setTextColor(Color.WHITE);
                    tab6.setTextColor(Color.BLACK);

                    currentDatas = TextModel.getDatas5();
                    showRandomWord();

                    break;
                case R.id.tab6:
                    tab1.setBackgroundResource(R.mipmap.check_f);
                    tab2.setBackgroundResource(R.mipmap.check_f);
                    tab3.setBackgroundResource(R.mipmap.check_f);
                    tab4.setBackgroundResource(R.mipmap.check_f);
                    tab5.setBackgroundResource(R.mipmap.check_f);
                    tab6.setBackgroundResource(R.mipmap.check_t);

                    tab1.setTextColor(Color.BLACK);
                    tab2.setTextColor(Color.BLACK);
                    tab3.setTextColor(Color.BLACK);
                    tab4.setTextColor(Color.BLACK);
                    tab5.setTextColor(Color.BLACK);
                    tab6.setTextColor(Color.WHITE);

                    currentDatas = TextModel.getDatas6();
                    showRandomWord();

                    break;
            }
            // Skips loadAds(), which only refresh and copy reach.
            return;
        }

        loadAds();
    }

    @Override
    protected void onAdClosed() {
        // Posting through topBar's message queue runs the recorded action on the UI thread, where
        // the title and toasts are touched.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 0:
                            // An empty list leaves the current word on screen instead of picking a
                            // new one.
                            if (currentDatas.size() > 0) {
                                showRandomWord();
                            }
                            break;
                        case 1:
                            // Copies what the title shows, which is what showRandomWord last
                            // placed there.
                            currentText = title.getText().toString();
                            if (!TextUtils.isEmpty(currentText)) {
                                App.getInstance().copyToClipboard(currentText);
                                Toast.makeText(context, "复制完成", Toast.LENGTH_SHORT).show();
                            } else {
                                // Shown when the title text is null or empty, as TextUtils.isEmpty
                                // judges it.
                                showTip(topBar, "输入内容为空");
                            }
                            break;
                    }
                }
                // Reset even for values other than 0 and 1, so each ad close consumes at most one
                // recorded action.
                pendingAction = -1;
            }
        });
    }
}
