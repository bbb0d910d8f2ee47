package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    public static final int DEBOUNCE_MS = 5 * 60 * 1000;

    private final CacheStore cacheStore;
    private final Set<String> pending;
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
        pending = Collections.synchronizedSet(new HashSet<String>());
        lastRequestTimes = new HashMap<String, Long>();
    }

    public void refreshIfStale(final String id, String url) {
        if (pending.contains(id)) {
            return;
        }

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

        File file = cacheStore.findFile(id);
        if (file != null) {
            cacheStore.delete(file);
        }

        enqueueDownload(id, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pending.remove(id);
            }

            @Override
            public void onFail(String errorMsg) {
                pending.remove(id);
            }
        });
    }

    public void download(final String id, String url, final ResultCallback<String> callback) {
        File file = cacheStore.findFile(id);
        if (file != null) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + id + StringDecoder.decode(""));
            callback.onSuccess(file.getAbsolutePath());
            return;
        }

        if (pending.contains(id)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + id + StringDecoder.decode(""));
            return;
        }
        pending.add(id);

        enqueueDownload(id, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pending.remove(id);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                pending.remove(id);
                if (callback != null) {
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    private void enqueueDownload(final String id, String url, final ResultCallback<String> callback) {
        Request build = new Request.Builder()
                .url(url)
                .build();
        HttpClientHolder.client().newCall(build).enqueue(new Callback() {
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

                File file = cacheStore.fileFor(id);
                Logger.log(StringDecoder.decode(""), Thread.currentThread().getName() + StringDecoder.decode("") + file.getAbsolutePath());
                BufferedSink sink = null;
                try {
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
                }

                if (callback != null) {
                    if (result) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onFail(StringDecoder.decode("") + msg);
                    }
                }
            }
        });
    }
}
