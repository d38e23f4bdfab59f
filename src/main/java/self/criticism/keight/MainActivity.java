package self.criticism.keight;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import self.criticism.keight.ad.AdActivity;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.ad.FullScreenAdManager;
import self.criticism.keight.base.BaseFragment;
import self.criticism.keight.fragment.DictionaryFrament;
import self.criticism.keight.fragment.HomeFrament;
import self.criticism.keight.fragment.SettingFragment;
import self.criticism.keight.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    public MainActivity() {
        new HashMap<>();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new DictionaryFrament());
        fragments.add(new SettingFragment());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 不可滑动
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }


    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }


    private void initTabs() {
        QMUITabBuilder builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD)
                .g(1)
                .i(e_2.k(this, 13), e_2.k(this, 13))
                .b(false);

        // tab 1
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .h("首页")
                .b(false)
                .k(false);
        QMUITab tab1 = builder.a(this);

        // tab 2
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .h("今日检讨")
                .b(false)
                .k(false);
        QMUITab tab2 = builder.a(this);

        // tab 3
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .h("新华字典")
                .b(false)
                .k(false);
        QMUITab tab3 = builder.a(this);

        // tab4
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .h("我的")
                .b(false)
                .k(false);
        QMUITab tab5 = builder.a(this);

        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab5);
        tabSegment.A();
    }

    @Override
    protected void initData() {
        // activity进入动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    private void initBanner() {
        // 是否含有banner
        if (AdConfig.adsBlocked) {
            return;
        }
        if (AdConfig.adMode == 2) {
            // 加载插屏
            FullScreenAdManager fullScreenAdManager = FullScreenAdManager.getInstance();
            fullScreenAdManager.setActivity(this);
            fullScreenAdManager.loadFullScreenAd(false);
        }
        loadAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
