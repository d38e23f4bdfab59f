/* Stand-in for RxHttp's RxHttp class (library not served): builds an OkHttp request from a url and
   parameters, runs it on Schedulers.io() and parses the JSON answer with Gson, with an optional
   "network first, cache on failure" file cache configured through RxHttpPlugins. */
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import self.criticism.keight.entity.ApiConfig;

/** A request under construction (RxHttp). Subclasses decide how the parameters go into the request. */
public abstract class RxHttp {

    private static final String TAG = "RxHttp";
    private static final int LOG_CHUNK = 3000;
    private static final Gson GSON = new Gson();
    private static final Object CACHE_LOCK = new Object();

    private static volatile OkHttpClient client;
    private static volatile boolean debug;
    private static volatile boolean segmentPrint;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** A POST request sending the parameters as a urlencoded form. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** A GET request sending the parameters in the query string. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** Sets a parameter (null is sent as an empty value). */
    public RxHttp add(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** The client used for every request. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs requests and answers under tag "RxHttp"; segment long bodies into 3000-char chunks. */
    public static void setDebug(boolean isDebug, boolean isSegmentPrint) {
        debug = isDebug;
        segmentPrint = isSegmentPrint;
    }

    /** Runs the request on Schedulers.io() and emits the body parsed into {@code type}. */
    public <T> Observable<T> asClass(final Class<T> type) {
        return Observable.fromCallable(() -> {
            String body = execute();
            T result = GSON.fromJson(body, type);
            if (result == null) {
                throw new IOException("Empty response body from " + url);
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /** Builds the OkHttp request for the resolved url and the parameters. */
    protected abstract Request buildRequest(HttpUrl httpUrl, Map<String, String> parameters);

    private String execute() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(resolveUrl());
        Request request = buildRequest(httpUrl, params);
        if (debug) {
            log("--> " + request.method() + " " + httpUrl + " params=" + params);
        }
        File cacheFile = cacheFile(request.method(), httpUrl);
        OkHttpClient okHttpClient = client;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            client = okHttpClient;
        }

        int code;
        String body;
        try (Response response = okHttpClient.newCall(request).execute()) {
            code = response.code();
            ResponseBody responseBody = response.body();
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            String cached = cacheFile == null ? null : readCache(cacheFile);
            if (cached == null) {
                throw e;
            }
            if (debug) {
                log("<-- cache (" + e + ") " + httpUrl + "\n" + cached);
            }
            return cached;
        }

        if (debug) {
            log("<-- " + code + " " + httpUrl + "\n" + body);
        }
        // A non-2xx status gives a plain IOException here; RxHttp throws its
        // HttpStatusCodeException.
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " from " + httpUrl);
        }
        if (cacheFile != null) {
            writeCache(cacheFile, body);
        }
        return body;
    }

    /** Absolute urls are kept; relative ones are appended to ApiConfig.baseUrl. */
    private String resolveUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    /** The cache file of this request, or null when the cache mode does not use one. */
    private File cacheFile(String method, HttpUrl httpUrl) {
        File dir = RxHttpPlugins.getCacheDir();
        if (dir == null || RxHttpPlugins.getCacheMode() != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        Set<String> excluded = RxHttpPlugins.getExcludedKeys();
        StringBuilder key = new StringBuilder(method).append(' ').append(httpUrl);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!excluded.contains(entry.getKey())) {
                key.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return new File(dir, sha256(key.toString()));
    }

    private static String readCache(File file) {
        synchronized (CACHE_LOCK) {
            if (!file.isFile()) {
                return null;
            }
            try {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Stores the body, then deletes the oldest files while the cache is over its size limit. */
    private static void writeCache(File file, String body) {
        synchronized (CACHE_LOCK) {
            File dir = file.getParentFile();
            try {
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                File tmp = new File(dir, file.getName() + ".tmp");
                Files.write(tmp.toPath(), body.getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                file.setLastModified(System.currentTimeMillis());
            } catch (IOException e) {
                if (debug) {
                    log("cache write failed: " + e);
                }
                return;
            }
            trimCache(dir, RxHttpPlugins.getCacheMaxSize());
        }
    }

    private static void trimCache(File dir, long maxSize) {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxSize) {
            return;
        }
        List<File> oldestFirst = new ArrayList<>(Arrays.asList(files));
        oldestFirst.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        for (File f : oldestFirst) {
            if (total <= maxSize) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte d : digest) {
                hex.append(String.format("%02x", d & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String message) {
        if (!segmentPrint || message.length() <= LOG_CHUNK) {
            Log.d(TAG, message);
            return;
        }
        for (int start = 0; start < message.length(); start += LOG_CHUNK) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + LOG_CHUNK)));
        }
    }

}
