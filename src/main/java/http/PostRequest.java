package http;

import java.io.IOException;

import callback.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's form POST helper: posts {@link #body} (application/x-www-form-urlencoded) to {@link #url}
 * and answers on the main thread. The endpoint lived inside the lost class and no caller sets it,
 * so a request without one ends in onFailure.
 */
public class PostRequest {
    public String url;
    public String body;

    public Client client() {
        return new Client();
    }

    public class Client {
        public void send(RequestCallback callback) {
            Request request;
            try {
                request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body == null ? "" : body))
                        .build();
            } catch (RuntimeException e) {
                HttpRequest.MAIN.post(() -> callback.onFailure(e));
                return;
            }
            HttpRequest.CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    HttpRequest.MAIN.post(() -> callback.onFailure(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    HttpRequest.MAIN.post(() -> callback.onSuccess(text));
                }
            });
        }
    }
}
