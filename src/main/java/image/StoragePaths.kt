package image

import android.os.Environment
import com.evlavia.player.application.MiMiApplication
import java.io.File

/**
 * Where downloads and cached thumbnails are kept: songs in a folder of the shared Music directory
 * (the downloaded list finds them there through MediaStore), thumbnails in the app's cache.
 */
object StoragePaths {
    @JvmStatic
    val directory: String
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MusicPlayer").absolutePath

    @JvmStatic
    fun downloadFolder(): String = directory

    @JvmStatic
    val cacheDir: String
        get() = MiMiApplication.appContext.cacheDir.absolutePath
}
