// Replacement for okhttputils' RequestCall (not served): runs a request on a shared OkHttpClient and answers on the main thread.
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final HttpGetRequest get;
    private final UploadRequest upload;

    public HttpRequestCall(HttpGetRequest request) {
        get = request;
        upload = null;
    }

    public HttpRequestCall(UploadRequest request) {
        get = null;
        upload = request;
    }

    public void execute(HttpCallback callback) {
        int id = get != null ? get.id : upload.id;
        Request request;
        try {
            request = get != null ? get.build() : upload.build();
        } catch (RuntimeException e) {
            MAIN.post(() -> callback.onError(null, e, id));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String text = body.string();
                    MAIN.post(() -> callback.onResponse(text, id));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
