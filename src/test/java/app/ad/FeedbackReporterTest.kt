/*
 * Tests FeedbackReporter.submitFeedback. Non-blank content is posted to /feedback with mobile and
 * content fields and ends in onSuccess. Whitespace-only content ends in onError with the message
 * "feedback content is empty", which is recorded as it arrives.
 */
package app.ad

import backend.BackendRule
import backend.BackendServer
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedbackReporterTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun feedbackIsSentAndAServerErrorReachesTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        val callback = object : ResultCallback {
            override fun onSuccess() { results += "sent" }
            override fun onError(msg: String) { results += msg }
        }
        FeedbackReporter().submitFeedback(app, "13800138000", "more fruit, please", callback)
        // The test waits after each submission, so the results list keeps call order and the first
        // entry belongs to the first call.
        awaitMain { results.size == 1 }
        FeedbackReporter().submitFeedback(app, "13800138000", " ", callback)
        awaitMain { results.size == 2 }

        assertEquals(listOf("sent", "feedback content is empty"), results)
        // Index 0 is the request from the first, successful submission.
        val sent = BackendServer.recorded("/feedback")[0]
        assertEquals("13800138000" to "more fruit, please", sent["mobile"].asString to sent["content"].asString)
    }
}
