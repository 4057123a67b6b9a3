/*
 * Verifies that MmkvStore keeps values across a second init. A string, an int, a boolean and an
 * object written through putObject are read back afterwards, the object as an equal Point via
 * getObject with its class. A removed key reads as an empty string, and storing null for an object
 * key makes getObject return null.
 */
package ad.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest {

    /**
     * A data class, so assertEquals compares the decoded object by its fields rather than by
     * identity.
     */
    data class Point(val x: Int, val y: Int)

    @Test
    fun valuesSurviveANewInit() {
        val app = RuntimeEnvironment.getApplication()
        MmkvStore.init(app)
        MmkvStore.putString("loginPhone", "13800000001")
        MmkvStore.putInt("userId", 10001)
        MmkvStore.putBoolean("isLogin", true)
        MmkvStore.putObject("curLocation", Point(3, 4))
        MmkvStore.putString("gone", "x")
        MmkvStore.removeKey("gone")

        MmkvStore.init(app)

        assertEquals("13800000001", MmkvStore.getString("loginPhone"))
        assertEquals(10001, MmkvStore.getInt("userId"))
        assertEquals(true, MmkvStore.getBoolean("isLogin"))
        assertEquals(Point(3, 4), MmkvStore.getObject("curLocation", Point::class.java))
        assertEquals("", MmkvStore.getString("gone"))
        MmkvStore.putObject("curLocation", null)
        assertNull(MmkvStore.getObject("curLocation", Point::class.java))
    }
}
