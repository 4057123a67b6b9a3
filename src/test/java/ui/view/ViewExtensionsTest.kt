/*
 * Checks that the ViewGroup inflate extension gives the new view layout params of the parent's
 * type, as inflating with a root but attachToRoot false would, while leaving the view unattached
 * and the parent empty.
 */
package ui.view

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    @Test
    fun inflateGivesParentLayoutParamsWithoutAttaching() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val view = parent.inflate(android.R.layout.simple_list_item_1)

        assertTrue(view is TextView)
        assertTrue(view.layoutParams is FrameLayout.LayoutParams)
        assertNull(view.parent)
        assertEquals(0, parent.childCount)
    }
}
