/*
 * Shows the ranked top songs kept in PreferenceStore under "KEY_MUSIC_TOP", followed by one extra
 * "show more" row. TopViewModel is the view model handed to the base class. TrendingViewModel is
 * used here only to start the chart load and to learn when it succeeds, and each success reads the
 * stored list again. Taps map each SearchItem to a Song for the player dialog or the options
 * dialog, and the "show more" row opens TrendingActivity.
 */
package com.evlavia.player.ui.uimain.top;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.music.library.Song;
import app.prefs.switchmap.PreferenceStore;
import app.songlist.BaseSongListFragment;
import app.topresult.TopResultAdapter;
import app.ui.binding.DeviceListBinding;
import app.util2.MappersKt;
import app.util2.MappingUtilsKt;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uitrending.TrendingActivity;
import com.evlavia.player.ui.uitrending.TrendingViewModel;
import app.resource.ResourceState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ViewModelOwner;
import search.SearchItem;
import search.SearchResults;
import song.options.SongOptionsDialog;
import ui.playback.PlayerFragmentSongOptions;

/**
 * Top chart tab of the main screen: the ranked top songs kept under "KEY_MUSIC_TOP" by the last
 * chart load, shown at once and again after the chart is loaded on the first resume, and a
 * "show more" row that opens the whole chart.
 */
public final class TopFragment extends BaseSongListFragment {
    public final Lazy viewModelLazy;
    public final Lazy adapterLazy;
    /**
     * The trending view model is resolved through the same scopeFunc, so it is scoped to this
     * fragment and not shared with TrendingActivity.
     */
    public final Lazy trendingLazy;

    public TopFragment() {
        super();

        Function0 scopeFunc = new Function0() {
            @Override
            public Object invoke() {
                return ViewModelOwner.Companion.from(TopFragment.this, TopFragment.this);
            }
        };

        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return MappingUtilsKt.getViewModel(TopFragment.this, null, null, scopeFunc, Reflection.getOrCreateKotlinClass(TopViewModel.class), null);
            }
        });
        trendingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return MappingUtilsKt.getViewModel(TopFragment.this, null, null, scopeFunc, Reflection.getOrCreateKotlinClass(TrendingViewModel.class), null);
            }
        });
        adapterLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new TopResultAdapter();
            }
        });
    }

    @Override
    public void initViews() {
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Reuses the device list layout, and only its recyclerView is read.
        return DeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        RecyclerView recyclerView = ((DeviceListBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(getAdapter());

        // Tapping a song opens the player dialog for it.
        final class SongClick extends Lambda implements Function2 {
            public SongClick() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object item) {
                // mapToSong turns the chart item into a Song before the player dialog gets it.
                TopFragment.this.showDownloadDialog(MappersKt.mapToSong((SearchItem) item));
                return Unit.INSTANCE;
            }
        }

        getAdapter().onItemClick = new SongClick();
        // The "show more" row opens the whole chart.
        getAdapter().onShowMoreClick = (position, item) -> {
            startActivity(new Intent(getHostContext(), TrendingActivity.class));
            return Unit.INSTANCE;
        };
        getAdapter().onMoreClick = (view, position, item) -> {
            // Tagged "FROM_SEARCH_ONLINE", like the chart screen, since chart items come from the
            // online results.
            SongOptionsDialog dialog = SongOptionsDialog.Companion.newInstance(MappersKt.mapToSong(item), "FROM_SEARCH_ONLINE");
            dialog.listener = new PlayerFragmentSongOptions(dialog, this);
            dialog.show(getChildFragmentManager(), "Option");
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onFirstResume() {
        // Runs before the load, so songs stored by an earlier load appear at once.
        showTopSongs();
        // The chart load stores its first ten songs under "KEY_MUSIC_TOP".
        TrendingViewModel trending = (TrendingViewModel) trendingLazy.getValue();
        // Only a success reads the store again, so loading and error states leave the current
        // rows.
        trending.getSongsState().observe(getViewLifecycleOwner(), state -> {
            if (state.status == ResourceState.STATE_SUCCESS) {
                showTopSongs();
            }
        });
        // The load starts after the observer is registered, and a success re-runs showTopSongs.
        trending.loadAllSongs();
    }

    private void showTopSongs() {
        // Null when nothing is stored under the key yet, and the list is then left as it is.
        SearchResults topSongs = PreferenceStore.Companion.getInstance().getObject("KEY_MUSIC_TOP", SearchResults.class);
        if (topSongs != null) {
            // Adds one row with id Song.ID_SHOW_MORE_SONG after the songs, so ten stored songs
            // give eleven rows.
            topSongs.add(new SearchItem(Song.ID_SHOW_MORE_SONG, "", "", "", 0, true, null));
            getAdapter().setItems(topSongs);
        }
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // The base class gets TopViewModel, even though the rows are filled from the trending
        // load.
        return (TopViewModel) viewModelLazy.getValue();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((DeviceListBinding) getBinding()).recyclerView;
    }

    public final TopResultAdapter getAdapter() {
        return (TopResultAdapter) adapterLazy.getValue();
    }
}
