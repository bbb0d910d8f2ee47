/*
 * Passes a result or an error message to the callback at once, on the caller's thread.
 */
package unnamed;

public class CallbackNotifier {
    public static <T> void notifySuccess(ResultCallback<T> callback, T result) {
        callback.onSuccess(result);
    }

    public static <T> void notifyError(ResultCallback<T> callback, String message) {
        callback.onFail(message);
    }
}
