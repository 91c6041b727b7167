/*
 * Handles the actions raised by the now-playing queue list and turns each into a view-model call,
 * a coroutine launch, a dialog, an event-bus post or a visibility change on the activity it holds.
 * Adding a selection to a playlist runs through AddToPlaylistSheet, PlaylistChooserCallback,
 * CreatePlaylistDialog and PlaylistNameCallback. Downloading runs through a storage-permission
 * check, then DownloadAction, a progress dialog and a reward check whose callbacks share a
 * RefreshQueueAction. Several of these chains end by switching the list back to single-selection
 * mode.
 */
package nowplaying.listeners;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import ads.AdActivity;
import ads.DialogDownloadTask;
import ads.RewardDialogShower;
import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.R;
import com.evlavia.player.ui.displaybase.BaseViewModel;
import com.evlavia.player.ui.displaybase.SelectionMode;
import com.evlavia.player.ui.uinowplaying.ListNowPlayingView;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel;
import com.evlavia.player.widget.PlayerViewFullController;
import app.model.wrapper.RefreshPlaylistEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.music.library.Song;
import ui.playlist.AddToPlaylistSheet;
import app.extensions.CoroutineLauncher;
import app.extensions.ViewUtils;
import app.ui.NowPlayingOptionsDialog;
import app.ui.ProgressDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no state besides the activity; the binding, view model and fragment manager are fetched
 * from it on each callback.
 */
public final class NowPlayingListener implements ListNowPlayingView.OptionMenuListener {

    public final NowPlayingActivity activity;

    public NowPlayingListener(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onMoreClick() {
        // The dialog gets two callbacks. Multi-select switches the queue list into multi mode, and
        // remove-all posts a RefreshPlaylistEvent through the shared PostOptionsClosedAction
        // instance. The dialog is shown under the tag "NowPlayingOption".
        NowPlayingOptionsDialog nowPlayingOptionsDialog = new NowPlayingOptionsDialog();
        final class MultiSelectAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ((NowPlayingBinding) NowPlayingListener.this.activity.getBinding()).viewPlaylist.switchToMultiMode();
                return Unit.INSTANCE;
            }

            MultiSelectAction() {
                super(0);
            }
        }
        nowPlayingOptionsDialog.onMultiSelect = new MultiSelectAction();
        nowPlayingOptionsDialog.onRemoveAll = PostOptionsClosedAction.instance;
        nowPlayingOptionsDialog.show(this.activity.getSupportFragmentManager(), "NowPlayingOption");
    }

    @Override
    public final void onAlarmClick() {
        NowPlayingActivity.showAlarmDialog(this.activity);
    }

    @Override
    public final void onAddToPlaylist(ArrayList<Song> arrayList) {
        Objects.requireNonNull(AddToPlaylistSheet.Companion);
        AddToPlaylistSheet addToPlaylistSheet = new AddToPlaylistSheet();
        Bundle bundle = new Bundle();
        // The selected songs reach the sheet through its arguments under the key
        // "arg_media_infos".
        bundle.putParcelableArrayList("arg_media_infos", arrayList);
        addToPlaylistSheet.setArguments(bundle);
        // When the sheet fires onDismiss, PlaylistChooserCallback closes it and opens the
        // create-playlist dialog for the same songs; onAdded instead returns the queue list to
        // single mode.
        addToPlaylistSheet.onDismiss = new PlaylistChooserCallback(addToPlaylistSheet, this, arrayList);
        final class ClearSelectionAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ((NowPlayingBinding) NowPlayingListener.this.activity.getBinding()).viewPlaylist.switchToSingleMode();
                return Unit.INSTANCE;
            }

            ClearSelectionAction(ArrayList songs) {
                super(0);
            }
        }
        addToPlaylistSheet.onAdded = new ClearSelectionAction(arrayList);
        addToPlaylistSheet.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
    }

    @Override
    public final void onItemClick(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        BaseViewModel viewModel = nowPlayingActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        // When getTransportControls returns null the click is ignored. Otherwise the song id is
        // turned into a string (42 becomes "42") and sent as the media id with no extras.
        MediaControllerCompat.TransportControls transportControls = viewModel.musicServiceConnection.getTransportControls();
        if (transportControls != null) {
            String valueOf = String.valueOf(song.getId());
            transportControls.playFromMediaId(valueOf, null);
        }
    }

    @Override
    public final void onListEmpty() {
        // An empty queue list only posts a RefreshPlaylistEvent on the default EventBus; any
        // reaction lives in its subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPlaylistEvent());
    }

    @Override
    public final void onDeleteSongs(List<Song> list) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // Deletion runs inside a RemoveItemsCoroutine built around the view model and the given
        // list, started through CoroutineLauncher.
        CoroutineLauncher.launch(new RemoveItemsCoroutine(viewModel, list, null));
    }

    @Override
    public final void onSongMenuClick(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // onSongMenuClick hands the song to addSongToQueue.
        this.activity.getViewModel().addSongToQueue(song);
    }

    @Override
    public final void onItemRightSwiped(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // onItemRightSwiped hands the song to playNewMedia.
        this.activity.getViewModel().playNewMedia(song);
    }

    @Override
    public final void onItemMoved(int i, int i2, ArrayList<Song> arrayList) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // Both positions go to SwapPositionCoroutine in the order received, together with the list
        // passed in.
        CoroutineLauncher.launch(new SwapPositionCoroutine(viewModel, arrayList, i, i2, null));
    }

    @Override
    public final void onItemLeftSwiped(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // A left swipe removes the single song through RemoveSongCoroutine, then shows the removed
        // toast right after the launch call.
        CoroutineLauncher.launch(new RemoveSongCoroutine(viewModel, song, null));
        this.activity.showToast((int) R.string.removed);
    }

    @Override
    public final void onSelectionModeChanged(SelectionMode selectionMode) {
        PlayerViewFullController playerViewFullController = ((NowPlayingBinding) this.activity.getBinding()).playerView;
        // The full player controller is visible only in SINGLE selection mode and hidden in any
        // other mode.
        ViewUtils.setVisible(playerViewFullController, selectionMode == SelectionMode.SINGLE, 0, 2);
    }

    @Override
    public final void onDownloadSongs(List<Song> list) {
        // Collect the songs whose path is blank or remote
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Song song = (Song) next;
            if (!kotlin.text.StringsKt.isBlank(song.getPath()) && !Intrinsics.areEqual(song.getPath(), "https://") && !kotlin.text.StringsKt.startsWith(song.getPath(), "http", false)) {
                z = false;
            }
            if (z) {
                arrayList.add(next);
            }
        }
        // If no song qualifies, the offline toast is shown and neither a permission check nor a
        // download starts.
        if (arrayList.isEmpty()) {
            this.activity.showToast((int) R.string.cannot_download_file_offline);
            return;
        }
        // The permission callback receives only the filtered list.
        this.activity.checkStoragePermission(new DownloadAction(this, arrayList));
    }

    @Override
    public final void onAutoPlayChanged() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Auto-play passes true to toggleRepeatMode, while the repeat button in
        // PlayerControlListener passes false.
        this.activity.getViewModel().toggleRepeatMode(true);
    }

    @Override
    public final void onClose() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Closing passes false to togglePlaylist; ShowFullPlayerAction passes true.
        this.activity.togglePlaylist(false);
    }

    /**
     * Callback handed to checkStoragePermission with the filtered song list; it keeps the listener
     * so that RefreshQueueAction can reach the activity through it.
     */
    static final class DownloadAction extends Lambda implements Function0 {

        final NowPlayingListener listener;

        final List songs;

        DownloadAction(NowPlayingListener listener, List songs) {
            super(0);
            this.listener = listener;
            this.songs = songs;
        }

        @Override
        public final Object invoke() {
            // The NowPlayingActivity is assigned to an AdActivity variable, so the activity has to
            // extend AdActivity for this to compile.
            AdActivity adActivity = this.listener.activity;
            List list = this.songs;
            RefreshQueueAction refreshQueueAction = new RefreshQueueAction(this);
            Objects.requireNonNull(adActivity);
            // The progress dialog is shown before the reward check. The same dialog, song list and
            // RefreshQueueAction go to both RewardDialogShower and DialogDownloadTask, which
            // checkRewardAvailable receives as its two callbacks.
            ProgressDialog progressDialog = new ProgressDialog(adActivity);
            progressDialog.show();
            adActivity.checkRewardAvailable(adActivity, new RewardDialogShower(adActivity, progressDialog, list, refreshQueueAction), new DialogDownloadTask(adActivity, progressDialog, list, refreshQueueAction));
            return Unit.INSTANCE;
        }
    }
}
