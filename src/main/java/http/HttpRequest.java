/*
 * Builds a GET request from a URL, query parameters and headers, sends it asynchronously through
 * one shared OkHttp client, and delivers the body or the error on the main thread. Callers chain
 * create with addHeader or addParam, then finish with enqueue, which reports to a RequestCallback,
 * or with execute, which reports to the callback field. Both paths share run, which turns a
 * malformed URL, a network error, a non-2xx status or a body into a call posted to the main
 * thread.
 */
package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.RequestCallback;
import httpcallback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
    /** The one OkHttp client (one connection pool and dispatcher) of the app's own request classes. */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A handler on the main looper; results are posted through it, so callbacks run on the UI
     * thread. PostRequest posts through it as well.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Insertion-ordered; adding the same name again replaces its earlier value, and the same holds
     * for query.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> query = new LinkedHashMap<>();
    public String url;
    /**
     * Used as the address only when url is null.
     */
    public String params;
    /**
     * Must be set before execute is called; enqueue does not use it.
     */
    public ResponseCallback callback;

    public static HttpRequest create(Context context, String url) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        return request;
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest header(String name, String value) {
        return addHeader(name, value);
    }

    public HttpRequest addParam(String name, String value) {
        query.put(name, value);
        return this;
    }

    /**
     * The methods build, send, call, request and newCall all return the same object with no
     * effect, so they may appear in a chain in any order.
     */
    public HttpRequest build() {
        return this;
    }

    public HttpRequest send() {
        return this;
    }

    public HttpRequest call() {
        return this;
    }

    public HttpRequest request() {
        return this;
    }

    public HttpRequest newCall() {
        return this;
    }

    public void enqueue(RequestCallback requestCallback) {
        run(new Result() {
            @Override
            public void done(String body) {
                requestCallback.onSuccess(body);
            }

            @Override
            public void failed(Exception e) {
                requestCallback.onFailure(e);
            }
        });
    }

    public void execute() {
        run(new Result() {
            @Override
            public void done(String body) {
                callback.onResponse(body, null);
            }

            @Override
            public void failed(Exception e) {
                callback.onResponse(null, e);
            }
        });
    }

    /**
     * The URL is parsed before any network call, so a bad address reports failure without sending
     * a request.
     */
    private void run(Result result) {
        Request request;
        try {
            HttpUrl.Builder target = HttpUrl.get(url != null ? url : params).newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) target.addQueryParameter(e.getKey(), e.getValue());
            Request.Builder builder = new Request.Builder().url(target.build());
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
            request = builder.build();
        } catch (RuntimeException e) {
            // Even this immediate failure is posted rather than called directly, so it arrives in
            // a later main-thread message, just as a network result does.
            MAIN.post(() -> result.failed(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> result.failed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body on every path; the text is read here, on
                // OkHttp's thread, before it is posted.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, for example 404, becomes an IOException with the message
                    // "HTTP 404" and goes to onFailure like a network error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String text = body.string();
                    MAIN.post(() -> result.done(text));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private interface Result {
        void done(String body);

        void failed(Exception e);
    }
}
