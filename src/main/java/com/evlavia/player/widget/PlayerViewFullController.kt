/*
 * Provides a full player controls view: it inflates a controls layout, sends button taps to
 * onPlayerAction and shows the playback position on a seek bar. Times arrive in milliseconds, but
 * the bar counts whole seconds. updateDuration and updateProgress divide by 1000, and seek
 * requests multiply back by 1000. While the user drags the thumb, isSeeking blocks updateProgress
 * so playback updates don't move it. The shuffle and repeat icons start from the values stored in
 * preferences.
 */
package com.evlavia.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import app.ui.binding.PlayerControlsBinding
import com.evlavia.player.R
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import app.util2.formatDuration
import kotlinx.coroutines.delay
import app.ui.BasePlayerView
import app.extensions.CoroutineLauncher
import app.extensions.setOnClick as onClick
import app.extensions.setVisible as setVisibleOrGone

class PlayerViewFullController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr) {
    @JvmField
    val mViewBinding: PlayerControlsBinding
    private var showPlayingAction: (() -> Unit)? = null
    /**
     * Set when a drag starts and cleared 50 ms after it ends; while true, updateProgress returns
     * without changing the bar or label.
     */
    var isSeeking = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_play_full_controller, this, false)
        addView(view)
        mViewBinding = PlayerControlsBinding.bind(view)
        with(mViewBinding.seekBarPlayer) {
            // Starting range only; updateDuration later sets max to the track length in seconds.
            max = 100
            progress = 0
        }
        with(mViewBinding){
            ivShuffle.onClick {
                onPlayerAction?.onShuffle()
            }
            lnListPlaying.onClick {
                onShowPlaying?.invoke()
            }
            ivPrevious.onClick {
                onPlayerAction?.onPrevious()
            }
            ivPlayOrPause.onClick {
                onPlayerAction?.onPlayOrPause(currentSong)
            }
            ivNext.onClick {
                onPlayerAction?.onNext()
            }
            ivRepeat.onClick {
                onPlayerAction?.onRepeat()
            }
        }
        // Reads the stored shuffle and repeat modes so the icons match them as soon as the view is
        // created.
        setShuffleEnable(PreferenceStore.getInstance().isShuffleMode())
        setRepeatMode(PreferenceStore.getInstance().getRepeatMode().repeatValue)

        mViewBinding.seekBarPlayer.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    // Only drags by the user update the label here, because updateProgress sets
                    // the label itself. For example, thumb value 75 gives 75000 ms.
                    mViewBinding.tvProgressTime.text = formatDuration(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
               isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if(seekBar != null){
                    // Seek no further than one second before the end
                    onPlayerAction?.onSeek(minOf(seekBar.max - 1, seekBar.progress) * 1000L)
                    // Resume progress updates shortly after the seek
                    CoroutineLauncher.launch {
                        delay(50)
                        isSeeking = false
                    }

                }
            }

        })
    }

    override fun setPlayState(isPlay: Boolean) {
        mViewBinding.ivPlayOrPause.setImageResource(if (isPlay) R.drawable.icon_pause_in_nowplaying else R.drawable.icon_play_in_nowplaying)
    }
    override fun setShuffleEnable(shuffleMode: Boolean) {
        mViewBinding.ivShuffle.isSelected = shuffleMode
    }

    fun setRepeatMode(repeatMode: Int) {
        // Any value other than the two listed repeat values shows the plain repeat icon.
        val drawableRes = when(repeatMode){
             PreferenceStore.RepeatMode.REPEAT_ONE.repeatValue -> R.drawable.icon_repeat_one
             PreferenceStore.RepeatMode.REPEAT_ALL.repeatValue -> R.drawable.icon_repeat_all
            else -> R.drawable.icon_repeat
        }
        mViewBinding.ivRepeat.setImageResource(drawableRes)
    }

    /**
     * Stored in showPlayingAction; a tap on lnListPlaying calls it, and nothing happens while it
     * is null.
     */
    var onShowPlaying: (() -> Unit)?
        set(value) {
            showPlayingAction = value
        }
        get() = showPlayingAction

    fun setOnDownloadClick(onClick: () -> Unit){
        mViewBinding.ivDownload.onClick { onClick.invoke() }
    }

    override fun setIsLoading(isLoading: Boolean) {
        with(mViewBinding) {
            // The animation is paused when loading ends, and the spinner and play/pause button
            // switch visibility so only one of them shows.
            if (isLoading)
                progressLoading.playAnimation()
            else
                progressLoading.pauseAnimation()
            progressLoading.setVisibleOrGone(isLoading)
            ivPlayOrPause.setVisibleOrGone(!isLoading)
        }
    }

    override fun updateDuration(duration: Long) {
        with(mViewBinding) {
            // For example, 215400 ms gives max 215; integer division drops the remaining 400 ms.
            seekBarPlayer.max = (duration / 1000L).toInt()
            tvDuration.text = formatDuration(duration)
        }
    }

    override fun updateProgress(progress: Long) {
        if(isSeeking) return
        with(mViewBinding){
            // For example, 61999 ms sets the bar to 61, while the label still gets the full
            // millisecond value.
            seekBarPlayer.progress = (progress / 1000L).toInt()
            tvProgressTime.text = formatDuration(progress)
        }
    }
}
