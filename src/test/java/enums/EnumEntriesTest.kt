/*
 * Tests the list that of() builds from an enum's values array: access by position, membership and
 * index searches, and range checks at both ends. The third test passes a constant of another enum
 * whose ordinal, 0, falls inside the list's range. This shows that membership compares the
 * constant itself and not just its ordinal.
 */
package enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private enum class Fruit { APPLE, PEAR, PLUM }
/**
 * HAMMER has ordinal 0, which is a valid position among Fruit's three entries, 0 to 2.
 */
private enum class Tool { HAMMER }

@RunWith(RobolectricTestRunner::class)
class EnumEntriesTest {

    @Test
    fun entriesAreFoundByOrdinal() {
        val fruits = of(Fruit.values())

        assertEquals(3, fruits.size)
        assertEquals(Fruit.PEAR, fruits[1])
        assertTrue(Fruit.PLUM in fruits)
        assertEquals(2, fruits.indexOf(Fruit.PLUM))
        assertEquals(2, fruits.lastIndexOf(Fruit.PLUM))
    }

    @Test
    fun indexOutOfRangeThrows() {
        val fruits = of(Fruit.values())

        assertThrows(IndexOutOfBoundsException::class.java) { fruits[3] }
        assertThrows(IndexOutOfBoundsException::class.java) { fruits[-1] }
    }

    @Test
    fun foreignConstantWithFittingOrdinalIsNotAnEntry() {
        // Typing the list as List<Enum<*>> lets a Tool constant be passed to contains and indexOf.
        val fruits: List<Enum<*>> = of(Fruit.values())

        assertFalse(Tool.HAMMER in fruits)
        assertEquals(-1, fruits.indexOf(Tool.HAMMER))
        assertEquals(-1, fruits.lastIndexOf(Tool.HAMMER))
    }
}
