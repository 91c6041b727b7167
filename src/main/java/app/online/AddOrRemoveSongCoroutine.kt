package app.online

import app.music.library.Song
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel

class AddOrRemoveSongCoroutine(private val viewModel: OnlineViewModel, private val song: Song) {
  suspend operator fun invoke() {
    // viewModel.position is used as the playlist id; isChecked chooses add or remove.
    if (song.isChecked) viewModel.repository.addToPlaylist(viewModel.position, song)
    else
      viewModel.repository.mAppDatabase.dao().removeSongFromPlaylist(viewModel.position,
        song.songId)
  }
}
