/*
 * Holds the views of the theme screen, each handed in by a caller that has already found them;
 * nothing is inflated or looked up here. The fields are final, so one instance stays tied to one
 * view tree, and getRoot gives back the FrameLayout at its top.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_theme. Fields under the names ThemeActivity reads: iconFirst = ivBack,
 * iconSecond = ivBackground, iconThird = ivBackgroundForeground, listView = rcvThemes,
 * titleText = tvAddTheme.
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final LinearLayoutCompat actionBar;
    @NonNull public final AppCompatImageView iconFirst;
    @NonNull public final AppCompatImageView iconSecond;
    @NonNull public final AppCompatImageView iconThird;
    @NonNull public final RecyclerView listView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView tvTitle;

    /**
     * Arguments are matched by position, not by name. The three images and the two texts share
     * types with their neighbours, so swapping two arguments still compiles and binds the wrong
     * view. For example, passing ivBackground third would make iconFirst the background image.
     */
    public ActivityThemeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat actionBar,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivBackgroundForeground, @NonNull RecyclerView rcvThemes,
            @NonNull TextView tvAddTheme, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.iconFirst = ivBack;
        this.iconSecond = ivBackground;
        this.iconThird = ivBackgroundForeground;
        this.listView = rcvThemes;
        this.titleText = tvAddTheme;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
