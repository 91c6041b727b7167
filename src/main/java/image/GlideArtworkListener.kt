/*
 * A Glide RequestListener for artwork requests. Both outcomes only hide the optional progress bar
 * and return false, so Glide itself then puts the loaded bitmap, or the request's error drawable,
 * into the target.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import artwork.ArtworkSource
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The listener of ImageLoader.loadImageModel: it hides the progress view; a song without artwork
 * keeps the request's error drawable.
 */
class GlideArtworkListener(
    val placeholder: ProgressBar?,
    val activity: Context,
    val opaque: Boolean,
    val width: Int,
    val height: Int,
    val color: Int,
    val placeholderUrl: Int?,
    val scale: Boolean,
    val artSource: ArtworkSource,
    val image: ImageView
) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        placeholder?.visibility = View.GONE
        // Returning false leaves the failure to Glide, which then shows the error drawable if the
        // request set one. Returning true would leave the target unchanged.
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        placeholder?.visibility = View.GONE
        return false
    }
}
