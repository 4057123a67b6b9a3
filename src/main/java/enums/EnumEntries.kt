package enums

/**
 * Returns a new read-only [EnumEntriesList] backed by the given array.
 */
public fun <E : Enum<E>> of(entries: Array<E>): List<E> = EnumEntriesList(entries)
