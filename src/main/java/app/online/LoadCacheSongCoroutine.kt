/*
 * Re-checks each song already in the view model against the playlist at the view model's position,
 * updating its in-playlist flag, then posts the same list as a success result.
 */
package app.online

import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel
import app.resource.ResourceData

class LoadCacheSongCoroutine(private val viewModel: OnlineViewModel) {
  suspend operator fun invoke() {
    for (song in viewModel.songs) {
      song.inPlaylist = viewModel.repository
        .isSongInPlaylist(song.songId, viewModel.position)
    }

    viewModel.results.postValue(ResourceData.success(viewModel.songs))
  }
}
