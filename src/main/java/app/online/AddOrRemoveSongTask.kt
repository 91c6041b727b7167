/*
 * Applies one checkbox change of the add-songs screen: a checked song goes through the
 * repository's addToPlaylist, an unchecked one is deleted by the DAO using songId, which returns
 * mediaId. run only forwards to invoke.
 */
package app.online

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.music.library.Song
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel

class AddOrRemoveSongTask(private val viewModel: OnlineViewModel, private val song: Song, continuation: Continuation<*>? = null) : SuspendBlock() {
  override suspend fun run() = invoke()
  suspend operator fun invoke() {
    // viewModel.position is used as the playlist id; isChecked chooses add or remove.
    if (song.isChecked) viewModel.repository.addToPlaylist(viewModel.position, song)
    else
      viewModel.repository.mAppDatabase.dao().removeSongFromPlaylist(viewModel.position,
        song.songId)
  }
}
