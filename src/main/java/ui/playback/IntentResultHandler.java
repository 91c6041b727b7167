/*
 * Success handler registered under request code 10 when reading a song hit a
 * RecoverableSecurityException. After access is granted it launches a DeleteFileCoroutine with the
 * view model and the Song from the captured result. The request code and intent are ignored, and a
 * result with no song does nothing.
 */
package ui.playback;

import android.content.Intent;

import com.evlavia.player.ui.BasePlayerViewModel;

import app.topresult.DeleteFileCoroutine;
import app.music.library.Song;
import app.resource.ResourceData;
import app.extensions.CoroutineLauncher;

public final class IntentResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BasePlayerFragment fragment;
    public final ResourceData result;

    public IntentResultHandler(BasePlayerFragment fragment, ResourceData result) {
        super(2);
        this.fragment = fragment;
        this.result = result;
    }

    public Object invoke(Object value1, Object value2) {
        this.invoke(((Number) value1).intValue(), (Intent) value2);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int value1, Intent value2) {
        Song mSong = (Song) this.result.data;
        if (mSong != null) {
            BasePlayerViewModel model = this.fragment.getViewModel();
            CoroutineLauncher.launch(new DeleteFileCoroutine(model, mSong, null));
        }

    }
}
