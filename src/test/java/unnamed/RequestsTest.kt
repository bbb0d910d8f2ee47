/*
 * Exercises the JSON request handler and the bidding client against a local MockWebServer,
 * collecting callback results in a list and idling Robolectric's main looper until one arrives.
 * The JSON test proves both codecs run; the bidding tests check the protobuf request and response,
 * the server and direct-bidding switches read from system properties, and failure reporting.
 */
package unnamed

import android.os.Looper
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Receives the decoded JSON answer in the handler test.
 */
class Answer {
    var name: String? = null
}

class AnswerHandler : JsonRequestHandler<Answer>() {
    /**
     * Reversing on the way out and rewriting on the way in leave visible marks: "params" is posted
     * as "smarap" and a "wrong" answer comes back as "right".
     */
    override fun getEncoder() = TextCodec { it.reversed() }
    override fun getDecoder() = TextCodec { it.replace("wrong", "right") }
}

/** JsonRequestHandler and KuaishouBiddingClient against a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    private val server = MockWebServer().also { it.start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val answers = mutableListOf<Any?>()

    private fun <T> callback() = object : ResultCallback<T> {
        override fun onSuccess(result: T) { answers.add(result) }
        override fun onFail(errorMsg: String?) { answers.add("fail:$errorMsg") }
    }

    private fun awaitAnswer(): Any? {
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling runs any callbacks posted to the main thread, which Robolectric otherwise
            // holds back.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Null after ten seconds without an answer.
        return answers.removeFirstOrNull()
    }

    @After
    fun stop() {
        server.shutdown()
        // Clearing the properties keeps one test's server address or direct-bidding switch out of
        // the next test.
        System.clearProperty("sdk.server")
        System.clearProperty("sdk.directBidding")
    }

    @Test
    fun jsonHandlerPostsEncodedParamsAndParsesTheDecodedAnswer() {
        server.enqueue(MockResponse().setBody("{\"name\":\"wrong\"}"))
        AnswerHandler().execute(RuntimeEnvironment.getApplication(), server.url("/api").toString(), "params", callback())
        assertEquals("right", (awaitAnswer() as Answer).name)
        val body = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("smarap", body.getString(StringDecoder.decode("")))

        server.enqueue(MockResponse().setResponseCode(500))
        AnswerHandler().execute(RuntimeEnvironment.getApplication(), server.url("/api").toString(), "params", callback())
        assertTrue(awaitAnswer().toString().startsWith("fail:"))
    }

    @Test
    fun bidRequestPostsTheProtobufRequestToTheDefaultServer() {
        System.setProperty("sdk.server", server.url("/").toString())
        val resp = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("r1")
            .setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setLlsid(9)).build()
        server.enqueue(MockResponse().setBody(Buffer().write(resp.toByteArray())))
        val client = KuaishouBiddingClient.getInstance()
        // The client's sourceId reflects the sdk.server property set just above.
        assertEquals(server.url("/").toString(), client.sourceId)

        client.requestBid("token", "42", "extra", callback())
        assertEquals(resp, awaitAnswer())
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val req = KuaiShouS2SBiddingBean.Req.parseFrom(request.body.readByteArray())
        // The token goes out Base64-encoded and the position id string is parsed to a long.
        assertEquals(Base64.getEncoder().encodeToString("token".toByteArray()), req.sdkToken)
        assertEquals(42L, req.getAdImpInfo(0).posId)

        server.enqueue(MockResponse().setResponseCode(500))
        client.requestBid("token", "42", "extra", callback())
        assertTrue(awaitAnswer().toString().startsWith("fail:"))
    }

    @Test
    fun directBidRequestFailureReachesOnFail() {
        // With direct bidding on and no response queued, the request must still end in onFail.
        System.setProperty("sdk.directBidding", "true")
        KuaishouBiddingClient.getInstance().requestBid("token", "42", "extra", callback())
        assertTrue(awaitAnswer().toString().startsWith("fail:"))
    }
}
