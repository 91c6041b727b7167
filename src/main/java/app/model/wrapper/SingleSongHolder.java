/*
 * Mutable box for one non-null MediaEntity; a null fails the constructor check.
 */
package app.model.wrapper;

import playback.database.entity.MediaEntity;

public final class SingleSongHolder {
    public MediaEntity song;

    public SingleSongHolder(MediaEntity song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"song");
        this.song = song;
    }
}
