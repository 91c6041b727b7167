package app.repository

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import com.evlavia.player.ui.displaybase.BaseViewModel

/**
 * Keeps a view model's playback position current: every 100 ms, while the model is active, it
 * posts where the song is now (the last reported position, plus the time played since then).
 */
class InitialStateTask(private val viewModel: BaseViewModel) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        val state = viewModel.playbackState
        var current = state.position
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            current += ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
        }
        if (viewModel.position.value != current) viewModel.position.postValue(current)
        if (viewModel.isActive) handler.postDelayed(this, 100)
    }
}
