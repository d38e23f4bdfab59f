/*
 * Main screen with four pages in a view pager driven by a bottom tab bar, plus a banner ad area.
 * initData builds the tabs first, then the fragments and their adapter, and links the tab segment
 * to the pager. Tabs are added in the same order as the fragments, so tab n selects page n.
 * Loading the banner returns early when ads are switched off, and in one ad mode it also preloads
 * a full-screen ad.
 */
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

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.ArrayList;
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

    /**
     * Held in tab order: home, daily review, dictionary, settings. The adapter is given this same
     * list.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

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
        // With false, the tabs already built in initTabs are kept instead of titles being taken
        // from the adapter; initData runs initTabs before this method.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    /**
     * Pages come from the given list, so getItem returns the same fragment instance for an index
     * rather than creating a new one, and getCount follows the list size.
     */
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
        // One builder is reused: the shared style set here carries over to every tab, and each
        // block below overwrites only the icons and text before build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
                .setIconPosition(QMUITab.ICON_POSITION_TOP)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);

        // tab 1
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        // tab 2
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("今日检讨")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        // tab 3
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("新华字典")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        // tab4
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        // This is the fourth tab added and pairs with SettingFragment at index 3 of the fragment
        // list.
        QMUITab tab5 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab5);
        // Refreshes the segment so the added tabs are drawn.
        tabSegment.notifyDataChanged();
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
        if (AdConfig.closeAd) {
            return;
        }
        // Mode 2 also loads a full-screen ad with this activity as host; other modes only get the
        // banners.
        if (AdConfig.adMode == 2) {
            // 加载插屏
            FullScreenAdManager fullScreenAdManager = FullScreenAdManager.getInstance();
            fullScreenAdManager.setActivity(this);
            fullScreenAdManager.loadFullScreenAd(false);
        }
        // Both containers are passed to the base class loader: the bound bannerView and
        // bannerView2, which is looked up directly by id.
        loadAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
