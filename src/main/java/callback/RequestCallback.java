/*
 * Failure calls pass from onFailure to onError to onFail, so subclasses override the level they
 * need.
 */
package callback;

public abstract class RequestCallback {
    public void onSuccess(Object response) {}

    public void onFailure(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
        onFail(e);
    }

    public void onFail(Exception e) {}
}
