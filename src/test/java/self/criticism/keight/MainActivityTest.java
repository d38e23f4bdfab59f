/*
 * Robolectric tests for the main screen. open sets the ad switch, resets the banner time, starts
 * MainActivity, drains the main looper and keeps the home page's view and its text view. One test
 * taps every tab, checking its label, its icon and the page scrolled into view, then swipes the
 * pager and expects the home page to stay. The other selects the second category and checks its
 * look, the texts that refresh shows, and copying to the clipboard.
 */
package self.criticism.keight;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import self.criticism.keight.ad.AdActivity;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.entity.TextModel;
import self.criticism.keight.fragment.DictionaryFrament;
import self.criticism.keight.fragment.HomeFrament;
import self.criticism.keight.fragment.SettingFragment;
import self.criticism.keight.fragment.Tab2Frament;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private View home;
    private TextView text;

    private void open(boolean adsOn) {
        AdConfig.closeAd = !adsOn;
        // This time is static, so it is reset before each build to keep tests from depending on
        // one another's order.
        AdActivity.lastBannerShownTime = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work such as fragment transactions, so the home fragment is in the list
        // searched below.
        Screens.idle();
        home = main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof HomeFrament).findFirst().get().getView();
        text = home.findViewById(androidx.media.R.id.title);
    }

    @Test
    public void fourTabsShowTheirPagesAndThePagerDoesNotSwipe() {
        open(true);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] names = {"首页", "今日检讨", "新华字典", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, DictionaryFrament.class, SettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        // This order visits all four tabs, always switching away from the page shown, and ends on
        // the home page that the swipe then starts from.
        for (int i : new int[]{3, 1, 2, 0}) {
            assertEquals(names[i], tabs.getTab(i).getText().toString());
            assertNotNull(tabs.getTab(i).getTabIcon());
            touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(i), 5, 5, 5);
            assertEquals(pages[i], shownPage());
        }
        // A leftward drag from x 300 to 150; the home page still showing means the pager does not
        // follow swipes.
        touch(main.findViewById(R.id.pager), 300, 150, 20);
        assertEquals(HomeFrament.class, shownPage());
    }

    @Test
    public void categoryTabMarksItAndItsTextsAreShownRefreshedAndCopied() {
        open(false);
        TextView first = home.findViewById(R.id.tab1), second = home.findViewById(R.id.tab2);
        assertTrue(TextModel.getDatas().contains(text.getText().toString()));
        second.performClick();
        Screens.idle();
        assertEquals(asList(R.mipmap.check_t, Color.WHITE, R.mipmap.check_f, Color.BLACK),
                asList(shadowOf(second.getBackground()).getCreatedFromResId(), second.getCurrentTextColor(),
                        shadowOf(first.getBackground()).getCreatedFromResId(), first.getCurrentTextColor()));
        Set<String> shown = new HashSet<>();
        // Eight refreshes must show at least two different texts, all from the second list, so the
        // selected category decides where texts come from.
        for (int i = 0; i < 8; i++) {
            home.findViewById(R.id.refresh).performClick();
            Screens.idle();
            shown.add(text.getText().toString());
        }
        assertTrue(shown.size() > 1 && TextModel.getDatas2().containsAll(shown));

        home.findViewById(R.id.copy).performClick();
        Screens.idle();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制完成", ShadowToast.getTextOfLatestToast());
        // Only the copy toast may have been shown since the activity started.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private Class<?> shownPage() {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The page in view is the one whose left edge equals the pager's scroll: with
            // side-by-side pages, scrollX 0 matches the page at left 0. No match returns null and
            // fails the caller's assertion.
            if (page.getView().getLeft() == main.findViewById(R.id.pager).getScrollX()) {
                return page.getClass();
            }
        }
        return null;
    }

    /** A finger down at fromX, moved to toX, lifted: a tap when they are equal, else a swipe. */
    private static void touch(View view, float fromX, float toX, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 3; step++) {
            // Three equal steps 30 ms apart; for 300 to 150 the moves land at 250, 200 and 150.
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 30, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 3, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, toX, y, 0));
        Screens.idle();
    }
}
