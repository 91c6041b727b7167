/*
 * A Glide RequestListener that passes a loaded bitmap to two callbacks: callbackSuccess gets the
 * bitmap and a flag, and callbackSuccessUrl also gets url. Both outcomes hide the optional
 * progress bar and return false, so Glide still updates the target after the callbacks have run.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports the bitmap that ImageLoader.loadImage loaded to its callbacks. On a failure the request's
 * error drawable stays, and with isFallbackIfBitmapNull the callbacks hear of it with a null bitmap.
 */
class GlideImageListener(
    val placeholder: ProgressBar?,
    val activity: Context,
    val opaque: Boolean,
    val width: Int,
    val height: Int,
    val color: Int,
    val placeholderUrl: Int?,
    val scale: Boolean,
    val callbackSuccess: (Bitmap?, Boolean) -> Unit,
    val callbackSuccessUrl: (Bitmap?, Boolean, String) -> Unit,
    val url: String,
    val isFallbackIfBitmapNull: Boolean,
    val isUri: Boolean,
    val image: ImageView
) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        placeholder?.visibility = View.GONE
        // Without isFallbackIfBitmapNull, a failure reaches neither callback, so a caller waiting
        // for a bitmap hears nothing.
        if (isFallbackIfBitmapNull) {
            callbackSuccess(null, false)
            callbackSuccessUrl(null, false, url)
        }
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        placeholder?.visibility = View.GONE
        // Both callbacks run in this order with the flag false, before Glide sets the bitmap on
        // the image. resource may be null, as its parameter type allows.
        callbackSuccess(resource, false)
        callbackSuccessUrl(resource, false, url)
        return false
    }
}
