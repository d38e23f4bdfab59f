/* Stand-in for RxHttp's RxHttpPlugins class (library not served): global cache settings read by RxHttp. */
package rxhttp;

import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Global RxHttp settings (RxHttpPlugins). */
public final class RxHttpPlugins {

    private static volatile File cacheDir;
    private static volatile long cacheMaxSize;
    private static volatile CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static volatile Set<String> excludedKeys = Collections.emptySet();

    private RxHttpPlugins() {
    }

    /** Directory and size limit (bytes) of the response cache, and the default cache mode. */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode == null ? CacheMode.ONLY_NETWORK : mode;
    }

    /** Parameter names left out of the cache key (e.g. a "time" stamp). */
    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(keys)));
    }

    /** Cache directory, or null when no cache is set. */
    public static File getCacheDir() {
        return cacheDir;
    }

    /** Maximum total size of the cache directory in bytes. */
    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    /** Current cache mode (ONLY_NETWORK unless a cache was set). */
    public static CacheMode getCacheMode() {
        return cacheDir == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    /** Parameter names left out of the cache key. */
    public static Set<String> getExcludedKeys() {
        return excludedKeys;
    }
}
