package com.evlavia.player.ui.uisuggestion

import app.music.library.Song
import song.options.SongOptionsDialog

/**
 * Options listener that runs one action for every option picked; the search screen uses it to
 * close the sheet.
 */
class OptionActionListener(private val action: () -> Unit) : SongOptionsDialog.OptionsListener {
    override fun addToPlaylist(mCurSong: Song) = action()
    override fun share(curSong: Song) = action()
    override fun addToPlayingList(mCurSong: Song) = action()
    override fun equalizer() = action()
    override fun removeFromPlaylist(mCurSong: Song) = action()
    override fun addNext(mCurSong: Song) = action()
    override fun delete(mCurSong: Song) = action()
    override fun download(mCurSong: Song) = action()
    override fun sleepTimer() = action()
}
