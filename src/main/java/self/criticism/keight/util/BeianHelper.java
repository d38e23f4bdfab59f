package self.criticism.keight.util;

import android.content.res.Resources;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.App;
import self.criticism.keight.ad.AdConfig;

/**
 * Returns the filing number string that matches the current AdConfig flag.
 */
public class BeianHelper {
    public static String getBeianNumber() {
        return AdConfig.isHuawei() ? App.getInstance().getResources().getString(R.string.beianhao) : App.getInstance().getResources().getString(R.string.beianhao1);
    }
}
