/*
 * Gives player screens shared song actions: play a song next, append it to the queue, put it in a
 * newly created playlist, or replace the queue with a list. Each action runs in a
 * CoroutineLauncher coroutine and writes through repository or songRepository. It then posts an
 * EventBus event so views reload, and reports progress on the LiveData fields with postValue,
 * which works from the background coroutine.
 */
package com.evlavia.player.ui

import app.extensions.CoroutineLauncher
import playback.database.entity.PlaylistEntity
import app.music.library.Song
import app.model.wrapper.CreatePlaylistEvent as NewPlaylistEvent
import events.UpdateAndPlayFirstEvent as PlayAllEvent
import app.model.wrapper.SingleSongHolder
import app.model.wrapper.SongHolder
import app.repository.BaseRepository
import androidx.lifecycle.MutableLiveData as MutableLiveData2
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.resource.ResourceData
import service.MusicServiceConnection
import app.util2.SongMapper
import app.util2.mapToSongPlaylist
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.ui.displaybase.BaseViewModel
import org.greenrobot.eventbus.EventBus

abstract class BasePlayerViewModel(
    mBaseRepository: BaseRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BaseViewModel(mMusicServiceConnection) {
    open val repository: BaseRepository = mBaseRepository

    /**
     * Gets loading and then success(song) from the play-next and queue actions.
     */
    @JvmField
    val songResult: MutableLiveData2<ResourceData<Song>> = MutableLiveData2()
    /**
     * Gets only success(true), and only after both the playlist and its song row are stored.
     */
    @JvmField
    val playlistResult: MutableLiveData2<ResourceData<Boolean>> = MutableLiveData2()
    @JvmField
    val songState: MutableLiveData3<ResourceData<Song>> = MutableLiveData3()
    @JvmField
    val booleanState: MutableLiveData3<Boolean> = MutableLiveData3()

    init {
        // stack trace element is looked up but never used
        val element = Throwable().stackTrace[1]
    }

    /**
     * Inserts the song right after the recently played song in the current item list, then
     * rewrites the whole list. For example, with items [A, B, C] and B as the recent song, the
     * index is 1, so the song goes in at 2, giving [A, B, song, C].
     */
    fun addSongToPlayNext(song: Song) {
        CoroutineLauncher.launch {
            val currentPlayingSongPosition = PreferenceStore.instance.recentSong
            // With no recent song, the song is played at once and no loading state is posted.
            if (currentPlayingSongPosition == null) {
                playNewMedia(song)
                return@launch
            }
            songResult.postValue(ResourceData.loading())
            // A copy is taken so that the insert does not touch the repository's own list.
            val listSongs = songRepository.items.toMutableList()
            val indexToInsert = listSongs.indexOfFirst { it.id == currentPlayingSongPosition.id }
            // If the recent song is no longer in the list, the song is appended to the queue
            // instead.
            if (indexToInsert < 0) {
                addSongToQueue(song)
                return@launch
            }

            song.dateAdded = System.currentTimeMillis()
            listSongs.add(indexToInsert + 1, song)
            songRepository.insertAndRefreshAll(ArrayList(listSongs))

            EventBus.getDefault().post(SongHolder(song))
            songResult.postValue(ResourceData.success(song))
        }
    }

    /**
     * Maps the song to a now-playing record, inserts it, and refreshes now-playing. The event
     * carries the mapped record, while songResult carries the original song.
     */
    fun addSongToQueue(song: Song) {
        CoroutineLauncher.launch {
            songResult.postValue(ResourceData.loading())
            val playerMusic = SongMapper.toNowPlaying(song)
            repository.db().insertMedia(playerMusic, false)
            songRepository.refreshNowPlaying()
            EventBus.getDefault().post(SingleSongHolder(playerMusic))
            songResult.postValue(ResourceData.success(song))
        }
    }

    /**
     * Creates a playlist with the given name, using "" for null, and stores the song in it. The
     * Long id returned by the insert is narrowed to Int for the song lookups.
     */
    fun createNewPlaylist(song: Song, namePlaylist: String?) {
        CoroutineLauncher.launch {
            val playlistId =
                repository.insertPlaylist(
                    PlaylistEntity(
                        0,
                        namePlaylist ?: "",
                        "",
                        "",
                        System.currentTimeMillis()
                    )
                ).toInt()
            val existSong =
                repository.db().playlistDao().getPlaylistSong(song.mediaId, playlistId)
            // If a row already links this mediaId to the new playlist, its id is reused; otherwise
            // 0 is passed.
            val songPlaylistId = existSong?.id ?: 0

            // convert to playlistSong
            val playlistSong =
                song.mapToSongPlaylist(songPlaylistId, playlistId, System.currentTimeMillis())
            repository.db().playlistDao().insertPlaylistSong(playlistSong)

            playlistResult.postValue(ResourceData.success(true))
            // -- notify to view reload data
            EventBus.getDefault().post(NewPlaylistEvent())
        }
    }

    // The song actions under the names the screens' option listeners call.
    fun addNext(song: Song) = addSongToPlayNext(song)
    /**
     * Each of these names forwards to one of the three actions above.
     */
    fun playNext(song: Song) = addSongToPlayNext(song)
    fun addToPlayingList(song: Song) = addSongToQueue(song)
    fun addToQueue(song: Song) = addSongToQueue(song)
    fun addToNewPlaylist(song: Song, name: String?) = createNewPlaylist(song, name)
    fun addToPlaylist(song: Song, name: String?) = createNewPlaylist(song, name)
    fun addSongToNewPlaylist(song: Song, name: String?) = createNewPlaylist(song, name)

    fun playAllSong(allSong: List<Song>) {
        CoroutineLauncher.launch {
            // An empty list returns early, so the current queue is not cleared.
            if (allSong.isEmpty()) return@launch

            // delete all now playing
            repository.db().playlistDao().clearNowPlaying()
            // adding all item to now playing
            repository.addAllNowPlaying(allSong)
            // refresh now playing
            songRepository.refreshNowPlaying()
            EventBus.getDefault().post(PlayAllEvent())
        }
    }

}
