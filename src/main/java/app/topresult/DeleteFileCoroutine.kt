package app.topresult

import android.app.RecoverableSecurityException
import android.media.MediaScannerConnection
import app.music.library.Song
import app.resource.ResourceData
import com.evlavia.player.application.MiMiApplication
import com.evlavia.player.ui.BasePlayerViewModel
import java.io.File

internal class DeleteFileCoroutine(
    private val viewModel: BasePlayerViewModel,
    private val song: Song
) {
    suspend operator fun invoke() {
        // Rows are removed by id and by path before the file is touched, so they are gone even if
        // the file deletion below fails.
        viewModel.repository.database.dao().deleteSongById(song.id)
        viewModel.repository.database.dao().deleteSongByPath(song.source)
        // The callback runs when the scan completes, after invoke may have returned; with a null
        // uri nothing is deleted and no state is posted.
        MediaScannerConnection.scanFile(
            MiMiApplication.appContext, arrayOf(song.source), null
        ) { path, uri ->
            if (uri != null) {
                try {
                    MiMiApplication.appContext.contentResolver.delete(uri, null,  null)
                    val file = File(path)
                    val deleted = file.delete()
                    logd("[$deleted]: ${file.path}")

                    loge("deleted file uri: $uri")

                    viewModel.songState.postValue(ResourceData.factory.success(song))
                } catch (e: RecoverableSecurityException) {
                    logd(e.message ?: "")
                    viewModel.songState.postValue(
                        ResourceData.factory.error(
                            data = song,
                            message = e.message ?: "",
                            exception = e
                        )
                    )
                }
            }
        }
    }
}
