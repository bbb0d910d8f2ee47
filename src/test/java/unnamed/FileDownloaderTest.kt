/*
 * Drives the downloader against a local MockWebServer and a temporary cache folder, collecting
 * callback answers in a blocking queue since they arrive asynchronously. The tests cover one fetch
 * shared by concurrent callers, answers from the cache, no file left after failures, and a
 * background refresh of a cached file.
 */
package unnamed

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    /**
     * Port 0 lets the OS pick a free port, which server.url() then reports.
     */
    private val server = MockWebServer().also { it.start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val folder = Files.createTempDirectory("cache").toFile()
    private val downloader = FileDownloader(CacheStore(folder))
    private val answers = LinkedBlockingQueue<String>()
    private val callback = object : ResultCallback<String> {
        override fun onSuccess(result: String) { answers.add("ok:$result") }
        override fun onFail(errorMsg: String?) { answers.add("fail:$errorMsg") }
    }

    @After
    fun stop() {
        server.shutdown()
        folder.deleteRecursively()
    }

    /**
     * Returns null after ten seconds with no answer, so a missing callback fails an assertion
     * instead of hanging.
     */
    private fun next() = answers.poll(10, TimeUnit.SECONDS)

    @Test
    fun downloadFetchesIntoTheCacheOnceForEveryWaitingCallerAndThenAnswersTheCachedFile() {
        // The 300 ms body delay keeps the first fetch in flight while the second call arrives, so
        // both callers must share one request.
        server.enqueue(MockResponse().setBody("served bytes").setBodyDelay(300, TimeUnit.MILLISECONDS))
        val url = server.url("/flower.png").toString()
        downloader.download("flower", url, callback)
        downloader.download("flower", url, callback)

        val path = File(folder, "flower").absolutePath
        assertEquals("ok:$path", next())
        assertEquals("ok:$path", next())
        assertEquals("served bytes", File(path).readText())
        downloader.download("flower", url, callback)
        // Polling without a wait shows a cached file is answered before download returns, and the
        // next 300 ms must bring no second answer.
        assertEquals("ok:$path", answers.poll())
        assertNull(answers.poll(300, TimeUnit.MILLISECONDS))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun downloadReportsAnErrorStatusADroppedBodyOrAFailingServerAndCachesNothing() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))
        server.enqueue(MockResponse().setBody("x".repeat(100_000)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val url = server.url("/gone").toString()
        // The first pass gets the 404, the second a connection dropped mid-body; neither may leave
        // a file under the key.
        repeat(2) {
            downloader.download("gone", url, callback)
            assertEquals(true, next()?.startsWith("fail:"))
            assertFalse(File(folder, "gone").exists())
        }
        // With the server down the connection itself fails, which must also reach onFail.
        server.shutdown()
        downloader.download("gone", url, callback)
        assertEquals(true, next()?.startsWith("fail:"))
    }

    @Test
    fun refreshIfStaleFetchesAgainOnlyOutsideTheDebounceWindow() {
        File(folder, "flower").writeText("stale")
        server.enqueue(MockResponse().setBody("fresh"))
        val url = server.url("/flower.png").toString()
        downloader.refreshIfStale("flower", url)
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS))
        val deadline = System.currentTimeMillis() + 10_000
        // The refresh writes in the background, so the file is polled for up to ten seconds.
        while (runCatching { File(folder, "flower").readText() }.getOrNull() != "fresh" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("fresh", File(folder, "flower").readText())

        downloader.refreshIfStale("flower", url)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertEquals("fresh", File(folder, "flower").readText())
    }
}
