/*
 * Hosts the app's main screen on top of BasePlayerHost. It inflates the activity layout into a
 * binding by hand and builds its view model lazily through FormatUtilsKt.getViewModel with a Koin
 * ViewModelOwner. onLoadData loads the drawer ad, wires the hamburger, search and drawer rows, and
 * ties the drawer switch to the new-music alarm. It then builds the five-page pager with its tab
 * titles, and last reacts to the notification extra that launched the activity. Drawer rows go
 * through closeDrawerThen, which holds each action back until the drawer has shut.
 */
package com.evlavia.player.ui.uimain;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.alarm.AlarmScheduler;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.basemodules.adssetting.native_ad.NativeAdMax;
import com.evlavia.player.ui.BasePlayerViewModel;
import com.evlavia.player.ui.uidownload.DownloadActivity;
import com.evlavia.player.ui.uimain.devicelist.DeviceListInsideMainFragment;
import com.evlavia.player.ui.uimain.top.TopFragment;
import com.evlavia.player.ui.uisuggestion.SearchActivity;
import com.evlavia.player.widget.navigationtab.NavigationTabBar;
import com.evlavia.player.widget.navigationtab.NavigationTabBarBehavior;

import ads.BasePlayerHost;

import album.AlbumFragment;

import app.extensions.ViewUtils;
import app.history2.HistoryFragment;
import app.playlist.PlaylistInsideMainFragment;
import app.songlist.DrawerCloseListener;
import app.songlist.FragmentPageAdapter;
import app.ui.binding.MainActivityBinding;
import app.util2.FormatUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Main screen: five tabs in a pager under a bottom tab bar, a drawer with the theme, equalizer,
 * sleep timer and rate rows, the search icon and the mini player.
 */
public final class MainActivity extends BasePlayerHost<MainActivityBinding> {
    /**
     * Read by ShowSetAlarmAction.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * NONE does no locking, so the view model must only be reached from the main thread. Creating
     * it subscribes the media browser, which brings back the last queue.
     */
    public final Lazy viewModelLazy;
    /**
     * Created in onLoadData. The order of its listFragment is the page order and must match
     * tabTitles there.
     */
    public FragmentPageAdapter mMainFragmentViewAdapter;

    /**
     * Only sets up the lazy view model; nothing is resolved until getViewModel first reads
     * viewModelLazy.
     */
    public MainActivity() {
        super();
        final Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                // Passes this activity for both owner arguments of ViewModelOwner.from.
                return ViewModelOwner.Companion.from(MainActivity.this, MainActivity.this);
            }
        };
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                // MainViewModel's KClass selects which view model type is built, with
                // ownerProducer supplying its owner.
                return FormatUtilsKt.getViewModel(MainActivity.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(MainViewModel.class), null);
            }
        });
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // The cast narrows the lazy's untyped value. The first call here creates the view model on
        // the calling thread.
        return (MainViewModel) viewModelLazy.getValue();
    }

    @Override
    public FrameLayout getPlayerContainer() {
        // The mini player's container; onLoadData also hands it to the tab bar's behavior as
        // bottomLayout.
        return getBinding().container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public MainActivityBinding inflateBinding(LayoutInflater inflater) {
        // The root DrawerLayout is also the drawerLayout view.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id of the view being looked up, so after a break it names the first
        // missing one.
        int id;
        // Each lookup leaves this labelled block at the first null, and the views after it are
        // never searched. Falling through to the return means every view was found.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            CoordinatorLayout contentContainer = ViewBindings.findChildViewById(root, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.navigationView;
            FrameLayout navigationView = ViewBindings.findChildViewById(root, id);
            if (navigationView == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.search;
            AppCompatImageView search = ViewBindings.findChildViewById(root, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.hamburger;
            AppCompatImageView hamburger = ViewBindings.findChildViewById(root, id);
            if (hamburger == null) {
                break missingId;
            }
            id = R.id.clear;
            AppCompatImageView clear = ViewBindings.findChildViewById(root, id);
            if (clear == null) {
                break missingId;
            }
            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(root, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.edit;
            AppCompatImageView edit = ViewBindings.findChildViewById(root, id);
            if (edit == null) {
                break missingId;
            }
            id = R.id.more;
            AppCompatImageView more = ViewBindings.findChildViewById(root, id);
            if (more == null) {
                break missingId;
            }
            id = R.id.button;
            LinearLayoutCompat button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.button2;
            LinearLayoutCompat button2 = ViewBindings.findChildViewById(root, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.button3;
            LinearLayoutCompat button3 = ViewBindings.findChildViewById(root, id);
            if (button3 == null) {
                break missingId;
            }
            id = R.id.button4;
            LinearLayoutCompat button4 = ViewBindings.findChildViewById(root, id);
            if (button4 == null) {
                break missingId;
            }
            id = R.id.button5;
            LinearLayoutCompat button5 = ViewBindings.findChildViewById(root, id);
            if (button5 == null) {
                break missingId;
            }
            id = R.id.button6;
            LinearLayoutCompat button6 = ViewBindings.findChildViewById(root, id);
            if (button6 == null) {
                break missingId;
            }
            id = R.id.button7;
            LinearLayoutCompat button7 = ViewBindings.findChildViewById(root, id);
            if (button7 == null) {
                break missingId;
            }
            id = R.id.button8;
            LinearLayoutCompat button8 = ViewBindings.findChildViewById(root, id);
            if (button8 == null) {
                break missingId;
            }
            id = R.id.button9;
            LinearLayoutCompat button9 = ViewBindings.findChildViewById(root, id);
            if (button9 == null) {
                break missingId;
            }
            id = R.id.button10;
            LinearLayoutCompat button10 = ViewBindings.findChildViewById(root, id);
            if (button10 == null) {
                break missingId;
            }
            id = R.id.bannerContainer;
            NativeAdMax bannerContainer = ViewBindings.findChildViewById(root, id);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.draProv;
            NavigationView draProv = ViewBindings.findChildViewById(root, id);
            if (draProv == null) {
                break missingId;
            }
            id = R.id.navigationTabBar;
            NavigationTabBar navigationTabBar = ViewBindings.findChildViewById(root, id);
            if (navigationTabBar == null) {
                break missingId;
            }
            id = R.id.navDrawer;
            HorizontalScrollView navDrawer = ViewBindings.findChildViewById(root, id);
            if (navDrawer == null) {
                break missingId;
            }
            id = R.id.switchButton;
            SwitchMaterial switchButton = ViewBindings.findChildViewById(root, id);
            if (switchButton == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(root, id);
            if (version == null) {
                break missingId;
            }
            id = R.id.wapDetail;
            TextView wapDetail = ViewBindings.findChildViewById(root, id);
            if (wapDetail == null) {
                break missingId;
            }
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(root, id);
            if (viewPager2 == null) {
                break missingId;
            }
            // root is passed twice, as the binding's root and as drawerLayout. The cast requires
            // the layout's root element to be a DrawerLayout, or it throws ClassCastException.
            return new MainActivityBinding((DrawerLayout) root, contentLayout, appBarLayout, contentContainer, (DrawerLayout) root, navigationView, container, search, hamburger, clear, share, edit, more, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, bannerContainer, draProv, navigationTabBar, navDrawer, switchButton, text, title, version, wapDetail, viewPager2);
        }
        // Reached only through a break. Example: if draProv is missing, id still holds
        // R.id.draProv and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onLoadData() {
        // The base class's loading runs first, before any of this screen's wiring.
        super.onLoadData();
        final MainActivityBinding binding = getBinding();
        // The drawer's native ad.
        loadNativeAd(this, this, binding.bannerContainer, null, null, 0, null);

        ViewUtils.setOnClick(binding.hamburger, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Opens the drawer from the start edge, the same edge that closeDrawerThen closes.
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(binding.search, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Search opens as a separate activity on top of this one.
                MainActivity.this.startActivity(new Intent(MainActivity.this, SearchActivity.class));
                return Unit.INSTANCE;
            }
        });
        // Drawer rows; each action runs once the drawer has closed.
        ViewUtils.setOnClick(binding.button, new MainActivityThemeHost(this));
        ViewUtils.setOnClick(binding.button2, new MainActivityEqualizerHost(this));
        ViewUtils.setOnClick(binding.button3, new MainActivityAlarmHost(this));
        ViewUtils.setOnClick(binding.button4, new MainActivityDialogHost(this));
        // The drawer switch turns the daily new-music notification on and off.
        binding.switchButton.setChecked(PreferenceStore.INSTANCE.isAutoNotificationEnabled());
        // Checking schedules the next new-music alarm, and unchecking cancels the pending one.
        // Either way the new value is written under key_enable_auto_notification first.
        binding.switchButton.setOnCheckedChangeListener((button, checked) -> {
            app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_enable_auto_notification", checked);
            if (checked) AlarmScheduler.scheduleNewMusicNotification(this);
            else AlarmScheduler.cancelNewMusicNotification(this);
        });
        // Runs on every load. The alarm's PendingIntent keeps the same request code and extra with
        // FLAG_UPDATE_CURRENT, so a repeat call replaces the pending alarm instead of adding a
        // second. The call returns at once while auto notifications are disabled.
        AlarmScheduler.scheduleNewMusicNotification(this);

        // The mini player keeps above the tab bar while the bar hides and shows.
        ((NavigationTabBarBehavior) ((CoordinatorLayout.LayoutParams) binding.navigationTabBar.getLayoutParams()).getBehavior()).bottomLayout = binding.container;

        // Pages are added in the order top, device, playlist, album, history, so page 0 is the top
        // chart that STATUS_TOP_MUSIC selects below.
        mMainFragmentViewAdapter = new FragmentPageAdapter(getSupportFragmentManager(), getLifecycle());
        mMainFragmentViewAdapter.listFragment.add(new TopFragment());
        mMainFragmentViewAdapter.listFragment.add(new DeviceListInsideMainFragment());
        mMainFragmentViewAdapter.listFragment.add(new PlaylistInsideMainFragment());
        mMainFragmentViewAdapter.listFragment.add(new AlbumFragment());
        mMainFragmentViewAdapter.listFragment.add(new HistoryFragment());
        binding.viewPager2.setAdapter(mMainFragmentViewAdapter);
        // One title per fragment above, in the same order.
        final int[] tabTitles = {R.string.tab_top, R.string.tab_device, R.string.tab_playlist, R.string.tab_album, R.string.tab_history};
        // attach ties tab positions to page positions. A sixth fragment without a sixth title
        // would make tabTitles[position] throw ArrayIndexOutOfBoundsException.
        new TabLayoutMediator(binding.navigationTabBar, binding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // position runs from 0 to 4 here, one for each page added above.
                tab.setText(tabTitles[position]);
            }
        }).attach();

        // Notifications open this screen with extra_status: the top music one shows the top
        // chart, the download one the downloads.
        String status = getIntent().getStringExtra("extra_status");
        // equals is called on the constant, so a null or unknown status matches neither branch and
        // the pager stays on its default page.
        if ("STATUS_TOP_MUSIC".equals(status)) {
            // false switches pages without the scroll animation.
            binding.viewPager2.setCurrentItem(0, false);
        } else if ("STATUS_DOWNLOADED".equals(status)) {
            // The downloads open as their own activity over the main screen, not as one of the
            // tabs.
            startActivity(new Intent(this, DownloadActivity.class));
        }
    }

    /**
     * Closes the drawer and runs the action once it has closed.
     */
    public final void closeDrawerThen(Function0 action) {
        // A new DrawerCloseListener, given this activity and the action, is added on each call. It
        // is added before the close starts, so it is in place when the drawer finishes closing.
        DrawerLayout drawer = getBinding().drawerLayout;
        drawer.addDrawerListener(new DrawerCloseListener(this, action));
        // Closes the start-edge drawer that the hamburger opens.
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // This screen supplies no background image, and getOverlayImage below likewise returns
        // none, so callers of either get null.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }
}
