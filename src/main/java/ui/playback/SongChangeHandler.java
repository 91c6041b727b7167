/*
 * Cancel handler paired with IntentResultHandler under request code 10. When the access prompt
 * ends without RESULT_OK, it passes the captured Song to onSongUnavailable. It does nothing if the
 * result holds no song, and the int argument is ignored.
 */
package ui.playback;

import app.music.library.Song;
import app.resource.ResourceData;

public final class SongChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BasePlayerFragment fragment;
    public final ResourceData result;

    public SongChangeHandler(BasePlayerFragment fragment, ResourceData result) {
        super(1);
        this.fragment = fragment;
        this.result = result;
    }

    public Object invoke(Object value) {
        this.invoke(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int value) {
        Song song = (Song) this.result.data;
        if (song != null) {
            this.fragment.onSongUnavailable(song);
        }

    }
}
