/*
 * current is created once, at first use, as an anonymous subclass of AndroidThrowableSuppressor.
 */
package platform

import ext.throwable.ThrowableSuppressor
import ext.throwable.android.AndroidThrowableSuppressor

/**
 * The platform's concrete implementations: suppressed exceptions and the default random source.
 */
internal object Platforms {
    val current: ThrowableSuppressor = object : AndroidThrowableSuppressor() {}
}
