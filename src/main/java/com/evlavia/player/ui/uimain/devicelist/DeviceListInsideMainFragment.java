/*
 * Lists the device's songs from a view model in a vertical RecyclerView. The view model is scoped
 * to this fragment through Koin, and the song adapter is created on first use. observeViewModel
 * attaches the adapter, pushes each successful result into it and wires the adapter's three click
 * callbacks. Loading is started from onFirstResume through a permission request, and its results
 * reach the list through the observer set in observeViewModel. observeViewModel reads
 * getBinding(), so the binding from inflateBinding has to exist before it runs.
 */
package com.evlavia.player.ui.uimain.devicelist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.music.library.Song;
import app.resource.ResourceData;
import app.resource.ResourceState;
import app.songlist.BaseSongListFragment;
import app.songlist.SongAdapter;
import app.ui.binding.DeviceListBinding;
import app.util2.MappingUtilsKt;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.displaydevicelist.DeviceSongListActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ViewModelOwner;
import song.options.SongOptionsDialog;
import ui.playback.PlayerFragmentSongOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Device songs tab of the main screen: the first device songs and an "all songs" row that opens
 * DeviceSongListActivity.
 */
public final class DeviceListInsideMainFragment extends BaseSongListFragment {
    /**
     * Built with LazyThreadSafetyMode.NONE, which has no locking, so the first read should come
     * from the main thread, as getDeviceViewModel() does.
     */
    public final Lazy viewModelLazy;
    /**
     * Uses the default synchronized lazy, so one SongAdapter lasts as long as this fragment
     * object, even when its view is created again.
     */
    public final Lazy adapterLazy;

    public DeviceListInsideMainFragment() {
        super();

        Function0 scopeFunc = new Function0() {
            @Override
            public Object invoke() {
                // This fragment is both the ViewModelStore owner and the saved-state owner, so the
                // view model lives with the fragment rather than with its activity.
                return ViewModelOwner.Companion.from(DeviceListInsideMainFragment.this, DeviceListInsideMainFragment.this);
            }
        };

        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                // Resolves DeviceListInsideViewModel by its Kotlin class from the owner built by
                // scopeFunc.
                return MappingUtilsKt.getViewModel(DeviceListInsideMainFragment.this, null, null, scopeFunc, Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), null);
            }
        });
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
        return DeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        RecyclerView recyclerView = ((DeviceListBinding) getBinding()).recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(getAdapter());

        // Observing with the view's lifecycle owner removes this observer when the view is
        // destroyed, so a new view does not end up with two observers.
        getDeviceViewModel().getSongs().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ResourceData resource = (ResourceData) o;
                // Null data becomes an empty list, so a successful result with no data clears the
                // rows.
                List list = (List) resource.data;
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Only STATE_SUCCESS touches the adapter, so loading and error states keep the
                // rows already shown.
                if (resource.status == ResourceState.STATE_SUCCESS) {
                    DeviceListInsideMainFragment.this.getAdapter().setItems(list);
                }
            }
        });

        // Tapping a song opens the player dialog for it.
        final class SongClick extends Lambda implements Function2 {
            public SongClick() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object song) {
                // The position is unused, and only the song of the tapped row is passed on.
                DeviceListInsideMainFragment.this.showDownloadDialog((Song) song);
                return Unit.INSTANCE;
            }
        }

        getAdapter().onItemClick = new SongClick();

        // The "all songs" row opens the full device list.
        final class OpenDeviceList extends Lambda implements Function2 {
            public OpenDeviceList() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object song) {
                DeviceListInsideMainFragment fragment = DeviceListInsideMainFragment.this;
                // Both arguments are ignored, and the full list opens as its own activity.
                fragment.startActivity(new Intent(fragment.getHostContext(), DeviceSongListActivity.class));
                return Unit.INSTANCE;
            }
        }

        getAdapter().onShowMoreClick = new OpenDeviceList();

        // The more button opens the song options with the device-list options.
        final class SongOptions extends Lambda implements Function3 {
            public SongOptions() {
                super(3);
            }

            @Override
            public Object invoke(Object view, Object position, Object song) {
                // "FROM_DEVICE_LIST" tells the options dialog where the song came from, while the
                // top tab passes "FROM_SEARCH_ONLINE" for its songs.
                SongOptionsDialog dialog = SongOptionsDialog.Companion.newInstance((Song) song, "FROM_DEVICE_LIST");
                // The listener is set before show(), so it is already in place when an option is
                // picked. The child fragment manager ties the dialog to this fragment.
                dialog.listener = new PlayerFragmentSongOptions(dialog, DeviceListInsideMainFragment.this);
                dialog.show(DeviceListInsideMainFragment.this.getChildFragmentManager(), "Option");
                return Unit.INSTANCE;
            }
        }

        getAdapter().onMoreClick = new SongOptions();
    }

    /**
     * The songs are read once the storage permission is granted; the view model reloads them
     * itself when the media store changes.
     */
    @Override
    public void onFirstResume() {
        final class LoadAll extends Lambda implements Function0 {
            public LoadAll() {
                super(0);
            }

            @Override
            public Object invoke() {
                DeviceListInsideMainFragment.this.getDeviceViewModel().loadAllSongInDevice();
                return Unit.INSTANCE;
            }
        }

        // loadAllSongInDevice runs only inside this callback. Its result arrives through the
        // observer registered in observeViewModel.
        requestPermission(new LoadAll());
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // Returns the same lazily created instance, so the base class and this fragment share one
        // view model.
        return getDeviceViewModel();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((DeviceListBinding) getBinding()).recyclerView;
    }

    public final SongAdapter getAdapter() {
        return (SongAdapter) adapterLazy.getValue();
    }

    public final DeviceListInsideViewModel getDeviceViewModel() {
        return (DeviceListInsideViewModel) viewModelLazy.getValue();
    }
}
