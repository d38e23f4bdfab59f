/*
 * Drives AdFragment.loadAds through three cases: an ad is due, the last ad is still within the
 * interval, and ads are switched off. After each call the onAdClosed count must rise by exactly
 * one. The static fields on AdConfig and AdActivity are shared state, so the test sets them itself
 * first.
 */
package self.criticism.keight.ad;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import self.criticism.keight.Screens;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    /**
     * Minimal concrete fragment: it borrows an existing layout and counts onAdClosed calls.
     */
    public static class Page extends AdFragment {
        int closed;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_start_ui;
        }

        @Override
        protected void onAdClosed() {
            closed++;
        }
    }

    @Test
    public void everyActionEndsInExactlyOneOnAdClosed() {
        // A last-shown time of 0 with a one-minute interval makes the first request due.
        AdConfig.closeAd = false;
        AdActivity.lastAdShownTime = 0;
        AdActivity.AD_INTERVAL_MILLIS = 60 * 1000;
        Page page = new Page();
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.loadAds(); // due: the SDK is asked and answers "no fill" later
        long asked = AdActivity.lastAdShownTime;
        assertEquals(0, page.closed);
        // Running the main looper delivers the posted "no fill" answer, which triggers the close.
        Screens.idle();
        assertEquals(1, page.closed);
        assertTrue(asked > 0);

        page.loadAds(); // within the interval: no ad asked
        // The stamp from the first call is under a minute old, so the close happens at once and
        // the stamp is unchanged.
        assertEquals(2, page.closed);
        assertEquals(asked, AdActivity.lastAdShownTime);

        AdConfig.closeAd = true;
        AdActivity.lastAdShownTime = 0;
        page.loadAds();
        assertEquals(3, page.closed);
        // With ads off nothing was requested, so idling adds no second close and no time is
        // stamped.
        Screens.idle();
        assertEquals(3, page.closed);
        assertEquals(0, AdActivity.lastAdShownTime);
    }
}
