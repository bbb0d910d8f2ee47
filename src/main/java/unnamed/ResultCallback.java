/*
 * Receives either a result or an error message string.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFail(String errorMsg);
}
