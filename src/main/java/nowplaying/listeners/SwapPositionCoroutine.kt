/*
 * Saves the reordered queue through the repository and reloads both the view model's list and the
 * provider's items. It then posts the from and to positions as an IntPair.
 */
package nowplaying.listeners

import app.model.wrapper.IntPair
import app.music.library.Song
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

internal suspend fun NowPlayingActivityViewModel.swapPosition(
    newList: ArrayList<Song>,
    fromPosition: Int,
    toPosition: Int
) {
    mRepository.reorderQueue(newList)
    
    loadAllSongNowPlaying()
    allMusicProvider.refreshNowPlaying()
    EventBus.getDefault().post(IntPair(fromPosition, toPosition))
}
