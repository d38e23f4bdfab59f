/*
 * Maps the build's distribution channel name, read from the R.string.channel resource, to a
 * numeric channel id.
 */
package self.criticism.keight.entity;

import com.criticism.keight.app.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import self.criticism.keight.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Lookup uses the exact, case-sensitive key, so a channel name missing from this table gives
     * null rather than a default.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),//应用宝
            TuplesKt.to("wandoujia", 14),//豌豆荚
            TuplesKt.to("three", 15),//360手机助手
            TuplesKt.to("baidu", 16),//百度
            TuplesKt.to("meizu", 17)//魅族
    );

    private ChannelIdConfig() {
    }

    /**
     * The return type is a boxed Integer, so unboxing the null for an unknown channel would throw.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
