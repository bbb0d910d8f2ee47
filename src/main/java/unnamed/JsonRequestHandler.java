/*
 * Sends a JSON POST through RequestBuilder and turns the reply into a T. execute passes params
 * through the subclass's encoder and wraps them under one key. On success, dispatchResult decodes
 * the response text with the subclass's decoder, reparses it, and maps it with fastjson to the
 * class given as the subclass's type argument, then reports through CallbackNotifier. Either codec
 * may be null, which leaves the text unchanged. Every step measures its own elapsed time.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be subclassed directly with a concrete type argument, for example an anonymous
 * JsonRequestHandler<User>, because resolveType reads T from the subclass's generic superclass.
 */
public abstract class JsonRequestHandler<T> {

    /**
     * Elapsed-time threshold above which the duration is printed.
     */
    private static final long DEADLINE = 1706507678863L;

    private JSONObject buildRequestBody(String params) {
        final long startTime = System.currentTimeMillis();


        // getEncoder is called twice, so it should return the same codec each time.
        if (getEncoder() != null) {
            params = getEncoder().convert(params);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the trace is printed and the body is sent without the field.
            jsonObject.put(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }

        return jsonObject;
    }

    private JSONObject decryptResponse(JSONObject response) {
        final long startTime = System.currentTimeMillis();

        if (response == null) {
            final long processTime = System.currentTimeMillis() - startTime;
            if(processTime > DEADLINE){
                System.out.println(processTime + "");
            }

            return null;
        }

        // The whole reply is turned back into text so the decoder sees the full serialized JSON;
        // if its output is not valid JSON, jsonObject stays null and the caller gets null.
        String responseText = response.toString();
        if (getDecoder() != null) {
            responseText = getDecoder().convert(responseText);
        }
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(responseText);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }

        return jsonObject;
    }

    private T parseResponse(JSONObject response) {
        final long startTime = System.currentTimeMillis();


        JSONObject decrypted = decryptResponse(response);
        Class<T> clazz = resolveType();
        T result = null;

        // A null reply or a decode that does not yield JSON ends here, which dispatchResult
        // reports as an error.
        if (decrypted == null) {

            final long processTime = System.currentTimeMillis() - startTime;
            if(processTime > DEADLINE){
                System.out.println(processTime + "");
            }

            return null;
        }

        if (clazz != null) {
            // resolveType is computed a second time here rather than reusing clazz; a null clazz
            // leaves result null.
            result = JSON.parseObject(decrypted.toString(), resolveType());
        }


        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }

        return result;
    }

    private void dispatchResult(final ResultCallback<T> callback, JSONObject result) {
        final long startTime = System.currentTimeMillis();


        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + result);


        // With a null callback the reply is only logged, and parsing is skipped altogether.
        if (callback != null) {
            final T response = parseResponse(result);
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + (response == null ? StringDecoder.decode("") : response));
            // Any null outcome, whether from a null reply, bad JSON after decoding or an
            // unresolved type, reaches the callback as the error "Bad response".
            if (response != null) {
                CallbackNotifier.notifySuccess(callback, response);
            } else {
                CallbackNotifier.notifyError(callback, "Bad response");
            }
        }

        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }
    }

    private Class<T> resolveType() {
        final long startTime = System.currentTimeMillis();
        Class<T> clazz = null;
        // For a raw subclass the superclass is a plain Class, and the cast below throws
        // ClassCastException outside the try.
        Type type = getClass().getGenericSuperclass();

        if (type != null) {
            ParameterizedType pType = (ParameterizedType) type;
            Type aType = pType.getActualTypeArguments()[0];

            try {
                // If the argument is itself generic, for example List<User>, aType is not a Class,
                // so the cast fails inside the try, and clazz stays null.
                clazz = (Class<T>) aType;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }

        return clazz;
    }

    public abstract TextCodec getDecoder();

    public abstract TextCodec getEncoder();

    /**
     * Returns as soon as the request is submitted; the callback is reached later from one of the
     * two listeners.
     */
    public void execute(Context context, String path, String params, final ResultCallback<T> callback) {

        final long startTime = System.currentTimeMillis();

        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + params);
        JSONObject body = buildRequestBody(params);

        RequestBuilder.with(context)
                .url(path).method(Request.Method.POST)
                .body(body)
                .onSuccess(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dispatchResult(callback, response);
                    }
                })
                .onError(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        final long startTime = System.currentTimeMillis();

                        // The error text goes to the callback unchanged, so it may differ from the
                        // "Bad response" text used for parse failures.
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        if (callback != null) {
                            CallbackNotifier.notifyError(callback, error.getMessage());
                        }

                        final long processTime = System.currentTimeMillis() - startTime;
                        if(processTime > DEADLINE){
                            System.out.println(processTime + "");
                        }
                    }
                })
                .build()
                .submit();

        final long processTime = System.currentTimeMillis() - startTime;
        if(processTime > DEADLINE){
            System.out.println(processTime + "");
        }
    }
}
