package image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.evlavia.player.R
import artwork.ArtworkSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import app.util2.StackTraceUtils

/**
 * A utility object for loading images using Glide with support for custom configurations,
 * such as placeholders, decode formats, scaling and callbacks.
 *
 * Provides methods to load images dynamically while handling edge cases gracefully.
 */
object ImageLoader {
    @JvmField
    val instance = this

    // The Java forms of loadImage and loadImageModel: the loader first, then every parameter, then
    // a mask in which a set bit n leaves parameter n (counted from activity) at its default.
    @JvmStatic
    fun loadImage(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, url: String,
                  height: Int, width: Int, color: Int, scale: Boolean, isUri: Boolean, opaque: Boolean,
                  onSuccess: ((Bitmap?, Boolean) -> Unit)?, onSuccess2: ((Bitmap?, Boolean, String) -> Unit)?,
                  isFallbackIfBitmapNull: Boolean, placeholderUrl: Int?, mask: Int) {
        fun set(bit: Int) = mask and (1 shl bit) != 0
        loader.loadImage(activity, if (set(1)) null else placeholder, image, url,
            if (set(4)) Int.MIN_VALUE else height, if (set(5)) Int.MIN_VALUE else width, if (set(6)) R.color.white else color,
            if (set(7)) true else scale, if (set(8)) false else isUri, if (set(9)) false else opaque,
            if (set(10) || onSuccess == null) { _, _ -> } else onSuccess,
            if (set(11) || onSuccess2 == null) { _, _, _ -> } else onSuccess2,
            if (set(12)) false else isFallbackIfBitmapNull, if (set(13)) null else placeholderUrl)
    }

    @JvmStatic
    @JvmName("loadImage\$default")
    fun loadImageDefault(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, url: String,
                         height: Int, width: Int, color: Int, scale: Boolean, isUri: Boolean, opaque: Boolean,
                         onSuccess: ((Bitmap?, Boolean) -> Unit)?, onSuccess2: ((Bitmap?, Boolean, String) -> Unit)?,
                         isFallbackIfBitmapNull: Boolean, placeholderUrl: Int?, mask: Int) =
        loadImage(loader, activity, placeholder, image, url, height, width, color, scale, isUri, opaque, onSuccess, onSuccess2,
            isFallbackIfBitmapNull, placeholderUrl, mask)

    @JvmStatic
    @JvmName("loadImg\$default")
    fun loadImgDefault(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, url: String,
                       height: Int, width: Int, color: Int, scale: Boolean, isUri: Boolean, opaque: Boolean,
                       onSuccess: ((Bitmap?, Boolean) -> Unit)?, onSuccess2: ((Bitmap?, Boolean, String) -> Unit)?,
                       isFallbackIfBitmapNull: Boolean, placeholderUrl: Int?, mask: Int) =
        loadImage(loader, activity, placeholder, image, url, height, width, color, scale, isUri, opaque, onSuccess, onSuccess2,
            isFallbackIfBitmapNull, placeholderUrl, mask)

    @JvmStatic
    fun loadImageModel(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, artSource: ArtworkSource,
                       height: Int, width: Int, color: Int, scale: Boolean, opaque: Boolean, placeholderUrl: Int?, mask: Int) {
        fun set(bit: Int) = mask and (1 shl bit) != 0
        loader.loadImageModel(activity, if (set(1)) null else placeholder, image, artSource,
            if (set(4)) Int.MIN_VALUE else height, if (set(5)) Int.MIN_VALUE else width, if (set(6)) R.color.white else color,
            if (set(7)) true else scale, if (set(8)) false else opaque, if (set(9)) null else placeholderUrl)
    }

    @JvmStatic
    @JvmName("loadImageModel\$default")
    fun loadImageModelDefault(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, artSource: ArtworkSource,
                              height: Int, width: Int, color: Int, scale: Boolean, opaque: Boolean, placeholderUrl: Int?, mask: Int) =
        loadImageModel(loader, activity, placeholder, image, artSource, height, width, color, scale, opaque, placeholderUrl, mask)

    @JvmStatic
    @JvmName("loadArtwork\$default")
    fun loadArtworkDefault(loader: ImageLoader, activity: Context?, placeholder: ProgressBar?, image: ImageView, artSource: ArtworkSource,
                           height: Int, width: Int, color: Int, scale: Boolean, opaque: Boolean, placeholderUrl: Int?, mask: Int) =
        loadImageModel(loader, activity, placeholder, image, artSource, height, width, color, scale, opaque, placeholderUrl, mask)


    /**
     * Loads an image into an ImageView using Glide with configurable options.
     *
     * @param activity       The context for Glide; nothing is loaded when null.
     * @param placeholder    Optional ProgressBar (not passed on to the listener).
     * @param image          Target ImageView where the image will be displayed.
     * @param url            The URL or URI of the image to load.
     * @param height         Height of the image (default: original size).
     * @param width          Width of the image (default: original size).
     * @param color          Color resource ID for the request, or -1 for none (default: `R.color.white`).
     * @param scale          Whether to apply the scaling transformation (default: true).
     * @param isUri          If true, treats `url` as a local URI (default: false).
     * @param opaque         If true, prefers ARGB_8888, otherwise RGB_565 (default: false).
     * @param onSuccess      Success callback (default: no-op).
     * @param onSuccess2     Success callback that also receives the url (default: no-op).
     * @param isFallbackIfBitmapNull Passed on to the request listener (default: false).
     * @param placeholderUrl Optional drawable resource for the request (default: none).
     */
     fun loadImage(
        activity: Context?,
        placeholder: ProgressBar?,
        image: ImageView,
        url: String,
        height: Int = Int.MIN_VALUE,
        width: Int = Int.MIN_VALUE,
        color: Int = R.color.white,
        scale: Boolean = true,
        isUri: Boolean = false,
        opaque: Boolean = false,
        onSuccess: (bitmap: Bitmap?,isGif: Boolean) -> Unit = {_,_ ->},
        onSuccess2: (bitmap: Bitmap?,isGif: Boolean,_url: String) -> Unit = {_,_,_ -> },
        isFallbackIfBitmapNull: Boolean = false,
        @DrawableRes placeholderUrl:Int? =null
    ) {
        // With a null context nothing is requested and neither success callback runs.
        if (activity != null) {
                // Int.MIN_VALUE for width and height is Glide's original-size value, so override
                // keeps the source dimensions by default. RGB_565 uses 2 bytes per pixel against 4
                // for ARGB_8888, so a 1000x1000 image takes 2 MB instead of 4 MB.
                val requestOpts = Glide.with(activity)
                    .asBitmap()
                    .format(if (opaque) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565)
                    .timeout(10000)
                    .thumbnail(0.1f)
                    .override(width, height)
            // -1 means no colour resource; any other value is passed on as given.
            if (color != -1) requestOpts.placeholder(color)
            placeholderUrl?.let { requestOpts.error(it) }
            if (scale) requestOpts.centerCrop()

            // The listener gets the same options, url and target view as the request. Its
            // ProgressBar is always null, so the placeholder argument never reaches it.
            val requestBuilder = requestOpts.listener(GlideImageListener(
                placeholder = null,
                activity = activity,
                opaque = opaque,
                width = width,
                height = height,
                color =color,
                placeholderUrl=placeholderUrl,
                scale = scale,
                callbackSuccess = onSuccess,
                callbackSuccessUrl = onSuccess2,
                url = url,
                isFallbackIfBitmapNull = isFallbackIfBitmapNull,
                isUri = isUri,
                image = image
            )).diskCacheStrategy(DiskCacheStrategy.DATA)

            // Load either a parsed URI or the plain string
           if (isUri) requestBuilder.load(Uri.parse(url))
                else requestBuilder.load(url)
            // into() starts the request with the model set just above and replaces any earlier
            // Glide request on this ImageView.
            requestBuilder.into(image)
        }

    }

    /**
     * Uses the same request options as loadImage, but the model is the ArtworkSource itself and no
     * success callbacks are taken.
     */
    fun loadImageModel(
        activity: Context?,
        placeholder: ProgressBar?,
        image: ImageView,
        artSource: ArtworkSource,
        height: Int = Int.MIN_VALUE,
        width: Int = Int.MIN_VALUE,
        color: Int = R.color.white,
        scale: Boolean = true,
        opaque: Boolean = false,
        @DrawableRes placeholderUrl:Int? =null
    ) {
        if (activity != null) {
            val requestOpts = Glide.with(activity)
                .asBitmap()
                .format(if (opaque) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565)
                .timeout(10000)
                .thumbnail(0.1f)
                .override(width, height)
            if (color != -1) requestOpts.placeholder(color)
            placeholderUrl?.let { requestOpts.error(it) }
            if (scale) requestOpts.centerCrop()

            val requestBuilder = requestOpts.listener(GlideArtworkListener(
                placeholder = null,
                activity = activity,
                opaque = opaque,
                width = width,
                height = height,
                color =color,
                placeholderUrl=placeholderUrl,
                scale = scale,
                artSource = artSource,
                image = image
            )).diskCacheStrategy(DiskCacheStrategy.DATA)

            requestBuilder.load(artSource)
            requestBuilder.into(image)

        }

    }

    /**
     * Fetches a Bitmap synchronously from a URL using Glide.
     *
     * @param context The context required by Glide.
     * @param url     The image URL to fetch.
     * @return        The loaded Bitmap, or null if an error occurs.
     */
    suspend fun fetchBitmap(context: Context?, url: String): Bitmap? {
        if (context != null) {
            try {
                // submit() only starts the load, bounded to 200x200 pixels; this thread waits for
                // nothing until get().
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .timeout(5000)
                    .error(R.drawable.iconx_app_notifi)
                    .load(url)
                    .submit(200,200)

                // get() blocks the calling thread even inside a suspend function, so this must run
                // off the main thread. Glide rejects a blocking get on the main thread while the
                // load is pending, which ends in the generic catch and a null result.
                return futureTarget.get() // This blocks and returns the Bitmap
            } catch (e: GlideException) {
                e.message
                val st = Throwable().stackTrace[1]
            } catch (e: InterruptedException) {
                e.message
                val st = Throwable().stackTrace[1]
            } catch (e: ExecutionException) {
                e.message
                val st = Throwable().stackTrace[1]
            }
            catch (e: Exception) {
                val st = StackTraceUtils.getStackTrace2(e)[1]
            }
        }
        // Reached for a null context and for every failure, so callers cannot tell why no bitmap
        // came back.
        return null
    }

    suspend fun saveBitmapToCache(activity: Context?, url: String, cacheFile: File): Boolean {
        // A failed fetch returns false before any file or directory is touched.
        val bitmap=fetchBitmap(activity, url) ?: return false
        return try {
            // parentFile is null for a bare file name, and then no directories are made. If mkdirs
            // fails, opening the stream throws and false is returned.
            cacheFile.parentFile?.let {
                if (!it.exists()) it.mkdirs()
            }
            // Overwrites any existing file, and use closes the stream even if compress throws. PNG
            // is lossless, so the quality value of 100 has no effect.
            FileOutputStream(cacheFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            true // Successfully saved
        } catch (e: IOException) {
            e.printStackTrace()
            false // Failed to save
        }
    }




}
