package album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import adapter.AlbumAdapter;
import app.ui.binding.NestedListBinding;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import app.resource.ResourceData;
import app.songlist.BaseSongListFragment;
import app.extensions.CoroutineLauncher;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.NestedScrollableHost;
import com.evlavia.player.ui.detailalbum.DetailAlbumActivity;
import com.evlavia.player.ui.uimain.album.AlbumViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment to display albums inside the main view of the application.
 */
public final class AlbumFragment extends BaseSongListFragment {

    /**
     * Lazy initialization of the AlbumViewModel.
     */
    public final Lazy viewModelLazy =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE, new ViewModelFactory(this, null, null,
                            new FragmentProvider(this), null)
            );

    /**
     * Retrieves the current ViewModel instance for this fragment.
     * @return The AlbumViewModel instance.
     */
    public final AlbumViewModel getAlbumViewModel() {
        // The first call builds the view model through ViewModelFactory. NONE mode takes no lock,
        // so call this from the main thread only.
        return (AlbumViewModel) viewModelLazy.getValue();
    }

    /**
     * Adapter for managing the display of album items.
     */
    public final Lazy adapterLazy;

    /**
     * Constructor for AlbumFragment.
     * Initializes the adapterLazy with AdapterFactory.
     */
    public AlbumFragment() {
        // Default lazy mode is synchronized. The adapter is built once, on the first getAdapter
        // call.
        adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    /**
     * Retrieves the current Adapter instance for managing album items.
     * @return The Adapter instance.
     */
    public final AlbumAdapter getAdapter() {
        return (AlbumAdapter) adapterLazy.getValue();
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflates the layout for this fragment and initializes view binding.
     * @param inflater LayoutInflater instance.
     * @param container ViewGroup that will be inflated.
     * @return The inflated view binding object.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, because the caller attaches the root. The root must be a
        // NestedScrollableHost, or the cast in the return fails.
        View view = inflater.inflate(com.evlavia.player.R.layout.fragment_album_inside_main, container, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, com.evlavia.player.R.id.rcvAlbum);
        if (recyclerView == null) {
            // Fails at once with the resource name if the layout has no rcvAlbum view.
            String missingId = view.getResources().getResourceName(com.evlavia.player.R.id.rcvAlbum);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new NestedListBinding((NestedScrollableHost) view, recyclerView);
        }
    }

    /**
     * Sets up the RecyclerView and observes the view model.
     */
    @Override
    public void observeViewModel() {
        // Base setup runs first. The list then gets a two-column grid, the shared adapter and a
        // skeleton config over that same adapter.
        super.observeViewModel();

        // Configure RecyclerView with GridLayoutManager (2 columns)
        RecyclerView recyclerView = ((NestedListBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvAlbum");

        // Setting up the layout manager for the RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView = ((NestedListBinding) getBinding()).recyclerView;

        // Assigning the adapter to the RecyclerView
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvAlbum");
        recyclerView.setAdapter(getAdapter());;

        // Placeholder screen built from the skeleton item layout, shown while loading
        RecyclerView configRecyclerView = ((NestedListBinding) getBinding()).recyclerView;
        // The skeleton uses item_skeleton_album. show() runs during loading, and hide() runs on
        // success or error.
        RecyclerViewSkeletonScreen.Builder config = new RecyclerViewSkeletonScreen.Builder(configRecyclerView);
        config.adapter(getAdapter());
        config.load(com.evlavia.player.R.layout.item_skeleton_album);
        RecyclerViewSkeletonScreen recyclerConfig = config.show();

        // Observing album data from the ViewModel
        getAlbumViewModel().albumsResult.observe(getViewLifecycleOwner(), new Observer() {

            /**
             * Called when the album result LiveData is updated.
             * @param t ResourceData containing both album data and loading state information.
             */
            @Override
            public void onChanged(Object t) {
                ResourceData songData = (ResourceData) t;

                List<Album> items = (List<Album>) songData.data;
                // Null data becomes an empty list, so setItems never receives null.
                if(items == null) items = new ArrayList<>();

                // Handling different states of the resource (loading, success, error)
                switch (songData.status) {
                    case STATE_LOADING: {
                        int defaultValue = AlbumFragment.DEFAULT_VALUE;
                        // Loading empties the list before the skeleton appears, so old albums
                        // never show under it.
                        getAdapter().clear();
                        recyclerConfig.show();
                        break;
                    }

                    case STATE_SUCCESS: {
                        int defaultValue = AlbumFragment.DEFAULT_VALUE;
                        getAdapter().setItems(items);
                        recyclerConfig.hide();
                        break;
                    }

                    case STATE_ERROR:
                        // An error only hides the skeleton. The items were already cleared by the
                        // preceding loading state, so the grid stays empty.
                        recyclerConfig.hide();
                        break;

                    default: break;
                }
            }
        });

        // Opens the album detail screen on click
        getAdapter().onItemClick = new AlbumClickAction();

        // Shows the album options dialog
        getAdapter().onOptionClick = new AlbumOptionsAction();

        // Shows how many songs were added to the queue
        getAlbumViewModel().albumCountResult
                .observe(getViewLifecycleOwner(), new Observer() {
                    /**
                     * Shows a toast with the number of songs added to the queue.
                     * @param t Number of songs added.
                     */
                    @Override
                    public void onChanged(Object t) {
                        Integer number = (Integer) t;
                        // Zero or negative counts show nothing. A null value would throw while
                        // unboxing.
                        if (number > 0) {
                            // The message is the count, a space, then the
                            // multi_song_added_to_queue string.
                            ToastUtils.INSTANCE.show(getContext(), String.valueOf(number) + " " + AlbumFragment.this.getString(com.evlavia.player.R.string.multi_song_added_to_queue), ToastDuration.SHORT);
                        }
                    }
                });
    }

    /**
     * Opens DetailAlbumActivity for the clicked album.
     */
    final class AlbumClickAction extends Lambda implements Function2 {
        AlbumClickAction() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            ((Number) o).intValue();
            // The first argument, the position, only has to be a Number. The album alone decides
            // the navigation.
            Album item = (Album) o2;
            Intrinsics.checkNotNullParameter(item, "item");
            AlbumFragment fragment = AlbumFragment.this;
            String name = item.getTitle();
            Intrinsics.checkNotNullParameter(fragment, "context");
            Intrinsics.checkNotNullParameter(name, "albumName");
            DetailAlbumActivity.Companion companion = DetailAlbumActivity.Companion;
            Context intentContext = fragment.getHostContext();
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(name, "albumName");

            Intent intent = new Intent(intentContext, DetailAlbumActivity.class);
            // The id is put as a long, so the receiver has to read it with getLongExtra.
            intent.putExtra("EXTRA_ALBUM_ID", item.id);
            intent.putExtra("EXTRA_ALBUM_NAME", name);
            fragment.startActivity(intent);

            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the options dialog for the album whose options button was pressed.
     */
    final class AlbumOptionsAction extends Lambda implements Function3 {
        /**
         * Kept so AlbumActionListener can reach this fragment after the dialog closes.
         */
        final AlbumFragment fragment = AlbumFragment.this;

        AlbumOptionsAction() {
            super(3);
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            View view = (View) o;
            ((Number) o2).intValue();

            // The position must be a Number for the cast. Only the view and the album are checked
            // and used.
            Album item = (Album) o3;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(item, "item");
            AlbumOptionsDialogFragment.Companion companion = AlbumOptionsDialogFragment.Companion;
            // The dialog title shows the first song's artist, and the subtitle shows the album
            // title.
            String title = item.getArtist();
            String subTitle = item.getTitle();
            long albumId = item.id;

            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle, "subtitle");
            AlbumOptionsDialogFragment newDialogInstance = new AlbumOptionsDialogFragment();
            Bundle args = new Bundle();
            // These argument keys are how the dialog receives title, subtitle and id. They must
            // match the keys it reads.
            args.putString("ARG_TITLE_INFO", title);
            args.putString("ARG_SUBTITLE_INFO", subTitle);
            args.putLong("ARG_ID_INFO", albumId);
            newDialogInstance.setArguments(args);

            // Each dialog gets a listener bound to the album it was opened for.
            newDialogInstance.listener = new AlbumActionListener(this,item);

            // Shown in the child fragment manager under the tag DialogOptionAlbum, so it is tied
            // to this fragment.
            newDialogInstance.show(getChildFragmentManager(), "DialogOptionAlbum");

            return Unit.INSTANCE;
        }
    }

    /**
     * Requests permission, then loads all albums.
     */
    @Override
    public void onFirstResume() {
        // Loading is handed to requestPermission as a callback instead of running here.
        this.requestPermission(new LoadAllAlbumsAction());
    }

    /**
     * Launches the coroutine that loads all albums.
     */
    final class LoadAllAlbumsAction extends Lambda implements Function0 {
        LoadAllAlbumsAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            AlbumFragment fragment = AlbumFragment.this;
            int defaultValue = AlbumFragment.DEFAULT_VALUE;
            AlbumViewModel model = fragment.getAlbumViewModel();
            Objects.requireNonNull(model);
            // A null continuation means the coroutine starts fresh for this launch.
            CoroutineLauncher.launch(new LoadAllAlbumsCoroutine(model, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the BasePlayerViewModel associated with this fragment.
     * @return The AlbumViewModel instance.
     */
    @Override
    public BasePlayerViewModel getViewModel() {
        // The base class receives the same lazily created AlbumViewModel.
        return getAlbumViewModel();
    }

    /**
     * Returns the binding for the RecyclerView in this fragment.
     * @return RecyclerView instance bound to this fragment.
     */
    @Override
    public RecyclerView getRecyclerView() {
        // The same rcvAlbum view that observeViewModel configures.
        return ((NestedListBinding) getBinding()).recyclerView;
    }

    @Override
    public void initViews() {
        // Do nothing
    }

    @Override
    public void setupListeners() {
        // Do nothing
    }

    @Override
    public void releaseResources() {
        // Do nothing
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
