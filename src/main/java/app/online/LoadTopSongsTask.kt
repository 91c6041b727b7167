/*
 * Fetches the top chart through the repository and maps each result to a song marked with whether
 * it is already in the playlist at position. The songs are appended to the view model's list, the
 * list is posted as a success result, and search is enabled afterwards.
 */
package app.online

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.music.library.Song
import app.resource.ResourceData
import app.util2.mapToSong as mapRemoteToSong
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel

class LoadTopSongsTask(private val viewModel: OnlineViewModel, private val position: Int, continuation: Continuation<*>? = null) : SuspendBlock() {
  override suspend fun run() = invoke()
  suspend operator fun invoke() {
    viewModel.results.postValue(ResourceData.loading())
    val searchResults = viewModel.repository.getTrendingList()
    val temp = ArrayList<Song>()
    for (searchResult in searchResults) {
      val song = searchResult.mapRemoteToSong()
      song.inPlaylist = viewModel.repository.isSongInPlaylist(song.songId, position)
      temp.add(song)
    }
    // Songs are gathered in temp first, so the shared list is extended in one step, after every
    // membership lookup has finished.
    viewModel.songs.addAll(temp)
    viewModel.results.postValue(ResourceData.success(viewModel.songs))
    // Search is enabled only after the chart has been posted; if a call above throws, it stays
    // unchanged.
    viewModel.searchEnabled = true
  }
}
