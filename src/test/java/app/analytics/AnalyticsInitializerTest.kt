/*
 * Checks the analytics start-up sequence by reading the first word of each UMConfigure log entry.
 * Application start only pre-initialises. Once the privacy flag is stored, setup pre-initialises
 * again and then runs init, event processing and the policy grant, in that order.
 */
package app.analytics

import ad.util.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsInitializerTest {
    /**
     * Only the first word of each message is kept, so the steps are compared without any details
     * that follow.
     */
    private fun steps() = ShadowLog.getLogsForTag("UMConfigure").map { it.msg.substringBefore(" ") }

    @Test
    fun fullInitRunsOnceThePrivacyPolicyIsAccepted() {
        val app = RuntimeEnvironment.getApplication()
        // MainApplication's start pre-initialises only
        assertEquals(listOf("preInit"), steps())
        // stored as SplashActivity stores the user's consent
        PrefsStore(app, "").putValue("PrivacyPolicyAccepted", "1")
        AnalyticsInitializer().setup(app)
        assertEquals(listOf("preInit", "preInit", "init", "processEvent", "policyGrant"), steps())
    }
}
