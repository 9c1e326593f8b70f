/*
 * Abstract callback carrying a fixed integer id; onResponse receives either a body or an
 * exception.
 */
package httpcallback;

public abstract class ResponseCallback {
    public final int id;

    public ResponseCallback(int id) {
        this.id = id;
    }

    public abstract void onResponse(String response, Exception e);
}
