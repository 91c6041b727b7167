/*
 * Shows the device's songs so they can be added to a playlist. newInstance stores the playlist id
 * in the arguments, and setup copies it onto the view model. On the first resume the full load
 * starts, and viewModel.songs feeds the adapter. A query from the activity-scoped
 * AddSongToPlaylistViewModel filters viewModel.playlistSongs and posts the result through
 * mutableSongs. Tapping a row launches AddOrRemoveSongCoroutine for that song.
 */
package app.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ui.playback.BaseViewBindingFragment
import com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistViewModel
import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel
import app.extensions.CoroutineLauncher
import databinding.FragmentAddPlaylistOfflineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.playlist.ui2.PlaylistAdapter
import app.music.library.Song
import app.resource.ResourceData
import java.util.Locale

class OfflineSongsFragment : BaseViewBindingFragment<FragmentAddPlaylistOfflineBinding>() {

    private val viewModel: OfflineViewModel by viewModel()
    private val adapter: PlaylistAdapter by lazy { PlaylistAdapter() }
    private lateinit var mActivityViewModel: AddSongToPlaylistViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddPlaylistOfflineBinding =
        FragmentAddPlaylistOfflineBinding.inflate(layoutInflater, container, false)

    override fun setupListeners() {
        // Falls back to -1 when no argument was supplied.
        viewModel.currentIndex = arguments?.getInt("ARG_PLAYLIST_ID", -1) ?: -1
        viewModel.songs.observe(viewLifecycleOwner) {
            // A result whose data is null, such as a loading state, shows an empty list.
            adapter.setItems(it.data ?: mutableListOf<Song>())
        }
        mActivityViewModel.query.observe(viewLifecycleOwner) {
            // A query is applied only once viewModel.loaded is true. Earlier queries are dropped.
            if (viewModel.loaded) {
                // A blank query restores the full list. Otherwise matching is a case-insensitive
                // substring test on title or artist, and a null artist never matches. For example,
                // "Rock" matches the title "Soft rock".
                val data = if (it.isBlank()) {
                    viewModel.playlistSongs
                } else {
                    viewModel.playlistSongs.filter { song ->
                        song.title.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault())) ||
                            (song.artist?.lowercase(Locale.getDefault())?.contains(it.lowercase(Locale.getDefault())) ?: false)
                    }
                }
                viewModel.mutableSongs.postValue(ResourceData.success(data))
            }
        }
        adapter.onItemClick = { _, _, song ->
            CoroutineLauncher.launch(AddOrRemoveSongCoroutine(viewModel, song))
        }
    }

    override fun observeViewModel() {
        (viewBinding as FragmentAddPlaylistOfflineBinding).rcvSongs.run {
            layoutManager = LinearLayoutManager(this@OfflineSongsFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@OfflineSongsFragment.adapter
        }
    }

    override fun initViews() {
        // setupListeners reads mActivityViewModel, so it must be set before then or the lateinit
        // access throws. Using requireActivity shares the instance with the host activity.
        mActivityViewModel = ViewModelProvider(requireActivity()).get(AddSongToPlaylistViewModel::class.java)
    }

    override fun onFirstResume() {
        // Results reach the adapter through the viewModel.songs observer.
        CoroutineLauncher.launch(OfflineLoadAllSongsCoroutine(viewModel))
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(playlistId: Int) = OfflineSongsFragment().apply {
            arguments = android.os.Bundle().apply { putInt("ARG_PLAYLIST_ID", playlistId) }
        }
    }
}
