/*
 * Receives the choices made in the options dialog for one downloaded song and carries them out
 * through DownloadedFragment and its view model. Queue actions call the view model directly, and
 * sharing passes the song's file path. Deleting goes through requestPermission, then a
 * confirmation dialog, then DeleteAction. Adding to a playlist opens AddToPlaylistSheet, whose
 * dismissal callback opens CreatePlaylistDialog, whose name goes to PlaylistNameHandler. Nested
 * actions reach the fragment through optionsHandler.fragment.
 */
package download.list;

import android.content.Context;

import app.music.library.Song;
import app.ui.SimpleDialog;
import app.extensions.DisplayUtils;

import com.evlavia.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import song.options.SongOptionsDialog;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

public final class SongActionListener implements SongOptionsDialog.OptionsListener {
    /**
     * The options dialog that created this listener; addToPlaylist dismisses it after opening the
     * playlist sheet.
     */
    public final SongOptionsDialog optionsDialog;
    public final DownloadedFragment.OptionsHandler optionsHandler;

    public SongActionListener(SongOptionsDialog optionsDialog, DownloadedFragment.OptionsHandler optionsHandler) {
        this.optionsDialog = optionsDialog;
        this.optionsHandler = optionsHandler;
    }

    @Override
    public void addToPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        // the caller's stack frame is read but not used
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // The sheet is shown on the fragment's child manager before the options dialog is
        // dismissed; dismissAllowingStateLoss avoids an exception if the state was already saved.
        AddToPlaylistSheet sheet = AddToPlaylistSheet.Companion.newInstance(song);
        sheet.onDismiss = new SongActionListener.PlaylistChooserAction(sheet, this, song);
        sheet.show(optionsHandler.fragment.getChildFragmentManager(), "ChoosePlaylist");
        optionsDialog.dismissAllowingStateLoss();
    }

    @Override
    public void share(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The fragment and the song's path are handed to DisplayUtils.share.
        DisplayUtils.share(optionsHandler.fragment, song.getPath());
    }

    @Override
    public void addToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        optionsHandler.fragment.getDownloadedViewModel().addSongToQueue(song);
    }

    @Override
    public void equalizer() {
    }

    @Override
    public void removeFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void addNext(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        optionsHandler.fragment.getDownloadedViewModel().addSongToPlayNext(song);
        song.toString();
        // the caller's stack frame is read but not used
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void delete(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Deletion waits on requestPermission; the confirmation dialog is only built when it
        // invokes the DeleteConfirmAction callback.
        optionsHandler.fragment.requestPermission(new DeleteConfirmAction(this, song));
    }

    @Override
    public void download(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void sleepTimer() {
    }

    static final class DeleteConfirmAction extends Lambda implements Function0 {
        final Song song;
        final SongActionListener songActionListener;

        DeleteConfirmAction(SongActionListener songActionListener, Song song) {
            super(0);
            this.songActionListener = songActionListener;
            this.song = song;
        }

        @Override
        public Object invoke() {
            DownloadedFragment fragment = songActionListener.optionsHandler.fragment;
            // If the fragment is detached when the callback runs, no dialog is built and nothing
            // is deleted; otherwise requireContext cannot fail.
            if (fragment.getContext() != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SimpleDialog dialog = new SimpleDialog(context, false, 2, null);
                String string = fragment.getString(R.string.common_confirm);
                // DeleteAction and EmptyAction are the dialog's two actions, the cancel and
                // confirm labels come last, and only DeleteAction starts the deletion.
                dialog.configure(new DeleteAction(this), EmptyAction.instance,
                        fragment.getString(R.string.do_you_want_to_delete_this_items), null,
                        fragment.getString(R.string.common_cancel), string);
            }
            return Unit.INSTANCE;
        }


    }

    public static final class PlaylistChooserAction extends Lambda implements Function0 {
        public final AddToPlaylistSheet sheet;
        public final SongActionListener listener;
        public final Song song;

        public PlaylistChooserAction(AddToPlaylistSheet sheet, SongActionListener listener, Song song) {
            super(0);
            this.sheet = sheet;
            this.listener = listener;
            this.song = song;
        }

        @Override
        public Object invoke() {
            // The sheet is dismissed first, and the create-playlist dialog opens only if the
            // fragment still has a context.
            sheet.dismissAllowingStateLoss();
            Context context = listener.optionsHandler.fragment.getContext();
            if (context != null) {
                CreatePlaylistDialog dialog = new CreatePlaylistDialog(context);
                // The entered name comes back through PlaylistNameHandler, which reads this
                // action's song and listener.
                dialog.onNameConfirmed = new PlaylistNameHandler(this);
                dialog.showDialog();
            }
            return Unit.INSTANCE;
        }
    }
}
