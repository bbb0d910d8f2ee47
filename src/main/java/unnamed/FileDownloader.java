/*
 * Downloads files by id into cacheStore and reports the cached file's absolute path or a failure
 * message. If the file already exists, download answers at once on the caller's thread. Otherwise
 * the id goes into pending and a request goes to the shared OkHttp client. A later download() for
 * the same id parks its callback in waiting, so one request serves them all. When the response has
 * been written or has failed, finish clears the id and returns its waiters, who are called on
 * OkHttp's callback thread. refreshIfStale forces a fresh copy by deleting the cached file, at
 * most once per id within DEBOUNCE_MS.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * 5 * 60 * 1000 = 300000 ms, or five minutes.
     */
    public static final int DEBOUNCE_MS = 5 * 60 * 1000;

    private final CacheStore cacheStore;
    /**
     * Ids with a request in flight. Its monitor also guards waiting, so addWaiting's check-and-add
     * and finish's removal happen as single steps.
     */
    private final Set<String> pending;
    /**
     * Start time of the last refresh for each id; only refreshIfStale reads or writes it.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * Callbacks attached to an in-flight id. addWaiting fills this map and finish drains it.
     */
    private final Map<String, List<ResultCallback<String>>> waiting;

    public FileDownloader(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
        pending = Collections.synchronizedSet(new HashSet<String>());
        lastRequestTimes = new HashMap<String, Long>();
        waiting = new HashMap<String, List<ResultCallback<String>>>();
    }

    // Keeps the callback of a download() that finds its id in progress; false when that download has finished meanwhile.
    private boolean addWaiting(String id, ResultCallback<String> callback) {
        // While this lock is held, finish cannot run between the contains check and the add. So
        // each callback is either stored before finish drains the list or rejected with false.
        synchronized (pending) {
            if (!pending.contains(id)) {
                return false;
            }
            if (!waiting.containsKey(id)) {
                waiting.put(id, new ArrayList<ResultCallback<String>>());
            }
            waiting.get(id).add(callback);
            return true;
        }
    }

    // Ends the download of an id and hands back the callbacks that waited for it.
    private List<ResultCallback<String>> finish(String id) {
        synchronized (pending) {
            pending.remove(id);
            List<ResultCallback<String>> callbacks = waiting.remove(id);
            // An id that nobody waited on gets an empty list, so callers can loop without a null
            // check.
            return callbacks != null ? callbacks : Collections.<ResultCallback<String>>emptyList();
        }
    }

    public void refreshIfStale(final String id, String url) {
        if (pending.contains(id)) {
            return;
        }

        // An id that was never requested keeps 0, so now minus 0 always passes the window. For
        // example, last at 1,000,000 and now at 1,200,000 gives 200,000 < 300,000, so it is
        // skipped; at 1,400,000 it gives 400,000, so it proceeds.
        long lastRequest = 0;
        if (lastRequestTimes.get(id) != null) {
            lastRequest = lastRequestTimes.get(id);
        }

        // skip ids that were requested within the debounce window
        if ((System.currentTimeMillis() - lastRequest) < DEBOUNCE_MS) {
            return;
        }

        lastRequestTimes.put(id, System.currentTimeMillis());
        pending.add(id);

        // With the cached copy deleted, a download() for this id during the refresh misses the
        // cache and joins as a waiter instead of getting the old file.
        File file = cacheStore.findFile(id);
        if (file != null) {
            cacheStore.delete(file);
        }

        // The refresh has no callback of its own; only callers that registered while it ran
        // receive the result.
        enqueueDownload(id, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                for (ResultCallback<String> waiter : finish(id)) {
                    waiter.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                for (ResultCallback<String> waiter : finish(id)) {
                    waiter.onFail(errorMsg);
                }
            }
        });
    }

    public void download(final String id, String url, final ResultCallback<String> callback) {
        // A cache hit calls callback directly on this thread, so callback must be non-null here;
        // the null checks below apply only when the file is not cached.
        File file = cacheStore.findFile(id);
        if (file != null) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + id + StringDecoder.decode(""));
            callback.onSuccess(file.getAbsolutePath());
            return;
        }

        if (pending.contains(id)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + id + StringDecoder.decode(""));
            // With a null callback there is nothing to notify. If addWaiting returns false, the
            // earlier download finished after the check, so this call goes on to start a new
            // request.
            if (callback == null || addWaiting(id, callback)) {
                return;
            }
        }
        pending.add(id);

        enqueueDownload(id, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // finish runs before this caller's callback, so pending is already clear and any
                // download() made from inside a callback starts a fresh request.
                for (ResultCallback<String> waiter : finish(id)) {
                    waiter.onSuccess(result);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                for (ResultCallback<String> waiter : finish(id)) {
                    waiter.onFail(errorMsg);
                }
                if (callback != null) {
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    private void enqueueDownload(final String id, String url, final ResultCallback<String> callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        HttpClientHolder.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean result = true;
                String msg = null;

                // fileFor gives the target path in the cache; the body is written there whether or
                // not that file already exists.
                File file = cacheStore.fileFor(id);
                Logger.log(StringDecoder.decode(""), Thread.currentThread().getName() + StringDecoder.decode("") + file.getAbsolutePath());
                BufferedSink sink = null;
                try {
                    // Non-2xx statuses take the same catch path as write errors, so msg becomes
                    // "HTTP " plus the code, for example "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());

                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                    msg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                    // The response is closed on every outcome so its connection is released.
                    response.close();
                }
                // A failed write can leave a partial or empty file; deleting it stops findFile
                // from reporting it as cached.
                if (!result) {
                    cacheStore.delete(file);
                }

                if (callback != null) {
                    if (result) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // The failure text is a decoded prefix followed by msg, which is the
                        // exception message or the HTTP status text from above.
                        callback.onFail(StringDecoder.decode("") + msg);
                    }
                }
            }
        });
    }
}
