/*
 * A song-history list screen: it lazily gets a view model scoped to itself and one adapter, binds
 * the RecyclerView when observation starts, and renders history results by state. Adapter
 * callbacks send a row tap to the download dialog, "show more" to the history activity, and the
 * overflow button to a song options dialog whose listener calls back into this fragment. On the
 * first and on each later resume it goes through requestPermission and then launches a coroutine
 * that loads all history songs, whose result arrives through historyResult.
 */
package app.history2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import song.options.SongOptionsDialog;
import app.resource.ResourceData;
import app.resource.ResourceState;
import app.songlist.BaseSongListFragment;
import app.songlist.SongAdapter;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uihistory.HistoryActivity;
import com.evlavia.player.ui.uimain.history.HistoryFragViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.music.library.Song;
import kotlin.LazyThreadSafetyMode;
import app.ui.binding.DeviceListBinding;
import org.koin.androidx.viewmodel.ViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.extensions.CoroutineLauncher;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.util2.MappingUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragment extends BaseSongListFragment {
    public static final int NONE = 0;
    /**
     * Built on first access in LazyThreadSafetyMode.NONE, so it must be read from one thread only;
     * scopeFunc makes this fragment both the owner and the state owner for the view model lookup.
     */
    public final Lazy viewModelLazy;
    public final Lazy adapterLazy;

    public HistoryFragment() {
        super();

        Function0 scopeFunc = new Function0() {
            @Override
            public Object invoke() {
                return ViewModelOwner.Companion.from(HistoryFragment.this, HistoryFragment.this);
            }

        };

        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return MappingUtilsKt.getViewModel(HistoryFragment.this, null, null, scopeFunc, Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class), null);
            }

        });
        // Default lazy mode is synchronized; one adapter lives for the whole fragment, so it
        // outlasts view recreation and its callbacks are reassigned on each observeViewModel.
        adapterLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new SongAdapter();
            }

        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is not attached here (false) because the fragment framework adds the returned
        // view to the container itself.
        return DeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        RecyclerView recyclerView = ((DeviceListBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvSongList");
        // Orientation 1 is vertical and false keeps the normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        RecyclerView recyclerView2 = ((DeviceListBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rcvSongList");
        recyclerView2.setAdapter(getAdapter());

        HistoryFragViewModel viewModel = getHistoryViewModel();

        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new view.
        viewModel.historyResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ResourceData resource = (ResourceData) o;
                List list = (List) resource.data;

                // A missing data list becomes an empty list, so setSongs never receives null.
                if (list == null) {
                    list = new ArrayList<>();
                }

                ResourceState state = resource.status;
                switch (state) {
                    case STATE_SUCCESS:
                        HistoryFragment.this.getAdapter().setSongs(list);
                        break;

                    case STATE_LOADING:
                        HistoryFragment.this.getAdapter().showLoading();
                        break;

                    // Any other state leaves the list exactly as it was.
                    default:
                        break;

                }

            }

        });
        SongAdapter adapter = getAdapter();

        // The position argument is unboxed and discarded; only the tapped song is used.
        final class SongClick extends Lambda implements Function2 {
            public SongClick() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object song) {
                ((Number) position).intValue();
                Song item = (Song) song;
                Intrinsics.checkNotNullParameter(item, "item");

                HistoryFragment.this.showDownloadDialog(item);
                return Unit.INSTANCE;
            }
        }

        adapter.onItemClick = new SongClick();

        SongAdapter adapter2 = getAdapter();

        final class OpenHistory extends Lambda implements Function2 {
            public OpenHistory() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object song) {
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter((Song) song, "item");

                HistoryFragment fragment = HistoryFragment.this;
                Intrinsics.checkNotNullParameter(fragment, "context");
                // The fragment itself starts the activity, and its host context builds the
                // explicit intent.
                fragment.startActivity(new Intent(fragment.getHostContext(), HistoryActivity.class));

                return Unit.INSTANCE;
            }
        }

        adapter2.onShowMoreClick = new OpenHistory();

        SongAdapter adapter3 = getAdapter();

        final class SongOptions extends Lambda implements Function3 {
            public SongOptions() {
                super(3);
            }

            @Override
            public Object invoke(Object view, Object position, Object song) {
                View itemView = (View) view;

                ((Number) position).intValue();
                Song item = (Song) song;
                Intrinsics.checkNotNullParameter(itemView, "view");
                Intrinsics.checkNotNullParameter(item, "item");

                HistoryFragment fragment = HistoryFragment.this;

                // The dialog gets the song and the fixed source tag "FROM_DEVICE_LIST".
                SongOptionsDialog dialog = SongOptionsDialog.Companion.newInstance(item, "FROM_DEVICE_LIST");
                // The listener keeps both the dialog and this fragment so an action can close the
                // dialog and reach the history view model.
                dialog.listener = new SongOptionListener(dialog, fragment);

                dialog.show(fragment.getChildFragmentManager(), "Option");

                return Unit.INSTANCE;
            }
        }

        adapter3.onMoreClick = new SongOptions();
        // A toast is shown whenever the song result carries data; a result with null data shows
        // nothing.
        viewModel.songResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                if (((ResourceData) o).data != null) {
                    ToastUtils.Companion.show(HistoryFragment.this.getContext(),
                            HistoryFragment.this.getString(com.evlavia.player.R.string.one_song_added_to_queue),
                            ToastDuration.SHORT);
                }
            }

        });
    }

    @Override
    public void onFirstResume() {
        final class LoadAll extends Lambda implements Function0 {
            public LoadAll() {
                super(0);
            }

            @Override
            public Object invoke() {
                HistoryFragViewModel viewModel = HistoryFragment.this.getHistoryViewModel();
                CoroutineLauncher.launch(new LoadAllSongInHistoryCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
        }

        // Loading is handed to the base class's requestPermission, which decides when LoadAll
        // runs.
        requestPermission(new LoadAll());
    }

    @Override
    public void onSubsequentResume() {
        final class LoadAllRetry extends Lambda implements Function0 {
            public LoadAllRetry() {
                super(0);
            }

            @Override
            public Object invoke() {
                HistoryFragViewModel viewModel = HistoryFragment.this.getHistoryViewModel();
                CoroutineLauncher.launch(new LoadAllSongInHistoryCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
        }

        // Later resumes repeat the same load, so the list is refreshed each time the fragment
        // comes back.
        requestPermission(new LoadAllRetry());
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // The base class receives the history view model, so shared player actions go to the same
        // instance that holds the history.
        return getHistoryViewModel();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The binding is read on each call, so this is only valid while the fragment's view
        // exists.
        return ((DeviceListBinding) getBinding()).recyclerView;
    }

    /**
     * The first call creates the adapter; later calls return that same instance.
     */
    public final SongAdapter getAdapter() {
        return (SongAdapter) adapterLazy.getValue();
    }

    /**
     * The first call resolves the view model through the lazy above; later calls reuse it.
     */
    public final HistoryFragViewModel getHistoryViewModel() {
        return (HistoryFragViewModel) viewModelLazy.getValue();
    }

}
