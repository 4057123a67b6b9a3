package enums

import kotlin.enums.EnumEntries

/**
 * Returns a new [EnumEntries] instance backed by the given array.
 */
public fun <E : Enum<E>> of(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
