/*
 * A Volley request that sends a protobuf message as its body and parses the reply with the parser
 * of a given default instance, so the reply arrives as that type. The Builder collects the method,
 * URL, body and listeners. build makes the request, and send adds it to the shared queue from
 * RequestQueueHolder. A reply that doesn't parse reaches the error listener as a ParseError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class ProtobufRequest<T extends MessageLite> extends Request<T> {
    private final Context context;
    private final T defaultInstance;
    private final MessageLite requestData;
    private final Response.Listener<T> listener;

    private ProtobufRequest(Builder<T> builder) {
        // The error listener goes to Volley's base Request, which reports network and parse
        // failures to it.
        super(builder.method, builder.url, builder.errorListener);
        context = builder.context;
        defaultInstance = builder.defaultInstance;
        requestData = builder.requestData;
        listener = builder.successListener;
    }

    public static <T extends MessageLite> Builder<T> builder(Context context, T defaultInstance) {
        return new Builder<>(context, defaultInstance);
    }

    /**
     * The context is used only to get the shared queue; the request then runs off the caller's
     * thread.
     */
    public void send() {
        RequestQueueHolder.getInstance(context).add(this);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    public byte[] getBody() {
        // Without request data, the request carries no body.
        return requestData == null ? null : requestData.toByteArray();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            T message = (T) defaultInstance.getParserForType().parseFrom(response.data);
            return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread with the parsed message.
        listener.onResponse(response);
    }

    public static class Builder<T extends MessageLite> {
        private final Context context;
        private final T defaultInstance;
        private MessageLite requestData;
        private String url;
        /**
         * If left unset, this stays 0, which is Volley's Request.Method.GET.
         */
        private int method;
        private Response.Listener<T> successListener;
        private Response.ErrorListener errorListener;

        private Builder(Context context, T defaultInstance) {
            this.context = context;
            this.defaultInstance = defaultInstance;
        }

        public Builder<T> requestData(MessageLite requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> success(Response.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder<T> fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public ProtobufRequest<T> build() {
            return new ProtobufRequest<>(this);
        }
    }
}
