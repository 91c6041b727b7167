package app.model.wrapper;

import app.media.MediaEntity;

public final class EmptySongHolder {
    /**
     * The song argument goes to d1.a_2.f and is then dropped.
     */
    public EmptySongHolder(MediaEntity song) {
        d1.a_2.f(song,"song");
    }
}
