/*
 * Every option except rename launches one view model call through CoroutineLauncher with the
 * playlistInfo it receives; rename first asks for the name in a dialog.
 */
package app.playlist

import app.extensions.CoroutineLauncher
import app.ui.PlaylistOptionsDialog

/**
 * Carries out the row picked in a playlist's options sheet through the playlist tab's view model.
 */
class PlaylistOptionsCallback(
    private val handler: PlaylistItemOptionsHandler,
    private val item: PlaylistInfo
) : PlaylistOptionsDialog.PlaylistOptionsListener {
    /**
     * A getter, so the view model is looked up from the handler's owner on each call rather than
     * captured once.
     */
    private val viewModel get() = handler.owner.getPlaylistViewModel()

    override fun onAddToQueue(playlistInfo: PlaylistInfo) {
        CoroutineLauncher.launch { viewModel.addPlaylistToQueue(playlistInfo) }
    }

    override fun onMoveDown(playlistInfo: PlaylistInfo) {
        CoroutineLauncher.launch { viewModel.moveDown(playlistInfo) }
    }

    override fun onMoveUp(playlistInfo: PlaylistInfo) {
        CoroutineLauncher.launch { viewModel.moveUp(playlistInfo) }
    }

    override fun onRemove(playlistInfo: PlaylistInfo) {
        CoroutineLauncher.launch { viewModel.deletePlaylist(playlistInfo) }
    }

    // Asks for the new name.
    override fun onRename(playlistInfo: PlaylistInfo) {
        val dialog = RenamePlaylistDialog(handler.owner.requireContext())
        // The rename is launched only from the dialog's confirm, with the name it passes back.
        dialog.onConfirm = { name -> CoroutineLauncher.launch { viewModel.renamePlaylist(playlistInfo, name) }; Unit }
        dialog.show()
    }
}
