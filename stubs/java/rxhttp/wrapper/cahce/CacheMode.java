/* Stand-in for RxHttp's CacheMode enum (library not served): how a request uses the response cache. */
package rxhttp.wrapper.cahce;

/** Cache mode (RxHttp's CacheMode). */
public enum CacheMode {
    /** Always ask the network, never touch the cache (default when no cache is set). */
    ONLY_NETWORK,
    /** Ask the network and store good answers; on a network failure answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
