/*
 * Base helper that supplies a thread-based random source and attaches suppressed exceptions. The
 * Throwable methods are looked up by reflection, and addSuppressed does nothing when the lookup
 * found no method.
 */
package ext.throwable

import app.random.RandomSource
import app.random.ThreadRandomProvider

internal abstract class ThrowableSuppressor {
    // Resolved by reflection; null when the runtime lacks the method
    private object SuppressedMethods {
        /**
         * Picks the overload whose only parameter is Throwable.
         */
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun defaultRandom(): RandomSource = ThreadRandomProvider()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
