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

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import f.d0.d.k;
import f.i0.g_2;
import f.m;
import f.r;
import f.v;

import java.util.ArrayList;
import java.util.HashMap;

import self.criticism.keight.R$id;
import self.criticism.keight.util.KeywordHighlighter;
import self.criticism.keight.util.ProhibitedWordsDao;
import self.criticism.keight.util.TextHelper;
import self.criticism.keight.ad.AdActivity;

public final class WriteActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    private String inputText;
    private HashMap viewCache;

    public static final void access$checkProhibitedWords(WriteActivity activity) {
        activity.checkProhibitedWords();
    }

    public static final String access$getInputText$p(WriteActivity activity) {
        return activity.inputText;
    }

    public static final void access$hideLoading(WriteActivity activity) {
        activity.hideLoading();
    }

    public static final void access$setInputText$p(WriteActivity activity, String inputText) {
        activity.inputText = inputText;
    }

    public static final void access$showTip(WriteActivity activity, View view, String tip) {
        activity.showTip(view, tip);
    }

    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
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
        ((QMUITopBarLayout) getCachedView(R$id.topbar)).j().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WriteActivity.this.finish();
            }
        });
        ((ScrollView) getCachedView(R$id.scrollView)).fullScroll(130);
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                ((QMUITopBarLayout) getCachedView(R$id.topbar)).o("检讨书查找");
                break;
            case 1:
                ((QMUITopBarLayout) getCachedView(R$id.topbar)).o("小说续写器");
                break;
            case 2:
                ((QMUITopBarLayout) getCachedView(R$id.topbar)).o("文章续写器");
                break;
            case 3:
                ((QMUITopBarLayout) getCachedView(R$id.topbar)).o("精美段落续写器");
                break;
        }
        ((QMUIAlphaImageButton) getCachedView(R$id.btnCheck)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WriteActivity writeActivity = WriteActivity.this;
                WriteActivity.access$setInputText$p(writeActivity, ((EditText) writeActivity.getCachedView(R$id.et)).getText().toString());
                if (!TextUtils.isEmpty(WriteActivity.access$getInputText$p(WriteActivity.this))) {
                    WriteActivity.access$checkProhibitedWords(WriteActivity.this);
                    ((TextView) WriteActivity.this.getCachedView(R$id.tvtitle)).setText(TextHelper.generate(WriteActivity.access$getInputText$p(WriteActivity.this), 1000));
                    return;
                }
                WriteActivity writeActivity2 = WriteActivity.this;
                WriteActivity.access$showTip(writeActivity2, (QMUITopBarLayout) writeActivity2.getCachedView(R$id.topbar), "输入内容为空");
            }
        });
        loadAds((FrameLayout) getCachedView(R$id.bannerView), (FrameLayout) getCachedView(R$id.bannerView2));
    }

    // Highlights prohibited words in the input on a background thread.
    private final void checkProhibitedWords() {
        showProgress("");
        final class CheckTask extends k implements f.d0.c.a {
            CheckTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                check();
                return v.a;
            }

            final void check() {
                ArrayList arrayList = new ArrayList();
                for (String str : ProhibitedWordsDao.queryProhibitedWords(new String[]{"通用违禁词", "敏感词", "新闻违禁词", "直播违禁词"})) {
                    f.d0.d.j.d(str, "it");
                    if (g_2.D(str, "/", false, 2, null)) {
                        arrayList.addAll(f.x.k.L(g_2.k0(str, new String[]{"/"}, false, 0, 6, null)));
                    } else {
                        arrayList.add(str);
                    }
                }
                KeywordHighlighter.instance.setHasMatch(false);
                String inputText = WriteActivity.access$getInputText$p(WriteActivity.this);
                final SpannableStringBuilder highlight = inputText != null ? KeywordHighlighter.instance.highlight(arrayList, inputText) : null;
                WriteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        WriteActivity.access$hideLoading(WriteActivity.this);
                        EditText editText = (EditText) WriteActivity.this.getCachedView(R$id.et);
                        f.d0.d.j.d(editText, "et");
                        editText.setText(highlight);
                        if (KeywordHighlighter.instance.getHasMatch()) {
                            TextView textView = (TextView) WriteActivity.this.getCachedView(R$id.tvTips);
                            f.d0.d.j.d(textView, "tvTips");
                            textView.setVisibility(View.VISIBLE);
                            TextView textView2 = (TextView) WriteActivity.this.getCachedView(R$id.tvtitle);
                            f.d0.d.j.d(textView2, "tvtitle");
                            textView2.setText("");
                            return;
                        }
                        TextView textView3 = (TextView) WriteActivity.this.getCachedView(R$id.tvTips);
                        f.d0.d.j.d(textView3, "tvTips");
                        textView3.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        f.z.a.b(false, false, null, null, 0, new CheckTask(), 31, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f.d0.d.g_2 marker) {
            this();
        }

        public final void startWriteActivity(Context context, int i) {
            f.d0.d.j.e(context, "context");
            org.jetbrains.anko.b.a.c(context, WriteActivity.class, new m[]{r.a("type", Integer.valueOf(i))});
        }
    }
}
