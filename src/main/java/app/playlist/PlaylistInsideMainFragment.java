/*
 * Shows the user's playlists in a vertical list and routes the list's actions. The view model and
 * adapter are created lazily on first access. observeViewModel sets up the RecyclerView and feeds
 * each playlist result into the adapter. It also installs handlers for adding a playlist, opening
 * one and showing an item's options. The list loads on the first resume and reloads whenever a
 * CreatePlaylistEvent is delivered. The selectedIndex and loading observers only show toasts.
 */
package app.playlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.playlist.PlaylistInfo;
import app.model.wrapper.CreatePlaylistEvent;
import app.songlist.BaseSongListFragment;
import app.ui.binding.FragmentPlaylistInsideMainBinding;

import com.evlavia.player.R;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel;
import com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.playlist.CreatePlaylistDialog;
import ui.playlist.PlaylistAdapter;

public final class PlaylistInsideMainFragment extends BaseSongListFragment {
    public static final int requestCode = 0;

    /**
     * Mode NONE skips locking, so the first read must not race across threads.
     */
    public final Lazy<PlayerInsideMainViewModel> playlistViewModel;

    public final Lazy<PlaylistAdapter> adapter;

    public PlaylistInsideMainFragment() {
        // Passing this fragment as the owner scopes the view model to this fragment rather than to
        // its activity.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        playlistViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new PlaylistViewModelProvider(this, null, null, ownerProvider, null));
        adapter = LazyKt.lazy(PlaylistAdapterFactory.INSTANCE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPlaylistInsideMainBinding.inflate(inflater, container, false);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The cast is needed because getBinding returns the base binding type, and the binding
        // must already be inflated when this runs.
        RecyclerView rcvPlaylist = ((FragmentPlaylistInsideMainBinding) getBinding()).rcvPlaylist;
        rcvPlaylist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcvPlaylist.setAdapter(getAdapter());

        getPlaylistViewModel().playlist.observe(getViewLifecycleOwner(), resource -> {
            List<PlaylistInfo> data = (List<PlaylistInfo>) resource.data;
            // A null data list is submitted as an empty list, which clears the shown rows rather
            // than keeping stale ones.
            List<PlaylistInfo> list = data == null ? new ArrayList<>() : data;
            getAdapter().submitList(list);
        });

        getAdapter().onAddClick = new ShowCreatePlaylistDialogAction(this);

        getAdapter().onPlaylistClick = new OpenPlaylistDetailAction();

        getAdapter().onOptionsClick = new PlaylistItemOptionsHandler(this);

        // The emitted number leads the text; for example, 3 gives "3 " followed by the
        // added-to-queue message.
        getPlaylistViewModel().selectedIndex.observe(getViewLifecycleOwner(), index ->
                showToast(index + " " + getString(R.string.multi_song_added_to_queue)));
        // The emitted value is ignored, so every emission shows the deleted-playlist message.
        getPlaylistViewModel().loading.observe(getViewLifecycleOwner(), deleted -> {
            String message = getString(R.string.deleted_playlist);
            showToast(message);
        });
    }

    @Override
    public void onFirstResume() {
        getPlaylistViewModel().loadPlaylist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCreateNewPlaylist(CreatePlaylistEvent event) {
        // EventBus delivers this on the main thread. The whole list is reloaded so a newly created
        // playlist appears.
        getPlaylistViewModel().loadPlaylist();
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        return getPlaylistViewModel();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((FragmentPlaylistInsideMainBinding) getBinding()).rcvPlaylist;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupListeners() {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reading the lazy value builds the adapter on the first call and returns that same instance
     * afterwards.
     */
    public final PlaylistAdapter getAdapter() {
        return adapter.getValue();
    }

    public final PlayerInsideMainViewModel getPlaylistViewModel() {
        return playlistViewModel.getValue();
    }

    /**
     * Static, so it holds the fragment explicitly, and CreatePlaylistCallback reaches the view
     * model through this field.
     */
    static final class ShowCreatePlaylistDialogAction implements Function0<Unit> {
        final PlaylistInsideMainFragment fragment;

        ShowCreatePlaylistDialogAction(PlaylistInsideMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // add row is clicked.
            Context context = fragment.requireContext();
            CreatePlaylistDialog dialog = new CreatePlaylistDialog(context);
            dialog.onNameConfirmed = new CreatePlaylistCallback(this);
            dialog.showDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class, so it uses the enclosing fragment's host context and startActivity. The
     * position is ignored, and only the playlist id is sent under "ARG_PLAYLIST_ID".
     */
    final class OpenPlaylistDetailAction implements Function2<Integer, PlaylistInfo, Unit> {
        @Override
        public Unit invoke(Integer position, PlaylistInfo item) {
            int playlistId = item.id;
            Intent intent = new Intent(getHostContext(), DetailPlaylistActivity.class);
            intent.putExtra("ARG_PLAYLIST_ID", playlistId);
            startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
