/*
 * Provides a text-input screen whose title depends on the "type" extra. On a button press it reads
 * the EditText and shows generated text from it. It also checks the input against prohibited-word
 * lists on a background thread. That check writes the highlighted input back into the EditText; on
 * a match it shows a tip and clears the generated text. Views are found through a lazy id-to-view
 * cache. The Companion starts the screen with the type extra.
 */
package self.criticism.keight.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import self.criticism.keight.R;
import self.criticism.keight.util.KeywordHighlighter;
import self.criticism.keight.util.ProhibitedWordsDao;
import self.criticism.keight.util.TextHelper;
import self.criticism.keight.ad.AdActivity;

public final class WriteActivity extends AdActivity {
    public static final Companion Companion = new Companion();
    /**
     * Written on the UI thread by the button handler and read by the background check thread.
     */
    private String inputText;
    /**
     * Created lazily on the first lookup and maps Integer ids to views.
     */
    private HashMap viewCache;

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WriteActivity.this.finish();
            }
        });
        ((ScrollView) getCachedView(R.id.scrollView)).fullScroll(View.FOCUS_DOWN);
        // Only types 0 to 3 set a title; any other value leaves the top bar title unset.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("检讨书查找");
                break;
            case 1:
                ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("小说续写器");
                break;
            case 2:
                ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("文章续写器");
                break;
            case 3:
                ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("精美段落续写器");
                break;
        }
        getCachedView(R.id.btnCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                inputText = ((EditText) getCachedView(R.id.et)).getText().toString();
                // Empty input only shows a tip. checkProhibitedWords returns right after starting
                // its thread, so the generated text is set before the check ends and may then be
                // cleared by the check's UI callback.
                if (!TextUtils.isEmpty(inputText)) {
                    checkProhibitedWords();
                    ((TextView) getCachedView(R.id.tvtitle)).setText(TextHelper.generate(inputText, 1000));
                    return;
                }
                showTip(getCachedView(R.id.topbar), "输入内容为空");
            }
        });
        loadAds((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
    }

    // Highlights prohibited words in the input on a background thread.
    private final void checkProhibitedWords() {
        // The progress shown here is dismissed through hideLoading once the check posts its
        // result.
        showProgress("");
        final class CheckTask extends Lambda implements Function0 {
            CheckTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                check();
                return Unit.INSTANCE;
            }

            final void check() {
                ArrayList arrayList = new ArrayList();
                for (String str : ProhibitedWordsDao.queryProhibitedWords(new String[]{"通用违禁词", "敏感词", "新闻违禁词", "直播违禁词"})) {
                    // Entries containing "/" are split into several words, e.g. "a/b" adds "a" and
                    // "b"; other entries are added whole.
                    if (StringsKt.contains(str, "/", false)) {
                        arrayList.addAll(CollectionsKt.toList(StringsKt.split(str, new String[]{"/"}, false, 0)));
                    } else {
                        arrayList.add(str);
                    }
                }
                // The match flag lives on the shared highlighter instance, so it is reset before
                // each run and read afterwards in the UI callback.
                KeywordHighlighter.instance.setHasMatch(false);
                // With null input the highlight is null, and the EditText is then set to null
                // text.
                final SpannableStringBuilder highlight = inputText != null ? KeywordHighlighter.instance.highlight(arrayList, inputText) : null;
                // View updates must run on the UI thread, so the result is posted back from the
                // worker thread.
                WriteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        ((EditText) getCachedView(R.id.et)).setText(highlight);
                        if (KeywordHighlighter.instance.getHasMatch()) {
                            getCachedView(R.id.tvTips).setVisibility(View.VISIBLE);
                            ((TextView) getCachedView(R.id.tvtitle)).setText("");
                            return;
                        }
                        getCachedView(R.id.tvTips).setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // Starts a new non-daemon thread at once; priority -1 leaves the thread's default priority
        // unchanged.
        ThreadsKt.thread(true, false, null, null, -1, new CheckTask());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null context, then starts WriteActivity with the given value as the "type"
         * extra.
         */
        public final void startWriteActivity(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, WriteActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(type))});
        }
    }
}
