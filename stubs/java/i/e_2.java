/* Stand-in for RxHttp's RxHttpPlugins class (library not served): global cache settings read by i.f.i.r. */
package i;

import i.f.b.b;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Global RxHttp settings (RxHttpPlugins). */
public final class e_2 {

    private static volatile File cacheDir;
    private static volatile long cacheMaxSize;
    private static volatile b cacheMode = b.ONLY_NETWORK;
    private static volatile Set<String> excludedKeys = Collections.emptySet();

    private e_2() {
    }

    /** setCache: directory and size limit (bytes) of the response cache, and the default cache mode. */
    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode == null ? b.ONLY_NETWORK : mode;
    }

    /** setExcludeCacheKeys: parameter names left out of the cache key (e.g. a "time" stamp). */
    public static void j(String... keys) {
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
    public static b getCacheMode() {
        return cacheDir == null ? b.ONLY_NETWORK : cacheMode;
    }

    /** Parameter names left out of the cache key. */
    public static Set<String> getExcludedKeys() {
        return excludedKeys;
    }
}
