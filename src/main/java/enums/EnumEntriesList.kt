/*
 * Read-only list view over an enum array. contains and indexOf skip scanning: they use the
 * constant's ordinal as its position and check identity there.
 */
package enums

import java.io.Serializable

class EnumEntriesList<E: Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        // Matches only if the exact constant sits at its ordinal, e.g. ordinal 2 with a different
        // constant stored at index 2 gives false.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        if (ordinal !in entries.indices || entries[ordinal] !== element) return -1
        return ordinal
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
