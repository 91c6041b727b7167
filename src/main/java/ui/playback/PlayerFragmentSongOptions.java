package ui.playback;

import ads.AdActivity;
import app.extensions.DisplayUtils;
import app.music.library.Song;
import kotlin.Unit;
import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

/**
 * Carries out the option picked for a song of a main-screen tab (top, device) through the tab's
 * view model, as the trending screen's TrendingSongActions does. Share sends the song's file;
 * delete, remove, timer and equalizer do nothing.
 */
public final class PlayerFragmentSongOptions implements SongOptionsDialog.OptionsListener {
    public final SongOptionsDialog dialog;
    public final BasePlayerFragment<?> fragment;

    public PlayerFragmentSongOptions(SongOptionsDialog dialog, BasePlayerFragment<?> fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void addNext(Song song) {
        fragment.getViewModel().addSongToPlayNext(song);
    }

    @Override
    public void addToPlayingList(Song song) {
        fragment.getViewModel().addSongToQueue(song);
    }

    @Override
    public void addToPlaylist(Song song) {
        AddToPlaylistSheet sheet = AddToPlaylistSheet.Companion.newInstance(song);
        // The sheet's "new playlist" row asks for a name and makes the playlist with this song.
        sheet.onDismiss = () -> {
            sheet.dismissAllowingStateLoss();
            CreatePlaylistDialog createDialog = new CreatePlaylistDialog(fragment.requireContext());
            createDialog.onNameConfirmed = name -> {
                fragment.getViewModel().createNewPlaylist(song, name);
                return Unit.INSTANCE;
            };
            createDialog.showDialog();
            return Unit.INSTANCE;
        };
        sheet.show(fragment.getChildFragmentManager(), "ChoosePlaylist");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void download(Song song) {
        if (fragment.getActivity() instanceof AdActivity) {
            AdActivity<?> activity = (AdActivity<?>) fragment.getActivity();
            activity.checkStoragePermission(() -> {
                activity.downloadSong(song);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void share(Song song) {
        DisplayUtils.share(fragment, song.getPath());
    }

    @Override
    public void delete(Song song) {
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
}
