/* Stand-in for RxHttp's RxHttpFormParam class (library not served): a POST request with a urlencoded form body. */
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** POST request whose parameters form a FormBody. */
public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * No file parts, unlike RxHttp's RxHttpFormParam.
     */
    @Override
    protected Request buildRequest(HttpUrl httpUrl, Map<String, String> parameters) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }
}
