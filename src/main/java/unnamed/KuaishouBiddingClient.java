/*
 * Sends server-to-server bid requests for an ad slot and returns the outcome through a
 * ResultCallback. Callers get the single shared instance from getInstance, then call requestBid,
 * which picks a path from an AdSourceConfig flag. The direct path posts JSON through the shared
 * Volley queue and rebuilds the reply into a protobuf Resp. The fallback path posts a protobuf Req
 * through ProtobufRequest. Each method and callback measures its own elapsed time and prints it
 * past a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaishouBiddingClient extends BaseNetController {

  public KuaishouBiddingClient() {
    super(SdkContext.getApplication());
  }

  /**
   * The JVM initializes Holder once, on its first use, so only one client is created even if
   * callers arrive concurrently.
   */
  public static class Holder {

    private static final KuaishouBiddingClient instance = new KuaishouBiddingClient();

    private Holder() {
    }

    public static KuaishouBiddingClient get() {
      long start = System.currentTimeMillis();
      KuaishouBiddingClient client = instance;
      long elapsed = System.currentTimeMillis() - start;
      // The elapsed time is printed only when it exceeds this fixed constant. The same check ends
      // every method and callback here and never changes the returned value or the callback
      // outcome.
      if (elapsed > 1706507673259L) {
        System.out.println(elapsed + "");
      }
      return client;
    }
  }

  public static KuaishouBiddingClient getInstance() {
    long start = System.currentTimeMillis();
    KuaishouBiddingClient client = Holder.get();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
    return client;
  }

  private void fallbackBid(final String ksToken, final String adSlotId,
                           final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    long start = System.currentTimeMillis();
    // Token goes through TokenEncoder and the slot id is parsed as a long; a non-numeric id makes
    // Long.parseLong throw NumberFormatException, which propagates to requestBid's caller rather
    // than reaching the callback.
    final KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
        .setSdkToken(TokenEncoder.encode(ksToken))
        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
            .setPosId(Long.parseLong(adSlotId)).build()).build();
    // The request is posted to the default server plus two decoded path parts. On success, the
    // Resp is logged as JSON only when Logger is enabled and is passed on unchanged. On failure,
    // only the exception message reaches the callback.
    ProtobufRequest.builder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
        .requestData(req)
        .url(NetUrlHelper.buildUrl(NetUrlHelper.getDefaultServer(), StringCipher.decode(""),
            StringCipher.decode("")))
        .method(Request.Method.POST)
        .success(resp -> {
          long callbackStart = System.currentTimeMillis();
          if (Logger.isEnabled())
            Logger.logMessage(StringCipher.decode(""),
                StringCipher.decode("") + JsonFormat
                    .printToString(resp));
          callback.onSuccess(resp);
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1706507673259L) {
            System.out.println(callbackElapsed + "");
          }
        }).fail(e -> {
          long callbackStart = System.currentTimeMillis();
          callback.onFail(e.getMessage());
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1706507673259L) {
            System.out.println(callbackElapsed + "");
          }
        }).build().send();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
  }

  private final void postBidRequest(final String ksToken, final String adSlotId,
                                    final String deviceId, final String extra,
                                    final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    long start = System.currentTimeMillis();
    String url = StringCipher.decode("");
    try {
      // JSONObject.put throws a checked JSONException; the outer catch turns any such failure into
      // an immediate onFail before anything is queued.
      JSONObject params = new JSONObject();
      params.put(StringCipher.decode(""), deviceId);
      params.put(StringCipher.decode(""), extra);
      params.put(StringCipher.decode(""), ksToken);
      JSONArray array = new JSONArray();
      JSONObject slotId = new JSONObject();
      slotId.put(StringCipher.decode(""), adSlotId);
      // The slot id is sent here as the raw string, not parsed as in fallbackBid, together with
      // the integer 1.
      slotId.put(StringCipher.decode(""), 1);
      array.put(0, slotId);
      params.put(StringCipher.decode(""), array);
      Logger.logBanner(StringCipher.decode(""),
          StringCipher.decode(""));
      Logger.logMessage(StringCipher.decode(""), StringCipher.decode("") + url);
      Logger.logMessage(StringCipher.decode(""), StringCipher.decode("")
          + params.toString());
      Logger.logBanner(StringCipher.decode(""),
          StringCipher.decode(""));
      // The callback fires later from one of the two listeners below, not from this call.
      RequestQueueHolder.getInstance(SdkContext.getApplication())
          .add(new JsonObjectRequest(Request.Method.POST, url, params,
              response -> {
                long callbackStart = System.currentTimeMillis();
                Logger.logBanner(StringCipher.decode(""),
                    StringCipher.decode(""));
                Logger.logMessage(StringCipher.decode(""),
                    StringCipher.decode("") + url);
                Logger.logMessage(StringCipher.decode(""),
                    StringCipher.decode("") + response.toString());
                Logger.logBanner(StringCipher.decode(""),
                    StringCipher.decode(""));
                try {
                  // Missing fields take defaults: -1 for result and llsid, empty strings for the
                  // text fields. A sparse reply therefore still builds a KsOriginResponse.
                  long result = response.optLong(StringCipher.decode(""), -1);
                  String ret_msg = response.optString(StringCipher.decode(""), "");
                  long llsid = response.optLong(StringCipher.decode(""), -1);
                  String egid = response.optString(StringCipher.decode(""), "");
                  String cookie = response.optString(StringCipher.decode(""), "");
                  String impAdInfo = response.optString(StringCipher.decode(""), "");
                  String extraData = response.optString(StringCipher.decode(""), "");
                  KuaiShouS2SBiddingBean.KsOriginResponse.Builder resp = KuaiShouS2SBiddingBean.KsOriginResponse
                      .newBuilder()
                      .setResult(result).setErrorMsg(ret_msg).setLlsid(llsid).setEgid(egid)
                      .setCookie(cookie).setImpAdInfo(impAdInfo).setExtra(extraData);
                  JSONArray adBids = response.optJSONArray(StringCipher.decode(""));
                  // A null or empty bid array adds no bids, and entries that are not objects are
                  // skipped. In each kept entry, a missing creative id defaults to -1 and a
                  // missing price to 0.
                  if (adBids != null && adBids.length() > 0) {
                    for (int i = 0; i < adBids.length(); i++) {
                      JSONObject adBidJson = adBids.optJSONObject(i);
                      if (adBidJson != null) {
                        long creativeId = adBidJson.optLong(StringCipher.decode(""), -1);
                        long ecpm = adBidJson.optLong(StringCipher.decode(""), 0);
                        long bidEcpm = adBidJson.optLong(StringCipher.decode(""), 0);
                        String s2SWinNoticeUrl = adBidJson.optString(StringCipher.decode(""), "");
                        String s2SLossNoticeUrl = adBidJson.optString(StringCipher.decode(""), "");
                        resp.addAdBids(
                            KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(creativeId)
                                .setEcpm(ecpm).setBidEcpm(bidEcpm)
                                .setWinNoticeUrl(s2SWinNoticeUrl).setLossNoticeUrl(s2SLossNoticeUrl)
                                .build());
                      }
                    }
                  }
                  // The request id is llsid as decimal text: llsid 123 gives "123", and a missing
                  // llsid gives "-1".
                  KuaiShouS2SBiddingBean.Resp bidResponse = KuaiShouS2SBiddingBean.Resp.newBuilder()
                      .setRequestId(llsid + "").setKsOriginResponse(resp.build()).build();
                  callback.onSuccess(bidResponse);
                } catch (Exception e) {
                  callback.onFail(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706507673259L) {
                  System.out.println(callbackElapsed + "");
                }
              }, error -> {
            long callbackStart = System.currentTimeMillis();
            // Holds a decoded default until replaced by the Volley error's message. That message
            // may itself be null and is passed on as is.
            String msg = StringCipher.decode("");
            if (error != null) {
              msg = error.getMessage();
            }
            Logger.logBanner(StringCipher.decode(""),
                StringCipher.decode(""));
            Logger.logMessage(StringCipher.decode(""), StringCipher.decode("") + url);
            Logger.logMessage(StringCipher.decode(""), StringCipher.decode("") + msg);
            Logger.logBanner(StringCipher.decode(""),
                StringCipher.decode(""));
            callback.onFail(msg);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1706507673259L) {
              System.out.println(callbackElapsed + "");
            }
          }));
    } catch (Exception e) {
      callback.onFail(e.getMessage());
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
  }

  public final void requestBid(final String ksToken, final String adSlotId, final String extra,
                               final ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    long start = System.currentTimeMillis();
    // When the flag is set, the JSON path runs with the device id from the same config; otherwise
    // the protobuf fallback runs.
    if (AdSourceConfig.getInstance().isDirectBiddingEnabled()) {
      postBidRequest(ksToken, adSlotId, AdSourceConfig.getInstance()
          .getDeviceId(), extra, callback);
    } else {
      fallbackBid(ksToken, adSlotId, callback);
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
  }

  @Override
  public String getSourceName() {
    long start = System.currentTimeMillis();
    String name = StringCipher.decode("");
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
    return name;
  }

  @Override
  public String getSourceId() {
    long start = System.currentTimeMillis();
    // The returned id is the same server value that fallbackBid uses as its URL base.
    String id = NetUrlHelper.getDefaultServer();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1706507673259L) {
      System.out.println(elapsed + "");
    }
    return id;
  }
}
