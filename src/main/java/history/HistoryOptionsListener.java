/*
 * Handles the options menu of one song in the history list, passing each
 * SongOptionsDialog.OptionsListener callback on to HistoryActivity or its view model. Adding to a
 * playlist opens AddToPlaylistSheet and then a name dialog. Removal launches
 * RemoveHistoryCoroutine and reloads the history when it ends, and downloading waits for the
 * activity's storage permission check. Adding to a playlist and removing close the options dialog
 * themselves; the other actions leave it open.
 */
package history;

import app.extensions.CoroutineLauncher;
import app.history.RemoveHistoryCoroutine;
import com.evlavia.player.ui.uihistory.HistoryViewModel;

import android.content.Context;

import com.evlavia.player.ui.uihistory.HistoryActivity;

import app.extensions.DisplayUtils;
import app.music.library.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

/**
 * Carries out the action picked in a SongOptionsDialog for a song listed in HistoryActivity,
 * through the activity and its view model.
 */
public final class HistoryOptionsListener implements SongOptionsDialog.OptionsListener {
    /**
     * Closed here only after the playlist sheet is shown or the removal is launched.
     */
    public final SongOptionsDialog dialog;
    public final HistoryActivity activity;
    /**
     * The song the dialog was opened for. Each callback acts on its own song argument instead.
     */
    public final Song song;

    public HistoryOptionsListener(SongOptionsDialog dialog, HistoryActivity activity, Song song) {
        this.dialog = dialog;
        this.activity = activity;
        this.song = song;
    }

    @Override
    public void addToPlaylist(final Song song) {
        // Kotlin's null check: a null song throws NullPointerException naming the parameter before
        // any UI is touched.
        Intrinsics.checkNotNullParameter(song, "song");
        final AddToPlaylistSheet sheet = AddToPlaylistSheet.Companion.newInstance(song);
        // When the sheet is dismissed, a dialog offers a new playlist holding this song.
        sheet.onDismiss = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // throws once the fragment state has been saved.
                sheet.dismissAllowingStateLoss();
                Context context = activity;
                CreatePlaylistDialog createDialog = new CreatePlaylistDialog(context);
                createDialog.onNameConfirmed = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String playlistName) {
                        activity.getViewModel().createNewPlaylist(song, playlistName);
                        return Unit.INSTANCE;
                    }
                };
                createDialog.showDialog();
                return Unit.INSTANCE;
            }
        };
        // The sheet is shown before the options dialog is closed. It uses the activity's fragment
        // manager, so closing the dialog does not take the sheet with it.
        sheet.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void share(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        DisplayUtils.share(activity, song.getShareText());
    }

    @Override
    public void addToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        activity.getViewModel().addSongToQueue(song);
    }

    @Override
    public void equalizer() {
    }

    @Override
    public void removeFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // "Remove from history": deletes the row, then reloads the list.
        final HistoryViewModel viewModel = (HistoryViewModel) activity.getViewModel();
        // The reload sits in the completion callback, so it follows the delete. The Throwable
        // passed in is not checked, so the list reloads after a failed removal too.
        CoroutineLauncher.launch(new RemoveHistoryCoroutine(viewModel, song, null)).invokeOnCompletion(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable cause) {
                viewModel.loadAllSongInHistory();
                return Unit.INSTANCE;
            }
        });
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void addNext(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        activity.getViewModel().addSongToPlayNext(song);
    }

    @Override
    public void delete(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void download(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The download starts once storage permission is granted.
        activity.checkStoragePermission(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                activity.downloadSong(song);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void sleepTimer() {
    }
}
