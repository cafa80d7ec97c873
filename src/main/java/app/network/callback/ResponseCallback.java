package app.network.callback;

/**
 * Receives a server call's result on the main thread.
 */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
