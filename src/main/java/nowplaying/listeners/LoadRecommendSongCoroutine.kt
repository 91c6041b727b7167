/*
 * Fills the view model's allSongs with suggestions that are not already in the now-playing table,
 * then posts them as a success. When local is false they come from recent songs. Otherwise they
 * come from recommendations for qIdOrQuery, mapped to songs.
 */
package nowplaying.listeners

import app.resource.ResourceData
import app.util2.mapToSong as mapRemoteToSong
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel

internal suspend fun NowPlayingActivityViewModel.loadRecommendSong(local: Boolean, qIdOrQuery: String) {
    var counter = 0
    val limit = 10
    if (!local) {

        allSongs.clear()
        val remoteArray = mRepository.loadRecent()
        val playList = mRepository.database.dao().getNowPlayingList()
        for (remote in remoteArray) {
            val isInPlaying = playList.any { n -> n.mediaId == remote.mediaId }
            if (!isInPlaying) {
                // The counter starts at 0 and the check is counter <= limit, so counts 0 through
                // 10 pass and at most 11 songs are added.
                if (counter <= limit) {

                    counter += 1
                    allSongs.add(remote)
                }
            }
        }
        allSongsLiveData.postValue(ResourceData.factory.success(allSongs))
        return
    }



    allSongs.clear()


    var remoteArray = mRepository.loadRecommend(qIdOrQuery)
    // A null result falls back to the song cache, and that result is stored as the recommendation
    // for the same key.
    if (remoteArray == null) {
        remoteArray = songCache.findFromCache(qIdOrQuery)
        mRepository.cacheRecommend(qIdOrQuery, remoteArray)
    }
    val playList = mRepository.database.dao().getNowPlayingList()
    for (remote in remoteArray) {
        val isInPlaying = playList.any { it.mediaId == remote.id }
        if (!isInPlaying) {
            if (counter <= limit) {
                counter += 1
                allSongs.add(remote.mapRemoteToSong())
            }
        }
    }
    allSongsLiveData.postValue(ResourceData.factory.success(allSongs))
}
