/*
 * Lists active downloads. setupListeners puts the lazily built DownloadAdapter into the inflated
 * RecyclerView and observes the view model's downloadingResult. On each emission it replaces the
 * adapter's items through a DiffUtil pass. Row taps come back through the adapter's action
 * listener and become DownloadService intents carrying one DownloadItem and an action code;
 * deletion first needs a confirmation dialog. The list is reloaded by RefreshDownloadsTask
 * coroutines, launched on the first resume and on each DownloadWrapper event.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import playback.database.entity.SongEntity;
import app.resource.ResourceData;
import app.ui.SimpleDialog;
import base.BaseAdapter;
import app.ui.binding.RecyclerFrameBinding;
import app.extensions.CoroutineLauncher;
import app.extensions.ViewUtils;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel;

import download.DownloadItem;
import download.DownloadWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.playback.BasePlayerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DownloadingFragment extends BasePlayerFragment {
    public static final int defaultIndex;
    public final Lazy viewModel;
    public final Lazy adapter;

    static {
        defaultIndex = 0;
    }

    public DownloadingFragment() {
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
        // Resolved through Koin on first getViewModel call, not here in the constructor.
        // LazyThreadSafetyMode.NONE means no locking, so it must only be read from one thread; the
        // main-thread callbacks below are the readers.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new DownloadingViewModelProvider(this, null, null, ownerProvider, null));
        // Created once per fragment instance and reused if the view is recreated, so the adapter's
        // items outlive a view rebuild.
        adapter = LazyKt.lazy(DownloadAdapterFactory.INSTANCE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_downloading, group, false);
        FrameLayout layout = (FrameLayout) view;
        // missingId advances before each lookup, so the exception names the first view the layout
        // lacks.
        int missingId = R.id.rcvDownloading;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvDownloading);
        if (recyclerView != null) {
            missingId = R.id.tvError;
            TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
            if (errorView != null) {
                return new RecyclerFrameBinding(layout, layout, recyclerView, errorView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupListeners() {
        // getBinding is cast to RecyclerFrameBinding, the type inflateBinding returns, so this
        // must run after inflation.
        RecyclerView list = ((RecyclerFrameBinding) this.getBinding()).rcvDownloading;
        Intrinsics.checkNotNullExpressionValue(list, "mViewBinding.rcvDownloading");
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        list.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        RecyclerView list1 = ((RecyclerFrameBinding) this.getBinding()).rcvDownloading;
        Intrinsics.checkNotNullExpressionValue(list1, "mViewBinding.rcvDownloading");
        list1.setAdapter(this.getAdapter());
        RecyclerView list2 = ((RecyclerFrameBinding) this.getBinding()).rcvDownloading;
        Intrinsics.checkNotNullExpressionValue(list2, "mViewBinding.rcvDownloading");
        // With no item animator, rows changed by frequent progress emissions are redrawn in place
        // without change animations.
        list2.setItemAnimator(null);
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed and
        // getBinding below is only reached while the view exists.
        this.getViewModel().downloadingResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ResourceData resource = (ResourceData) value;
                List items = (List) resource.data;
                if (items != null) {
                    DownloadingFragment fragment = DownloadingFragment.this;
                    int index = DownloadingFragment.defaultIndex;
                    BaseAdapter<DownloadItem> adapter = fragment.getAdapter();
                    // Copying the emitted list keeps later structural changes to the view model's
                    // list out of adapter.items.
                    ArrayList<DownloadItem> newItems = new ArrayList<>(items);
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(newItems, "newItems");
                    // The order matters. The diff is computed against the old items before they
                    // are cleared, the items are swapped, and only then are updates dispatched, so
                    // the notifications reach an adapter that already holds the new list. For
                    // example, old ids [1,2] and new [2,3] give a removal of 1 and an insertion of
                    // 3.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DownloadDiffCallback(newItems, adapter.items));
                    Intrinsics.checkNotNullExpressionValue(result, "DiffUtil.calculateDiff(diffCallback)");
                    adapter.items.clear();
                    adapter.items.addAll(newItems);
                    result.dispatchUpdatesTo(adapter);
                }
                TextView errorView = ((RecyclerFrameBinding) DownloadingFragment.this.getBinding()).tvError;
                Intrinsics.checkNotNullExpressionValue(errorView, "mViewBinding.tvError");
                List currentItems = (List) resource.data;
                // the error text is shown while there is nothing to list
                ViewUtils.setVisible(errorView, currentItems != null ? currentItems.isEmpty() : true, 0, 2);
            }
        });
        // Set after the observer is registered. Rows bound earlier still work because the adapter
        // reads the listener at tap time.
        this.getAdapter().downloadActionListener = new DownloadAdapter.DownloadActionListener() {
            @Override
            public void onPause(DownloadItem data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // getContext is null once the fragment is detached; the pause request is then
                // dropped.
                Context context = DownloadingFragment.this.getContext();
                ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                Intrinsics.checkNotNullParameter(downloadInfos, "downloadInfos");
                if (context != null) {
                    Intent intent = new Intent(context, DownloadService.class);
                    // Pause sends action 2, resume 3 and delete 4, each with a one-element list
                    // under extra_download_info.
                    intent.putExtra("extra_action", 2);
                    intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                    context.startService(intent);
                }
            }

            @Override
            public void onDelete(final DownloadItem data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // requireContext throws IllegalStateException if the fragment is not attached,
                // unlike the null checks in the other two callbacks.
                Context context = DownloadingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SimpleDialog dialog = new SimpleDialog(context, false, 2, null);
                String confirm = DownloadingFragment.this.getString(R.string.common_confirm);
                NoOpAction cancelAction = NoOpAction.INSTANCE;
                // runs only after the user confirms the deletion
                Function0<Unit> deleteAction = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The context is looked up again at confirmation time, because the
                        // fragment may have detached while the dialog was open.
                        Context context1 = DownloadingFragment.this.getContext();
                        ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                        Intrinsics.checkNotNullParameter(downloadInfos, "downloadInfos");
                        if (context1 != null) {
                            Intent intent = new Intent(context1, DownloadService.class);
                            intent.putExtra("extra_action", 4);
                            intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                            context1.startService(intent);
                        }
                        return Unit.INSTANCE;
                    }
                };
                // One of the two actions is NoOpAction, so only deleteAction ever reaches the
                // service.
                dialog.configure(deleteAction, cancelAction,
                        DownloadingFragment.this.getString(R.string.do_you_want_to_delete_this_items), null,
                        DownloadingFragment.this.getString(R.string.common_cancel), confirm);
            }

            @Override
            public void onResume(DownloadItem data) {
                Intrinsics.checkNotNullParameter(data, "data");
                Context context = DownloadingFragment.this.getContext();
                ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                Intrinsics.checkNotNullParameter(downloadInfos, "downloadInfos");
                if (context != null) {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("extra_action", 3);
                    intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                    context.startService(intent);
                }
            }
        };
    }

    @Override
    public void onFirstResume() {
        // Loads the list the first time; later reloads come from download events through the same
        // view model.
        DownloadingViewModel model = this.getViewModel();
        Objects.requireNonNull(model);
        CoroutineLauncher.launch(new RefreshDownloadsTask(model, null));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateDownloadData(DownloadWrapper event) {
        Intrinsics.checkNotNullParameter(event, "event");
        SongEntity task = event.task;
        if (task != null) {
            task.toString();
        }

        StackTraceElement element = new Throwable().getStackTrace()[1];
        DownloadingViewModel model = this.getViewModel();
        Objects.requireNonNull(model);
        CoroutineLauncher.launch(new RefreshDownloadsTask(model, null));
    }

    /**
     * Gives the base fragment the same lazily resolved DownloadingViewModel.
     */
    public BasePlayerViewModel getBaseViewModel() {
        return this.getViewModel();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first call builds the adapter through DownloadAdapterFactory; the cast holds because
     * that factory only returns DownloadAdapter.
     */
    public final DownloadAdapter getAdapter() {
        return (DownloadAdapter) this.adapter.getValue();
    }

    public final DownloadingViewModel getViewModel() {
        return (DownloadingViewModel) this.viewModel.getValue();
    }
}
