/*
 * Handles song option choices from SongOptionsDialog, mostly by delegating to the detail activity
 * or to one of its view models. Removal first asks for confirmation in a SimpleDialog and then
 * launches RemoveSongJob for the detail view model. Adding to a playlist opens AddToPlaylistSheet,
 * whose onDismiss leads into the new-playlist flow of ChoosePlaylistAction and PlaylistNameAction.
 * Download is handed to the activity's storage permission check as a function.
 */
package app.playlist.ui;

import com.evlavia.player.R;
import com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity;
import com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel;

import app.music.library.Song;
import app.ui.SimpleDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import kotlin.jvm.internal.Lambda;
import app.extensions.CoroutineLauncher;
import app.extensions.DisplayUtils;

/**
 * Song options for the playlist detail screen, where outer.activity is the hosting activity.
 * sleepTimer, equalizer and delete do nothing here.
 */
public final class SongMenuListener implements SongOptionsDialog.OptionsListener {
    public final SongOptionsDialog dialog;
    public final DetailPlaylistActivity.SongOptionsCallback outer;

    public SongMenuListener(SongOptionsDialog songOptionsDialog, DetailPlaylistActivity.SongOptionsCallback songOptionsClickListener) {
        this.dialog = songOptionsDialog;
        this.outer = songOptionsClickListener;
    }

    @Override
    public void sleepTimer() {
    }

    @Override
    public void removeFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The options dialog is closed before the confirm dialog opens.
        this.dialog.dismissAllowingStateLoss();
        SimpleDialog simpleDialog = new SimpleDialog(this.outer.activity, true);
        // Runs when the user confirms the removal
        final class RemoveConfirm extends Lambda implements Function0 {
            RemoveConfirm() {
                super(0);
            }

            @Override
            public Object invoke() {
                DetailPlaylistActivity activity = outer.activity;
                DetailPlaylistViewModel model = activity.getDetailViewModel();
                // song is the captured final parameter of removeFromPlaylist.
                Intrinsics.checkNotNullParameter(song, "song");
                // The removal runs as a coroutine job on the detail view model, with null as the
                // job's last argument.
                CoroutineLauncher.launch(new RemoveSongJob(model, song, null));
                return Unit.INSTANCE;
            }
        }
        RemoveConfirm removeConfirm = new RemoveConfirm();
        EmptyAction emptyAction = EmptyAction.INSTANCE;
        String title = song.getTitle();
        String string = this.outer.activity.getString(R.string.message_remove_song_from_playlist);
        String string2 = this.outer.activity.getString(R.string.common_delete);
        // Argument order matters: confirm action, cancel action, title, message, then the cancel
        // label before the delete label.
        simpleDialog.configure(removeConfirm, emptyAction, title, string, this.outer.activity.getString(R.string.common_cancel), string2);
    }

    @Override
    public void addToPlaylist(final Song song) {
        AddToPlaylistSheet addToPlaylistSheet;
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        StackTraceElement it = new Throwable().getStackTrace()[1];
        addToPlaylistSheet = AddToPlaylistSheet.Companion.newInstance(song);
        // onDismiss is set before show, so the new-playlist flow is connected before the sheet can
        // be dismissed.
        addToPlaylistSheet.onDismiss = new ChoosePlaylistAction(addToPlaylistSheet, this, song);
        addToPlaylistSheet.show(this.outer.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // Here the options dialog is closed only after the sheet is shown, while
        // removeFromPlaylist closes it first.
        this.dialog.dismissAllowingStateLoss();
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
    public void download(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Runs once the storage permission is granted
        final class DownloadAction extends Lambda implements Function0 {
            DownloadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // song is captured from the download method's parameter.
                outer.activity.downloadSong(song);
                return Unit.INSTANCE;
            }
        }
        // The download is passed as a function, and checkStoragePermission decides whether and
        // when it runs.
        this.outer.activity.checkStoragePermission(new DownloadAction());
    }

    @Override
    public void share(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Shares the song's share URL through DisplayUtils, with the activity as the context.
        DisplayUtils.shareSong(this.outer.activity, song.getShareUrl());
    }

    @Override
    public void addToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Queue changes go to the activity's main view model, while removal goes to the detail
        // view model.
        this.outer.activity.getViewModel().addSongToQueue(song);
    }

    @Override
    public void addNext(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Uses the same view model as addToPlayingList, but places the song to play next.
        this.outer.activity.getViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement it = new Throwable().getStackTrace()[1];
    }
}
