package app.albumdetail;

import com.evlavia.player.ui.detailalbum.DetailAlbumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.music.library.Song;
import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;
import app.extensions.DisplayUtils;

/**
 * Handles the song options menu on the album detail screen. Actions with empty bodies do nothing
 * on this screen.
 */
public final class AlbumSongActionsListener implements SongOptionsDialog.OptionsListener {
    public final SongOptionsDialog dialog;
    public final DetailAlbumActivity activity;

    public AlbumSongActionsListener(SongOptionsDialog dialog, DetailAlbumActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void addToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        activity.getViewModel3().addToPlayingList(song);
    }

    @Override
    public void equalizer() {
    }

    @Override public void removeFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }
    @Override public void delete(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void sleepTimer() {
    }

    @Override
    public void download(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The download is wrapped in the callback given to whenReady rather than started here. The
        // lambda returns Unit because Kotlin function types require a value.
        activity.whenReady(() -> {
            activity.downloadSong(song);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void addNext(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        activity.getViewModel3().addNext(song);
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void addToPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        AddToPlaylistSheet.Companion companion = AddToPlaylistSheet.Companion;
        final AddToPlaylistSheet sheet = companion.newInstance(song);
        // When the sheet calls onDismiss, it closes itself and opens a create-playlist dialog. The
        // entered name is passed to addToNewPlaylist together with this song.
        sheet.onDismiss = () -> {
            sheet.dismissAllowingStateLoss();
            Function1<String, Unit> createPlaylistClick = (String name) -> {
                Intrinsics.checkNotNullParameter(name, "playlistName");
                activity.getViewModel3().addToNewPlaylist(song, name);
                return Unit.INSTANCE;
            };
            CreatePlaylistDialog dialog = new CreatePlaylistDialog(activity);
            dialog.onNameConfirmed = createPlaylistClick;
            dialog.showDialog();
            return Unit.INSTANCE;
        };
        sheet.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The options dialog closes only after the sheet is shown. The allowing-state-loss variant
        // does not throw if the activity state has already been saved.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void share(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        DisplayUtils.shareSong(activity, song.getShareUrl());
    }
}
