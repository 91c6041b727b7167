/*
 * Shows the downloaded songs in a vertical list and routes taps on them to dialogs. The view model
 * comes lazily from Koin, scoped to this fragment, and the adapter is created lazily once per
 * fragment. Both are reached through getters that the helper classes in this package also use, by
 * way of OptionsHandler.fragment. setupListeners connects the list to the view model's
 * downloadedLiveData, so each load result replaces the adapter's songs; loads start from
 * onFirstResume through requestPermission and from every ProgressKey event. A row tap opens the
 * download dialog, and the more button opens a SongOptionsDialog whose choices SongActionListener
 * handles.
 */
package download.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.music.library.Song;
import app.resource.ResourceData;
import app.songlist.SongAdapter;
import app.ui.binding.ConstraintListSimpleBinding;
import app.extensions.ViewUtils;
import app.extensions.CoroutineLauncher;

import com.evlavia.player.R;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;

import download.ProgressKey;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import song.options.SongOptionsDialog;
import ui.playback.BasePlayerFragment;

public final class DownloadedFragment extends BasePlayerFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Built with LazyThreadSafetyMode.NONE, so the lazy value is not synchronized; the first
     * getDownloadedViewModel call should come from a single thread, as fragment callbacks on the
     * main thread do.
     */
    public final Lazy viewModelLazy;
    /**
     * Default lazy, so one SongAdapter is made on the first getAdapter call and reused for the
     * fragment's lifetime; the list, the observer and the click handlers all act on that same
     * instance.
     */
    public final Lazy adapterLazy;

    public DownloadedFragment() {
        final OwnerProvider ownerProvider = new OwnerProvider(this);
        // Koin resolves DownloadedViewModel with OwnerProvider as the owner; no qualifier, extras
        // or parameters are passed.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelProvider2(this, null, null, ownerProvider, null));
        adapterLazy = LazyKt.lazy(AdapterFactory.instance);
    }

    public final SongAdapter getAdapter() {
        return (SongAdapter) adapterLazy.getValue();
    }

    public final DownloadedViewModel getDownloadedViewModel() {
        return (DownloadedViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Views are looked up one by one, and i always holds the ID of the last lookup, so when
        // one is missing i names it in the exception. For example, if lnError is found but
        // rcvSongs is not, i is R.id.rcvSongs and the message ends with that resource's name.
        View root = inflater.inflate(R.layout.fragment_downloaded, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        int i = R.id.lnError;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(root, i);
        if (linearLayoutCompat != null) {
            i = R.id.rcvSongs;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
            if (recyclerView != null) {
                i = R.id.tvError;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, i);
                if (textView != null) {
                    // The root ConstraintLayout fills both of the first two slots of the binding.
                    return new ConstraintListSimpleBinding(constraintLayout, constraintLayout, linearLayoutCompat, recyclerView, textView);
                }
            }
        }
        String errorMessage = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMessage));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupListeners() {
        RecyclerView recyclerView = ((ConstraintListSimpleBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvSongs");
        // Orientation 1 is vertical, and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView rcvSongs = ((ConstraintListSimpleBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rcvSongs, "mViewBinding.rcvSongs");
        rcvSongs.setAdapter(getAdapter());
        // Observed with the view lifecycle owner, so updates only arrive while the view exists.
        getDownloadedViewModel().downloadedLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ResourceData resourceData = (ResourceData) value;
                List list = (List) resourceData.data;
                // A result with null data is treated as an empty list, which clears the adapter
                // and shows the error layout.
                if (list == null) {
                    list = new ArrayList();
                }
                List songs = list;
                getAdapter().setSongs(songs);
                LinearLayoutCompat linearLayoutCompat = ((ConstraintListSimpleBinding) getBinding()).errorLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnError");
                // The error layout's visibility follows whether the song list is empty.
                ViewUtils.setVisible(linearLayoutCompat, songs.isEmpty(), 0, 2);
            }
        });

        // Row-tap callback from the adapter: only the song matters, and it is handed to
        // showDownloadDialog.
        final class SongClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object item) {
                ((Number) position).intValue();
                Song song = (Song) item;
                Intrinsics.checkNotNullParameter(song, "item");
                showDownloadDialog(song);
                return Unit.INSTANCE;
            }

            public SongClickHandler() {
                super(2);
            }
        }
        getAdapter().onItemClick = new SongClickHandler();

        // The more button gets an OptionsHandler bound to this fragment; it is the link the
        // options listener and the delete and playlist callbacks use to reach the fragment.
        getAdapter().onMoreClick = new DownloadedFragment.OptionsHandler(this);
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Delivered on the main thread by EventBus; each ProgressKey event, whatever its contents,
     * reloads the downloaded list through a new LoadDownloadedCoroutine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDownloadData(ProgressKey event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DownloadedViewModel viewModel = getDownloadedViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(new LoadDownloadedCoroutine(viewModel, null));
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        return getDownloadedViewModel();
    }

    @Override
    public void onSongUnavailable(Song song) {
        String string = getString(R.string.fail_delete_permission);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fail_delete_permission)");
        showToast(string);
    }

    @Override
    public void onSongLoaded(Song song) {
        getAdapter().removeSong(song);
        String string = getString(R.string.deleted);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleted)");
        showToast(string);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFirstResume() {
        final class RefreshAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DownloadedViewModel viewModel = getDownloadedViewModel();
                Objects.requireNonNull(viewModel);
                CoroutineLauncher.launch(new LoadDownloadedCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }

            public RefreshAction() {
                super(0);
            }
        }

        requestPermission(new RefreshAction());
    }

    /**
     * Singleton factory for adapterLazy; each invoke builds a new SongAdapter, but the lazy calls
     * it only once.
     */
    public static final class AdapterFactory extends Lambda implements Function0 {
        public static final AdapterFactory instance = new AdapterFactory();

        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SongAdapter();
        }
    }

    /**
     * Called with the row's view, position and song when the more button is tapped; view and song
     * must be non-null, and the position is ignored.
     */
    public static final class OptionsHandler extends Lambda implements Function3 {
        public final DownloadedFragment fragment;

        public OptionsHandler(DownloadedFragment fragment) {
            super(3);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object view, Object position, Object item) {
            View view_ = (View) view;
            ((Number) position).intValue();
            Song song = (Song) item;
            Intrinsics.checkNotNullParameter(view_, "view");
            Intrinsics.checkNotNullParameter(song, "item");
            // The song is passed with the source tag FROM_DOWNLOADED, and the listener is set
            // before show so the dialog's choices reach this fragment.
            SongOptionsDialog optionsDialog = SongOptionsDialog.Companion.newInstance(song, "FROM_DOWNLOADED");
            optionsDialog.listener = new SongActionListener(optionsDialog, this);
            optionsDialog.show(this.fragment.getChildFragmentManager(), "Option");
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies Koin's ViewModelOwner with this fragment as both the store owner and the
     * saved-state owner, which scopes the view model to the fragment rather than its activity.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            org.koin.androidx.viewmodel.ViewModelOwner.Companion ownerFactory = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
            Fragment fragment = this.fragment;
            return ownerFactory.from(fragment, fragment);
        }
    }

    /**
     * Lazy initializer that asks Koin for a DownloadedViewModel each time it runs, using the
     * stored qualifier and producers; viewModelLazy runs it once.
     */
    public static final class ViewModelProvider2 extends Lambda implements Function0 {
        public final Fragment fragment;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final Function0 extrasProducer;
        public final Function0 ownerProducer;
        public final Function0 parametersProducer;

        public ViewModelProvider2(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer,
                           Function0 ownerProducer, Function0 parametersProducer) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.extrasProducer = extrasProducer;
            this.ownerProducer = ownerProducer;
            this.parametersProducer = parametersProducer;
        }

        @Override
        public Object invoke() {
            return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getViewModel(fragment, qualifier, extrasProducer, ownerProducer,
                    Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), parametersProducer);
        }
    }
}
