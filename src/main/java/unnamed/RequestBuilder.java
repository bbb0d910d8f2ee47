/*
 * Sets up a Volley JsonObjectRequest fluently. The setters only store values, build turns the
 * current values into a request, and submit adds that request to the shared queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class RequestBuilder {
    private final Context context;
    private String url;
    private int method;
    /**
     * A null body makes a request with no JSON body.
     */
    private JSONObject body;
    private Response.Listener<JSONObject> successListener;
    private Response.ErrorListener errorListener;
    /**
     * Holds the request from the last build call; setters called after that change nothing sent
     * until build runs again.
     */
    private JsonObjectRequest request;

    private RequestBuilder(Context context) {
        this.context = context;
    }

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder body(JSONObject body) {
        this.body = body;
        return this;
    }

    public RequestBuilder onSuccess(Response.Listener<JSONObject> listener) {
        this.successListener = listener;
        return this;
    }

    public RequestBuilder onError(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public RequestBuilder build() {
        request = new JsonObjectRequest(method, url, body, successListener, errorListener);
        return this;
    }

    public void submit() {
        // Sends whatever build produced last, so build has to come first.
        RequestQueueHolder.getInstance(context).add(request);
    }
}
