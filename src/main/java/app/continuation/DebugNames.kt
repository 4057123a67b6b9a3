/*
 * Short class names for toString; anonymous classes give an empty name.
 */
package app.continuation

internal object DebugNames {
    /** The simple name of [value]'s class, for toString. */
    fun className(value: Any): String = value::class.java.simpleName
}
