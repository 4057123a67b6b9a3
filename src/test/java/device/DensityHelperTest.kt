/*
 * Checks that dpToPx rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 px, which is
 * expected as 28.
 */
package device

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DensityHelperTest {

    @Test
    fun dpToPxRoundsToTheNearestPixel() {
        val app = RuntimeEnvironment.getApplication()
        app.resources.displayMetrics.density = 2.75f

        assertEquals(28, DensityHelper.dpToPx(app, 10f))
    }
}
