/*
 * Hosts the downloads screen: a pager with a downloaded tab and a downloading tab, a banner ad
 * frame, a player container and a back button. inflateBinding builds the view binding by hand, and
 * the getters cast getMViewBinding to ActivityDownloadBinding, so they rely on that method's
 * result. onLoadData wires the back button, loads the banner, fills the pager adapter and links
 * the tabs to the pager with TabLayoutMediator. The ViewModel comes lazily from Koin through
 * ViewModelCreator and ScopeOwnerProvider.
 */
package com.evlavia.player.ui.uidownload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.songlist.FragmentPageAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evlavia.player.R;
import com.evlavia.player.ui.BasePlayerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ads.AdActivity;
import ads.BasePlayerHost;

import app.extensions.ViewUtils;

import ui.playback.BasePlayerFragment;

import app.ui.binding.ActivityDownloadBinding;

import app.download.DownloadingFragment;

import download.list.DownloadedFragment;

import java.util.ArrayList;

public final class DownloadActivity extends BasePlayerHost {
    /**
     * Created on the first getValue call from getViewModel; NONE mode does no locking, so that
     * first access must stay on one thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, null, new ScopeOwnerProvider(this), null));
    /**
     * Assigned in onLoadData and null before it runs.
     */
    public FragmentPageAdapter mMainFragmentViewAdapter;

    public DownloadActivity() {
        super();
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // The lazy value is cast to DownloadActViewModel, which is the class ViewModelCreator
        // requests.
        return (DownloadActViewModel) viewModelLazy.getValue();
    }

    @Override
    public FrameLayout getPlayerContainer() {
        // The cast holds only because inflateBinding returns an ActivityDownloadBinding.
        return ((ActivityDownloadBinding) getMViewBinding()).framePlayer;
    }

    @Override
    public int getLayoutResId() {
        // Must name the same layout that inflateBinding inflates.
        return R.layout.activity_download;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the root is returned directly; it must be a FrameLayout
        // for the cast in the binding constructor below.
        View root = inflater.inflate(R.layout.activity_download, null, false);
        // id tracks the last id looked up so the exception names the missing view; all ten views
        // are required.
        int id = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
        if (actionBar != null) {
            id = R.id.containerMain;
            ConstraintLayout containerMain = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (containerMain != null) {
                id = R.id.frameAds;
                FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (frameAds != null) {
                    id = R.id.framePlayer;
                    FrameLayout framePlayer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                    if (framePlayer != null) {
                        id = R.id.ivBack;
                        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                        if (ivBack != null) {
                            id = R.id.ivBackground;
                            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                            if (ivBackground != null) {
                                id = R.id.ivBackgroundForeground;
                                AppCompatImageView ivBackgroundForeground = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                if (ivBackgroundForeground != null) {
                                    id = R.id.tabLayout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                                    if (tabLayout != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvTitle != null) {
                                            id = R.id.vpDownload;
                                            ViewPager2 vpDownload = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                            if (vpDownload != null) {
                                                return new ActivityDownloadBinding((FrameLayout) root, actionBar, containerMain, frameAds, framePlayer,
                                                        ivBack, ivBackground, ivBackgroundForeground, tabLayout, tvTitle, vpDownload);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is absent from the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onLoadData() {
        // super runs first so the host's own setup is finished before this screen wires its views.
        super.onLoadData();
        AppCompatImageView ivBack = ((ActivityDownloadBinding) getMViewBinding()).ivBack;
        final class OnBackClick extends Lambda implements Function1 {
            OnBackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                DownloadActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        // Clicking the back image closes this activity; the lambda returns Unit as Function1
        // requires.
        ViewUtils.setOnClick(ivBack, new OnBackClick());
        FrameLayout frameAds = ((ActivityDownloadBinding) getMViewBinding()).frameAds;
        // The inherited loadBanner places the banner in frameAds.
        loadBanner(this, frameAds, null);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The adapter is built from this activity's fragment manager and lifecycle, so its pages
        // follow this activity.
        mMainFragmentViewAdapter = new FragmentPageAdapter(fragmentManager, lifecycle);
        ViewPager2 vpDownload = ((ActivityDownloadBinding) getMViewBinding()).vpDownload;
        vpDownload.setAdapter(mMainFragmentViewAdapter);
        // List order fixes the page index: DownloadedFragment is page 0 and DownloadingFragment is
        // page 1.
        ArrayList fragments = CollectionsKt.arrayListOf(new BasePlayerFragment[]{new DownloadedFragment(), new DownloadingFragment()});
        mMainFragmentViewAdapter.listFragment.addAll(fragments);
        mMainFragmentViewAdapter.notifyItemInserted(mMainFragmentViewAdapter.listFragment.size() - 1);
        // Titles are listed in the same order as the fragments, so position 0 is downloaded and
        // position 1 is downloading.
        ArrayList tabTitles = CollectionsKt.arrayListOf(new String[]{getString(R.string.tab_downloaded),
                getString(R.string.tab_downloading)});
        TabLayout tabLayout = ((ActivityDownloadBinding) getMViewBinding()).tabLayout;
        ViewPager2 viewPager = ((ActivityDownloadBinding) getMViewBinding()).vpDownload;
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                // The mediator calls this once per page with its position, so position 1 gets the
                // downloading title; it also moves the pager to that tab's position with smooth
                // scrolling.
                tab.setText((CharSequence) tabTitles.get(position));
                ((ActivityDownloadBinding) DownloadActivity.this.getMViewBinding()).vpDownload.setCurrentItem(tab.getPosition(), true);
            }
        };
        // attach creates the tabs from the adapter's item count and keeps tab selection and page
        // scrolling in sync.
        new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // Background and overlay views come from the binding, unlike ResultNotificationActivity,
        // which supplies none.
        return ((ActivityDownloadBinding) getMViewBinding()).ivBackground;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return ((ActivityDownloadBinding) getMViewBinding()).ivBackgroundForeground;
    }

    // The ads frame is not used as the container when the network is AdMob
    @Override
    public ViewGroup getAdContainer() {
        // adNetwork is inherited; any other value, null included, gets frameAds.
        return adNetwork != AdActivity.AdNetwork.ADMOB ? ((ActivityDownloadBinding) getMViewBinding()).frameAds : null;
    }
}
