/*
 * Abstract base for player widgets laid out as a LinearLayoutCompat. It keeps the current song and
 * an optional PlayerAction callback that owners register to receive user actions. Subclasses must
 * implement the loading and play-state display, and they may override the duration, progress and
 * shuffle hooks, which do nothing here.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.music.library.Song;

public abstract class BasePlayerView extends LinearLayoutCompat {

    /**
     * The shorter constructors pass null attributes and a default style of 0 to the full
     * constructor.
     */
    public BasePlayerView(Context context) {
        this(context, null, 0);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * May be null; nothing in this class calls it, so subclasses decide when to report actions.
     */
    public PlayerAction onPlayerAction;

    public final PlayerAction getOnPlayerAction() {
        return onPlayerAction;
    }

    public final void setOnPlayerAction(PlayerAction playerAction) {
        onPlayerAction = playerAction;
    }

    /**
     * Written by both setCurrentSong and setSong; setCurrentSong bypasses any subclass override of
     * setSong.
     */
    public Song currentSong;

    public final Song getCurrentSong() {
        return currentSong;
    }

    public final void setCurrentSong(Song song) {
        currentSong = song;
    }

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setPlayState(boolean isPlaying);

    /**
     * Duration and position in ms; they do nothing by default, so only views that show them need to
     * override them.
     */
    public void updateDuration(long duration) {
    }

    public void updateProgress(long progress) {
    }

    public void setShuffleEnable(boolean isEnable) {
    }

    /**
     * Base player action, just register listener to get action if we want does it
     */
    public abstract static class PlayerAction {
        /**
         * Every callback is empty, so a listener overrides only the actions it needs.
         */
        public void onStop() {
        }

        public void onSongChanged(Song song) {
        }

        public void onPrevious() {
        }

        public void onNext() {
        }

        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSeek(long position) {
        }

        public void onPlayOrPause(Song song) {
        }

        public void onShuffle() {
        }

        public void onRepeat() {
        }

        public void onClose() {
        }
    }

    /**
     * Overrides must call super, or currentSong keeps pointing at the previous song.
     */
    @CallSuper
    public void setSong(Song song) {
        currentSong = song;
    }
}
