package album;

import com.evlavia.player.ui.uimain.album.AlbumViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.CoroutineLauncher;

/**
 * Handles the options chosen in the album options dialog.
 */
public final class AlbumActionListener implements AlbumOptionsDialogFragment.OnOptionSelectedListener {
    /**
     * The fragment is reached through the action, so the view model is looked up when an option is
     * chosen, not when the dialog opens.
     */
    public final AlbumFragment.AlbumOptionsAction owner;

    /**
     * Fixed when the dialog opens. Every option acts on this album and ignores the id argument.
     */
    public final Album albumUI;

    /**
     * Constructor that takes the owner and albumUI as parameters.
     * @param owner The AlbumOptionsAction instance.
     * @param albumUI The Album UI instance.
     */
    public AlbumActionListener(AlbumFragment.AlbumOptionsAction owner, Album albumUI) {
        this.owner = owner;
        this.albumUI = albumUI;
    }

    /**
     * Adds the album to the queue; the id is not used.
     */
    @Override
    public void onAddToQueue(long id) {
        AlbumFragment fragment = owner.fragment;
        int defaultValue = AlbumFragment.DEFAULT_VALUE;
        AlbumViewModel viewModel = fragment.getAlbumViewModel();
        Album album = albumUI;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(album, "albumUI");
        // Each choice launches a new coroutine with a null continuation. Choosing an option twice
        // launches it twice.
        CoroutineLauncher.launch(new AddToQueueAlbumCoroutine(viewModel, album, null));
    }


    /**
     * Plays the album; the id is not used.
     */
    @Override
    public void onPlay(long id) {
        AlbumFragment fragment = owner.fragment;
        int defaultValue = AlbumFragment.DEFAULT_VALUE;
        AlbumViewModel AlbumViewModel = fragment.getAlbumViewModel();
        Album albumUI = this.albumUI;
        Objects.requireNonNull(AlbumViewModel);
        Intrinsics.checkNotNullParameter(albumUI, "albumUI");
        // Same pattern as onAddToQueue; only the coroutine class differs.
        CoroutineLauncher.launch(new PlayAlbumCoroutine(AlbumViewModel, albumUI, null));
    }

    /**
     * Plays the album shuffled; the id is not used.
     */
    @Override
    public void onShuffle(long id) {
        int defaultValue = AlbumFragment.DEFAULT_VALUE;
        AlbumViewModel shuffleViewModel = owner.fragment.getAlbumViewModel();
        Album albumUI = this.albumUI;
        Objects.requireNonNull(shuffleViewModel);
        Intrinsics.checkNotNullParameter(albumUI, "albumUI");
        // Same pattern as onAddToQueue, with the shuffle coroutine.
        CoroutineLauncher.launch(new ShuffleAlbumCoroutine(shuffleViewModel, albumUI, null));
    }

    /**
     * Adds the album to play next; the id is not used.
     */
    @Override
    public void onAddNextPlay(long id) {
        AlbumFragment fragment = owner.fragment;
        int defaultValue = AlbumFragment.DEFAULT_VALUE;
        AlbumViewModel AlbumViewModel = fragment.getAlbumViewModel();
        Album albumUI = this.albumUI;
        Objects.requireNonNull(AlbumViewModel);
        Intrinsics.checkNotNullParameter(albumUI, "albumUI");
        // Same pattern as onAddToQueue, with the play-next coroutine.
        CoroutineLauncher.launch(new AddToPlayNextAlbumCoroutine(AlbumViewModel, albumUI, null));
    }
}
