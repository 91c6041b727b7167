// Stand-in for ExoPlayer's ControlDispatcher (removed in ExoPlayer 2.16): the player commands the
// mediasession stand-in dispatches, each sent straight to the player.
package com.google.android.exoplayer2;

public interface ControlDispatcher {

    default boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    default boolean dispatchPrevious(Player player) {
        player.seekToPrevious();
        return true;
    }

    default boolean dispatchNext(Player player) {
        player.seekToNext();
        return true;
    }
}
