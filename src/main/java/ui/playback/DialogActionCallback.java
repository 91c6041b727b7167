/*
 * Handles the two actions of the song dialog opened by showDownloadDialog. Play starts the song
 * through the view model and then requests an interstitial; add-to-playlist requests the
 * interstitial first and then queues the song to play next. Each action adds one to the stored
 * download count. Both pass the ad a boolean callback that calls DisplayUtils.showDialog only when
 * it receives false.
 */
package ui.playback;

import com.evlavia.player.basemodules.sharepreference.PreferenceStore;

import ads.AdActivity;

import app.music.library.Song;
import app.ui.PlayerDialog;
import app.extensions.DisplayUtils;

public final class DialogActionCallback implements PlayerDialog.PlayerActionListener {
    public final AdActivity activity;
    public final BasePlayerFragment fragment;
    public final Song song;

    public DialogActionCallback(AdActivity activity, BasePlayerFragment fragment, Song song) {
        this.activity = activity;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onPlay() {
        this.fragment.getViewModel().playNewMedia(this.song);
        // The ad is requested after playNewMedia, so the song request does not wait on the ad
        // result.
        this.activity.showInterstitial(this.activity, new ShowErrorOnSuccess());
        PreferenceStore.INSTANCE.addDownloadCount(1);
    }

    @Override
    public void onAddPlaylist() {
        this.activity.showInterstitial(this.activity, new ShowErrorOnFailure());
        this.fragment.getViewModel().addSongToPlayNext(this.song);
        PreferenceStore.INSTANCE.addDownloadCount(1);
    }

    final private class ShowErrorOnSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ShowErrorOnSuccess() {
            super(1);
        }

        /**
         * Bridges the generic Function1 call to the typed invoke; an argument that is not a
         * Boolean fails the cast.
         */
        public Object invoke(Object o) {
            this.invoke(((Boolean) o).booleanValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            if (!success) {
                DisplayUtils.showDialog(DialogActionCallback.this.activity, false, null, UnitNoOpAction.INSTANCE, 3);
            }

        }
    }

    final private class ShowErrorOnFailure extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ShowErrorOnFailure() {
            super(1);
        }

        /**
         * Same bridge as in the class above: unboxes the Boolean and returns Unit.
         */
        public Object invoke(Object o) {
            this.invoke(((Boolean) o).booleanValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            if (!success) {
                DisplayUtils.showDialog(DialogActionCallback.this.activity, false, null, NoOpUnitAction.INSTANCE, 3);
            }

        }
    }
}
