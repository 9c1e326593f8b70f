/*
 * Sends a bodiless HTTP request asynchronously through the shared HttpRequest.CLIENT and reports
 * the result on the activity's UI thread. It passes the caller's tag back so one callback can
 * serve several requests. ResponseCallback routes onSuccess to onResponse and onFailure to
 * onError, so a subclass may override either level.
 */
package util;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;

import http.HttpRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkRequest {
    private final Activity activity;

    public NetworkRequest(Activity activity) {
        this.activity = activity;
    }

    public void request(String method, String url, String tag, ResponseCallback callback) {
        try {
            // OkHttp requires a body for methods such as POST and forbids one for GET and HEAD, so
            // every other method gets an empty body.
            boolean hasBody = !"GET".equals(method) && !"HEAD".equals(method);
            Request request = new Request.Builder().url(url).method(method, hasBody ? RequestBody.create(null, new byte[0]) : null).build();
            HttpRequest.CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(() -> callback.onFailure(tag, e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read fully on OkHttp's thread and closed here; any status code,
                    // error codes included, reaches onSuccess.
                    try (ResponseBody body = response.body()) {
                        String text = body.string();
                        HashMap<String, Object> headers = new HashMap<>();
                        // Each header name maps to one value, the last one received for that name.
                        for (String name : response.headers().names()) headers.put(name, response.header(name));
                        activity.runOnUiThread(() -> callback.onSuccess(tag, text, headers));
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        } catch (RuntimeException e) {
            // Errors raised while building or enqueuing the request, such as a malformed URL, are
            // also reported through onFailure on the UI thread.
            activity.runOnUiThread(() -> callback.onFailure(tag, e.getMessage()));
        }
    }

    public void startRequest(String method, String url, String tag, ResponseCallback callback) {
        request(method, url, tag, callback);
    }

    public void send(String method, String url, String tag, ResponseCallback callback) {
        request(method, url, tag, callback);
    }

    public abstract static class ResponseCallback {
        public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
            onResponse(tag, response, responseHeaders);
        }

        public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {}

        public void onFailure(String tag, String message) {
            onError(tag, message);
        }

        public void onError(String tag, String message) {}
    }
}
