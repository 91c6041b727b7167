/*
 * Shows a list of songs that can be added to or removed from a playlist. A skeleton placeholder
 * covers the list while it loads, and an error panel appears when the results are empty. The
 * playlist id comes in through the fragment arguments set by Companion.newInstance, and it is
 * copied into OnlineViewModel before a first load is launched. Queries from the activity-scoped
 * AddSongToPlaylistViewModel are forwarded to this fragment's own OnlineViewModel, whose results
 * LiveData drives the list state. initViews has to run before setupListeners, which observes
 * mActivityViewModel.
 */
package app.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.music.library.Song;
import app.playlist.ui2.PlaylistAdapter;
import app.ui.binding.ConstraintListPanelBinding;

import com.evlavia.player.R;
import com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistViewModel;
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import ui.playback.BaseViewBindingFragment;

import app.extensions.CoroutineLauncher;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

public final class AddSongOnlineFragment extends BaseViewBindingFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Shared with the host activity; it stays null until initViews assigns it.
     */
    public AddSongToPlaylistViewModel mActivityViewModel;
    /**
     * Koin resolves this on first access, with the fragment as owner. NONE does no locking, so the
     * first access must not race across threads.
     */
    public final Lazy mViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelFactoryLambda(this, null, null, /* ownerProducer */ new OwnerFragmentLambda(this), null));
    public final Lazy mAdapter$delegate = LazyKt.lazy(AdapterFactoryLambda.INSTANCE);

    @Override
    public void setupListeners() {
        // The skeleton wraps the real adapter and shows placeholder rows of item_skeleton_search
        // right away. config is kept so the results observer can hide it or show it again.
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(((ConstraintListPanelBinding) getBinding()).recyclerView);
        builder.adapter(getAdapter());
        builder.load(R.layout.item_skeleton_search);
        RecyclerViewSkeletonScreen config = builder.show();

        OnlineViewModel viewModel = getViewModel();
        Bundle args = getArguments();
        // Falls back to -1 when the fragment was created without arguments or without this key.
        int playlistId = args != null ? args.getInt("ARG_PLAYLIST_ID", -1) : -1;
        viewModel.position = playlistId;
        // Starts once per setupListeners call, with the same id that was just stored in the view
        // model.
        CoroutineLauncher.launch(new LoadTopSongsTask(viewModel, playlistId, null));

        getViewModel().results.observe(getViewLifecycleOwner(), song -> {
            // A null data list is treated as empty, so a success without data still shows the
            // empty panel.
            List<Song> items = song.data != null ? song.data : new ArrayList<>();
            switch (song.status) {
                case STATE_LOADING:
                    ViewUtils.hide(((ConstraintListPanelBinding) getBinding()).errorLayout);
                    getAdapter().clear();
                    config.show();
                    break;
                case STATE_SUCCESS:
                    config.hide();
                    getAdapter().setItems(items);
                    if (items.isEmpty()) {
                        ViewUtils.show(((ConstraintListPanelBinding) getBinding()).errorLayout);
                        // A null context counts as offline, so the message reads
                        // internet_disconnect. An empty result while a network is available shows
                        // empty_progress instead.
                        boolean isNetworkAvailable = getContext() != null && DisplayUtils.isNetworkAvailable(getContext());
                        if (!isNetworkAvailable) {
                            ((ConstraintListPanelBinding) getBinding()).errorText.setText(R.string.internet_disconnect);
                        } else {
                            ((ConstraintListPanelBinding) getBinding()).errorText.setText(R.string.empty_progress);
                        }
                    }
                    break;
                case STATE_ERROR:
                    // On error only the skeleton is hidden; the list and the error panel keep
                    // whatever the previous state left.
                    config.hide();
                    break;
            }
        });

        // Each query posted on the activity view model starts a new search here, while this
        // fragment's view lifecycle is active.
        mActivityViewModel.query.observe(getViewLifecycleOwner(), query -> getViewModel().search(query));

        ViewUtils.setOnClick(((ConstraintListPanelBinding) getBinding()).retryText, v -> {
            OnlineViewModel viewModel2 = getViewModel();
            // Retry repeats the last search, using the query held in mQuery.
            viewModel2.search(viewModel2.mQuery);
            return Unit.INSTANCE;
        });

        getAdapter().onItemClick = (view, pos, song) -> {
            // Clicking a row launches AddOrRemoveSongTask for that song. The view and position
            // passed by the adapter are not used.
            CoroutineLauncher.launch(new AddOrRemoveSongTask(getViewModel(), song, null));
            return Unit.INSTANCE;
        };
    }

    @Override
    public void observeViewModel() {
        ((ConstraintListPanelBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((ConstraintListPanelBinding) getBinding()).recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initViews() {
        // Scoped to the activity, so every fragment under it gets the same instance and sees the
        // same query.
        mActivityViewModel = new ViewModelProvider(requireActivity()).get(AddSongToPlaylistViewModel.class);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater rather than the one passed in, without
        // attaching to the container. The root must be a ConstraintLayout for the cast below to
        // succeed.
        View view = getLayoutInflater().inflate(R.layout.fragment_add_playlist_online, container, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId is set to each id just before its lookup, so a null result still names that
        // view. For example, if lnError and rcvSongs are found but tvError is absent, the
        // exception reports tvError's resource name.
        int missingId = R.id.lnError;
        LinearLayoutCompat errorLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnError);
        if (errorLayout != null) {
            missingId = R.id.rcvSongs;
            RecyclerView songsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvSongs);
            if (songsView != null) {
                missingId = R.id.tvError;
                TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (errorText != null) {
                    missingId = R.id.tvRetry;
                    TextView retryText = (TextView) ViewBindings.findChildViewById(view, R.id.tvRetry);
                    if (retryText != null) {
                        return new ConstraintListPanelBinding(layout, layout, errorLayout, songsView, errorText, retryText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final PlaylistAdapter getAdapter() {
        return (PlaylistAdapter) mAdapter$delegate.getValue();
    }

    public final OnlineViewModel getViewModel() {
        return (OnlineViewModel) mViewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores the id under the key that setupListeners reads; fragments made without this
         * factory see -1.
         */
        public static AddSongOnlineFragment newInstance(int playlistId) {
            AddSongOnlineFragment fragment = new AddSongOnlineFragment();
            Bundle args = new Bundle();
            args.putInt("ARG_PLAYLIST_ID", playlistId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    // Supplies the fragment itself as the Koin view model owner.
    public static final class OwnerFragmentLambda extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerFragmentLambda(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Passes the fragment both as the view model store owner and as the saved state owner.
            return ViewModelOwner.Companion.from(fragment, fragment);
        }
    }

    public static final class ViewModelFactoryLambda extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Qualifier qualifier;
        public final Function0 state;
        public final Function0 owner;
        public final Function0 parameters;

        public ViewModelFactoryLambda(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.state = state;
            this.owner = owner;
            this.parameters = parameters;
        }

        @Override
        public Object invoke() {
            // Passes OnlineViewModel as a Kotlin class so Koin can look up its definition, with no
            // qualifier, state or parameters.
            return FragmentExtKt.getViewModel(fragment, qualifier, state, owner,
                Reflection.getOrCreateKotlinClass(OnlineViewModel.class), parameters);
        }
    }

    public static final class AdapterFactoryLambda extends Lambda implements Function0 {
        /**
         * One shared factory instance. Each fragment's lazy calls it once, so each fragment gets
         * its own adapter.
         */
        public static final AdapterFactoryLambda INSTANCE = new AdapterFactoryLambda();

        public AdapterFactoryLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new PlaylistAdapter();
        }
    }
}
