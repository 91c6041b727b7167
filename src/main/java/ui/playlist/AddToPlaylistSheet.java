/*
 * Shows a bottom sheet listing playlists and adds a set of songs to the playlist the user taps.
 * Songs arrive through the fragment arguments, as a single song, a list or both, and are gathered
 * into songs when the view is created. The playlist rows come from the
 * DialogSelectPlaylistViewModel's playlists LiveData, which a load task launched at the same time
 * fills. The PlaylistAdapter's callbacks drive the rest: a playlist tap launches the add task,
 * runs onAdded, shows a toast and closes the sheet, while the add row forwards to onDismiss.
 */
package ui.playlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evlavia.player.R;
import com.evlavia.player.widget.playlist.DialogSelectPlaylistViewModel;

import app.music.library.Song;
import app.resource.ResourceData;
import app.ui.binding.RecyclerItemBinding;
import app.util2.MappingUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import app.playlist.PlaylistInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import app.extensions.CoroutineLauncher;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import app.extensions.ViewUtils;
import org.koin.androidx.viewmodel.ViewModelOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the playlists and adds the given songs to the one the user picks.
 */
public final class AddToPlaylistSheet  extends BottomSheetDialogFragment {

    /**
     * Shared factory holder; its newInstance stores one song in the arguments that onViewCreated
     * reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null when the list is set up.
     */
    public RecyclerItemBinding binding;
    /**
     * Optional callback, run when the adapter's add-playlist row is tapped; no dismissal path in
     * this class invokes it.
     */
    public Function0<Unit> onDismiss;
    /**
     * Optional callback, run right after the add task is launched and before the toast and
     * dismissal.
     */
    public Function0<Unit> onAdded;
    /**
     * Holds the view model lazily, so it is resolved on the first getViewModel call rather than
     * when the fragment is constructed.
     */
    public final Lazy viewModel;
    /**
     * Built with mask 1, which forces showMore to false for every row bound here.
     */
    public final PlaylistAdapter adapter;
    /**
     * Songs to add, in argument order: the single song first, then the list entries.
     */
    public ArrayList<Song> songs;

    public AddToPlaylistSheet() {
        final Fragment getDefaultViewModelProviderFactory = (Fragment) this;
        // Supplies the Koin owner on demand, passing this fragment as both arguments of
        // ViewModelOwner.from.
        Function0 owner = () -> {
            ViewModelOwner.Companion getKoinScope = ViewModelOwner.Companion;
            return getKoinScope.from(getDefaultViewModelProviderFactory, getDefaultViewModelProviderFactory);
        };
        adapter = new PlaylistAdapter(false, 1, null);
        songs = new ArrayList();
        // NONE mode skips locking, so the first access must not race; here it is read from
        // onViewCreated and click handlers.
        viewModel = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> MappingUtilsKt.getViewModel(getDefaultViewModelProviderFactory,
                        null, null,
                        owner,
                        Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class),
                        null)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        final View inflate = inflater.inflate(R.layout.dialog_add_to_playlist, container, false);
        // i records which view is being looked up, so the exception below names the first one
        // missing.
        int i = R.id.ivClose;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(inflate, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.rcvPlayList;
            RecyclerView rcvPlayList = ViewBindings.findChildViewById(inflate, R.id.rcvPlayList);
            if (rcvPlayList != null) {
                i = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                if (tvTitle != null) {
                    // The cast requires the layout's top element to be a LinearLayoutCompat.
                    LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                    binding = new RecyclerItemBinding(
                            root,
                            ivClose,
                            rcvPlayList,
                            tvTitle
                    );
                    Intrinsics.checkNotNullExpressionValue(root,"mViewBinding.root");
                    return root;
                }
            }
        }
        // Reached only when one of the three views is absent; for example a layout without
        // rcvPlayList leaves i at R.id.rcvPlayList and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,"view");
        super.onViewCreated(view, savedInstanceState);
        // Only a BottomSheetDialog has a behavior; any other dialog type leaves the sheet in its
        // default state.
        Dialog dialog2 = getDialog();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) (dialog2 instanceof BottomSheetDialog ? dialog2 : null);

        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // Opens the sheet at full height instead of its peek height, so the list shows
                // without dragging.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        // Both argument keys are read independently; either or both may be present.
        Song song = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            song = arguments.getParcelable("arg_media_info");
        }
        Bundle arguments2 = this.getArguments();

        ArrayList<Song> songList = null;
        if (arguments2 != null) {
            songList = arguments2.getParcelableArrayList("arg_media_infos");
        }

        // With neither argument there is nothing to add, so the sheet closes at once and no list,
        // handler or load is set up.
        if (song == null && songList == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Example: a song S plus a list [A, B] gives songs = [S, A, B].
        if (song != null) {
            songs.add(song);
        }
        if (songList != null) {
            songs.addAll(songList);
        }

        // onCreateView assigns binding before onViewCreated runs; this guard throws if that did
        // not happen.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        RecyclerView rcvPlayList = binding.list;
        Intrinsics.checkNotNullExpressionValue(rcvPlayList,"mViewBinding.rcvPlayList");

        rcvPlayList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rcvPlayList.setAdapter(adapter);

        ViewUtils.setOnClick(binding.icon, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        });

        // The toast, onAdded and dismissal follow the launch immediately, without waiting for the
        // add task to finish.
        adapter.onItemClick = new Function1<PlaylistInfo, Unit>() {
            @Override
            public Unit invoke(PlaylistInfo playlistUI) {
                Intrinsics.checkNotNullParameter(playlistUI, "playlistUI");
                AddToPlaylistSheet.Companion companion = AddToPlaylistSheet.Companion;
                DialogSelectPlaylistViewModel viewModel = AddToPlaylistSheet.this.getViewModel();
                ArrayList<Song> songList = AddToPlaylistSheet.this.songs;
                // Only the playlist's id goes to the task, together with the songs field.
                int playlistId = playlistUI.id;
                Intrinsics.checkNotNullParameter(songList, "songs");
                CoroutineLauncher.launch(new AddSongsToPlaylistTask(viewModel, songList, playlistId, null));
                Function0<Unit> onAdded = AddToPlaylistSheet.this.onAdded;
                if (onAdded != null) {
                    Unit result = onAdded.invoke();
                }
                ToastUtils.instance.show(getContext(), getString(R.string.add_to_playlist_success), ToastDuration.SHORT);
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        };

        adapter.onAddClick = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Function0<Unit> function0 = AddToPlaylistSheet.this.onDismiss;
                if (function0 != null) {
                    Unit result = function0.invoke();
                }
                return Unit.INSTANCE;
            }
        };

        // The fragment itself is the lifecycle owner, so updates arrive only while the fragment is
        // started.
        getViewModel().playlists.observe(this, new Observer<ResourceData<? extends List<? extends PlaylistInfo>>>() {
            @Override
            public void onChanged(ResourceData<? extends List<? extends PlaylistInfo>> resourceData) {
                // A ResourceData whose data is null leaves the adapter's current items unchanged.
                List items = (List)((ResourceData<?>) resourceData).data;
                if (items != null) {
                    adapter.setItems(items);
                }
            }
        });
        DialogSelectPlaylistViewModel model = getViewModel();
        // Starts the playlist load; its results reach the adapter through the observer registered
        // above.
        CoroutineLauncher.launch(new LoadPlaylistsTask(model, null));
    }

    /**
     * The first call creates the view model through the lazy holder; later calls return the same
     * instance.
     */
    public final DialogSelectPlaylistViewModel getViewModel() {
        return (DialogSelectPlaylistViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sets only the single-song key; the list key that onViewCreated also reads is not set
         * here.
         */
        public final AddToPlaylistSheet newInstance(Song song) {
            AddToPlaylistSheet addToPlaylistDialogFrag = new AddToPlaylistSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_media_info", song);
            addToPlaylistDialogFrag.setArguments(bundle);
            return addToPlaylistDialogFrag;
        }

        /**
         * Overload used by the static Companion field; it does nothing beyond the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
