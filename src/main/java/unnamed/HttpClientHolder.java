/*
 * One OkHttpClient, built when the class loads and shared so that its connection pool is reused.
 */
package unnamed;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }
}
