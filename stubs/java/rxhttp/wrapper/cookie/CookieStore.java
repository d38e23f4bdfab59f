/* Stand-in for RxHttp's CookieStore class (library not served): an OkHttp CookieJar that keeps cookies
   in one file per host (one Cookie.toString() per line) so they survive restarts. */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Persistent cookie store. */
public class CookieStore implements CookieJar {

    private final File dir;

    /**
     * Only loading and saving; RxHttp's CookieStore also has removeCookie and removeAllCookie.
     */
    public CookieStore(File dir) {
        this.dir = dir;
    }

    /** Merges the answer's cookies into the host's file; a cookie replaces an older one of the same name. */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, Cookie> byName = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) {
            byName.put(cookie.name(), cookie);
        }
        for (Cookie cookie : cookies) {
            byName.put(cookie.name(), cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : byName.values()) {
            if (cookie.expiresAt() > now) {
                text.append(cookie).append('\n');
            }
        }
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            Files.write(fileFor(url).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A cookie that cannot be stored is simply not remembered.
        }
    }

    /** The host's stored cookies that are still valid and match the url. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        File file = fileFor(url);
        if (!file.isFile()) {
            return Collections.emptyList();
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<>();
        for (String line : lines) {
            Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private File fileFor(HttpUrl url) {
        return new File(dir, url.host().replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
