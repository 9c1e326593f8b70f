// Replacement for okhttputils' StringCallback (not served): receives the body as a String on the main thread.
package callback;

import okhttp3.Call;

public abstract class HttpCallback {
    public void onResponse(Object response, int id) {
        onSuccess(response, id);
    }

    public void onSuccess(Object response, int id) {}

    public void onError(Call call, Exception e, int id) {}
}
