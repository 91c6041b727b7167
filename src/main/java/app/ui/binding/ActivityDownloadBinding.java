/*
 * Holds the views of the downloads screen as typed fields so callers reach them without lookups.
 * All eleven references are set once in the constructor and never change; the constructor checks
 * nothing, so the @NonNull marks rest on whoever builds the binding. getRoot returns the outer
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_download: the downloads screen with its tabs, pager, player frame and ads
 * frame.
 */
public final class ActivityDownloadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final ConstraintLayout containerMain;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivBackgroundForeground;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 vpDownload;

    /**
     * Arguments come root first, then the child views in alphabetical order of their names.
     * Swapping two views of the same type, such as ivBack and ivBackground, still compiles but
     * binds the wrong view to each field.
     */
    public ActivityDownloadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat actionBar,
                                   @NonNull ConstraintLayout containerMain, @NonNull FrameLayout frameAds,
                                   @NonNull FrameLayout framePlayer, @NonNull AppCompatImageView ivBack,
                                   @NonNull AppCompatImageView ivBackground,
                                   @NonNull AppCompatImageView ivBackgroundForeground, @NonNull TabLayout tabLayout,
                                   @NonNull TextView tvTitle, @NonNull ViewPager2 vpDownload) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.containerMain = containerMain;
        this.frameAds = frameAds;
        this.framePlayer = framePlayer;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivBackgroundForeground = ivBackgroundForeground;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.vpDownload = vpDownload;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
