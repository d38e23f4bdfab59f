/*
 * Converts display size from pixels to dp for sizing express ad views, dividing pixels by the
 * display density.
 */
package self.criticism.keight.ad;

import android.content.Context;

/**
 * 广告位尺寸：屏幕像素与 dp
 */
public class ScreenSizeHelper {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // Example: a width of 1080 px at density 3.0 gives 360 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int heightPixels) {
        return heightPixels / context.getResources().getDisplayMetrics().density;
    }
}
