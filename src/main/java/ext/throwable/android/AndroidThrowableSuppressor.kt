/*
 * Reads the Android SDK level by reflection and uses it to choose between a direct
 * Throwable.addSuppressed call and the base class's reflective call.
 */
package ext.throwable.android

import android.os.Build
import ext.throwable.ThrowableSuppressor

internal abstract class AndroidThrowableSuppressor : ThrowableSuppressor() {
    private object SdkVersion {
        @Suppress("Deprecation")
        val SDK_INT = try {
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    fun isAtLeastSdk(sdk: Int): Boolean {
        // An unknown level counts as new enough, so a null SDK_INT makes this return true for any
        // sdk.
        return SdkVersion.SDK_INT == null || SdkVersion.SDK_INT >= sdk
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
