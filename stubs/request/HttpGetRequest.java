// Replacement for okhttputils' GetRequest (not served): an OkHttp GET with query parameters and headers.
package request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class HttpGetRequest {
    final String url;
    final Object tag;
    final Map<String, String> params, headers;
    final int id;

    public HttpGetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    Request build() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
        return builder(query.build().toString(), tag, headers).get().build();
    }

    static Request.Builder builder(String url, Object tag, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }
}
