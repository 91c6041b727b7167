/*
 * Carries out the actions picked in a song options dialog opened from the history fragment,
 * turning each into a call on that fragment's history view model or into further UI. Queue actions
 * go straight to the view model; adding to a playlist opens a chooser sheet that can lead on to a
 * create-playlist dialog; download shows a progress dialog and passes it to the host activity's
 * reward check; share passes the song's path to a share helper. Remove, delete, equalizer and
 * sleep timer do nothing beyond null checks.
 */
package app.history2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import song.options.SongOptionsDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.music.library.Song;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ads.AdActivity;
import app.extensions.DisplayUtils;
import ui.playback.DownloadAfterDismissAction;
import ui.playback.ShowWatchAdDialogAction;
import app.ui.ProgressDialog;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

public final class SongOptionListener implements SongOptionsDialog.OptionsListener {
    /**
     * Kept so addToPlaylist can dismiss the options dialog once the playlist sheet is open.
     */
    public final SongOptionsDialog dialog;
    public final HistoryFragment fragment;

    public SongOptionListener(SongOptionsDialog dialog, HistoryFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void addNext(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Play-next goes through its own view model call, apart from addToPlayingList's
        // addSongToQueue.
        fragment.getHistoryViewModel().addSongToPlayNext(song);

        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];

    }

    @Override
    public void addToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        fragment.getHistoryViewModel().addSongToQueue(song);
    }

    @Override
    public void addToPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");

        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];

        AddToPlaylistSheet sheet = AddToPlaylistSheet.Companion.newInstance(song);

        // When the sheet calls onDismiss it closes itself without state loss, then a name dialog
        // opens only if the fragment still has a context.
        sheet.onDismiss = new Function0() {
            @Override
            public Object invoke() {
                sheet.dismissAllowingStateLoss();

                Context context = fragment.getContext();

                if (context != null) {

                    CreatePlaylistDialog createDialog = new CreatePlaylistDialog(context);
                    createDialog.onNameConfirmed = new Function1() {
                        @Override
                        public Object invoke(Object name) {
                            String playlistName = (String) name;
                            Intrinsics.checkNotNullParameter(playlistName, "playlistName");
                            // The song captured from addToPlaylist goes into a new playlist with
                            // the confirmed name.
                            fragment.getHistoryViewModel().createNewPlaylist(song, playlistName);

                            return Unit.INSTANCE;
                        }
                    };

                    createDialog.showDialog();
                }

                return Unit.INSTANCE;
            }
        };

        // The sheet is shown on the fragment's child manager before the options dialog closes, so
        // it is owned by the fragment and outlives that dialog.
        sheet.show(fragment.getChildFragmentManager(), "ChoosePlaylist");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void download(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        HistoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(song, "song");
        // requireContext throws if the fragment is no longer attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The progress dialog is shown before the reward check so either action can take it over
        // and close it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();

        // Only a host activity that can show ads starts the download flow
        FragmentActivity activity = fragment.getActivity();
        AdActivity adActivity = !(activity instanceof AdActivity) ? null : (AdActivity) activity;
        if (adActivity != null) {
            FragmentActivity requiredActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
            // Both actions receive the same progress dialog and song: the watch-ad prompt when a
            // rewarded ad can be shown, else the download at once.
            adActivity.checkRewardAvailable(requiredActivity,
                    new ShowWatchAdDialogAction(adActivity, fragment, progressDialog, song),
                    new DownloadAfterDismissAction(fragment, progressDialog, song));
        }
    }

    @Override
    public void removeFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void equalizer() {

    }

    @Override
    public void delete(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void share(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Only the song's path is passed on to the share helper.
        DisplayUtils.share(fragment, song.getPath());
    }

    @Override
    public void sleepTimer() {

    }
}
