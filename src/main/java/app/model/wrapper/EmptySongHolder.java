package app.model.wrapper;

import playback.database.entity.MediaEntity;

public final class EmptySongHolder {
    /**
     * The song argument goes to kotlin.jvm.internal.Intrinsics.checkNotNullParameter and is then dropped.
     */
    public EmptySongHolder(MediaEntity song) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song,"song");
    }
}
