/*
 * Runs once the user confirms deleting a song from the downloaded list. It follows the
 * confirmation action back through its options listener and handler to DownloadedFragment, takes
 * that fragment's view model and the chosen song, and launches a DeleteFileCoroutine with them.
 * SongActionListener.DeleteConfirmAction creates it and passes it to the confirmation dialog.
 */
package download.list;

import app.music.library.Song;
import app.topresult.DeleteFileCoroutine;
import app.extensions.CoroutineLauncher;

import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAction extends Lambda implements Function0 {
    public final SongActionListener.DeleteConfirmAction confirmAction;

    public DeleteAction(SongActionListener.DeleteConfirmAction confirmAction) {
        super(0);
        this.confirmAction = confirmAction;
    }

    @Override
    public Object invoke() {
        DownloadedFragment fragment = confirmAction.songActionListener.optionsHandler.fragment;
        DownloadedViewModel viewModel = fragment.getDownloadedViewModel();
        Song song = confirmAction.song;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(song, "song");
        CoroutineLauncher.launch(new DeleteFileCoroutine(viewModel, song, null));
        return Unit.INSTANCE;
    }
}
