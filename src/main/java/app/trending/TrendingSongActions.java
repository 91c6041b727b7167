/*
 * Handles actions picked in a song options dialog on the trending screen by forwarding them to the
 * activity, its view model or further dialogs. Adding to a playlist chains three steps. First a
 * playlist sheet opens and the options dialog closes. When the sheet invokes onDismiss,
 * ChoosePlaylistCallback closes it and opens a name dialog, and the confirmed name then goes
 * through PlaylistNameCallback to addSongToNewPlaylist. A download waits on the activity's storage
 * permission check before downloadSong runs.
 */
package app.trending;

import app.music.library.Song;

import com.evlavia.player.ui.uitrending.TrendingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import song.options.SongOptionsDialog;

import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

import app.extensions.DisplayUtils;

public final class TrendingSongActions implements SongOptionsDialog.OptionsListener {
    public final TrendingActivity activity;
    public final SongOptionsDialog songSheet;

    public TrendingSongActions(SongOptionsDialog songSheet, TrendingActivity activity) {
        this.songSheet = songSheet;
        this.activity = activity;
    }

    @Override
    public void addNext(Song song) {
        this.activity.getViewModel().playNext(song);
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void addToPlayingList(Song song) {
        this.activity.getViewModel().addToQueue(song);
    }

    @Override
    public void addToPlaylist(Song song) {
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // The sheet is built for this song. Its onDismiss hook is set to ChoosePlaylistCallback,
        // which keeps the sheet so it can close it later.
        AddToPlaylistSheet bottomSheet = AddToPlaylistSheet.Companion.newInstance(song);
        bottomSheet.onDismiss = new ChoosePlaylistCallback(bottomSheet, this, song);
        bottomSheet.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The options dialog closes after the sheet is shown. dismissAllowingStateLoss does not
        // throw if the activity state was already saved.
        this.songSheet.dismissAllowingStateLoss();
    }

    @Override
    public void delete(Song song) {
    }

    @Override
    public void download(Song song) {
        // DownloadLambda is handed to checkStoragePermission, so the download starts only when
        // that method runs it.
        this.activity.checkStoragePermission(new DownloadLambda(this, song));
    }

    @Override
    public void removeFromPlaylist(Song song) {
    }

    @Override
    public void sleepTimer() {
    }

    @Override
    public void equalizer() {
    }

    @Override
    public void share(Song song) {
        DisplayUtils.shareFile(this.activity, song.getFilePath());
    }

    public static final class ChoosePlaylistCallback extends Lambda<Unit> implements Function0<Unit> {
        public final AddToPlaylistSheet sheet;
        public final TrendingSongActions songActions;
        public final Song song;

        public ChoosePlaylistCallback(AddToPlaylistSheet sheet, TrendingSongActions songActions, Song song) {
            super(0);
            this.sheet = sheet;
            this.songActions = songActions;
            this.song = song;
        }

        @Override
        public Unit invoke() {
            // The sheet is closed before the name dialog opens, so the two are not on screen
            // together.
            this.sheet.dismissAllowingStateLoss();
            CreatePlaylistDialog dialog = new CreatePlaylistDialog(this.songActions.activity);
            dialog.onNameConfirmed = new PlaylistNameCallback(this);
            dialog.showDialog();
            return Unit.INSTANCE;
        }
    }

    private static final class DownloadLambda extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Holds the TrendingSongActions; the activity itself is reached through that object's
         * activity field.
         */
        private final TrendingSongActions activity;
        private final Song song;

        DownloadLambda(TrendingSongActions songActions, Song song) {
            super(0);
            this.activity = songActions;
            this.song = song;
        }

        @Override
        public Unit invoke() {
            this.activity.activity.downloadSong(this.song);
            return Unit.INSTANCE;
        }
    }
}
