/*
 * configure returns a new RequestOptions on every call. withTransform wraps any other bitmap
 * transformation and leaves the disk cache at Glide's default.
 */
package image

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options of the product images.
 */
class ImageRequestOptions {

    /** Rounded corners, as the product lists draw them, and every size kept in the disk cache. */
    fun configure(): RequestOptions {
        // The corner radius of 30 is in pixels, so it does not scale with screen density.
        return RequestOptions().transform(RoundedCorners(30)).diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    companion object {
        fun withTransform(transformation: Transformation<Bitmap>): RequestOptions {
            return RequestOptions.bitmapTransform(transformation)
        }
    }
}
