/*
 * Wraps a FrameLayout panel holding a title, three icon views and a RecyclerView. getRoot returns
 * the frame. A header layout and a second title view are passed in but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a panel that contains a single recycler list.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    /**
     * Eight arguments come in and six are stored. Both TextViews have the same type, and only the
     * first becomes titleText, so swapping them compiles but puts the label on the dropped view.
     * The three icons are likewise told apart only by position.
     */
    public RecyclerPanelBinding(@NonNull FrameLayout rootFrame,
                                @NonNull LinearLayoutCompat ignoredHeaderLayout,
                                @NonNull AppCompatImageView iconFirst,
                                @NonNull AppCompatImageView iconSecond,
                                @NonNull AppCompatImageView iconThird,
                                @NonNull RecyclerView listView,
                                @NonNull TextView titleText,
                                @NonNull TextView ignoredTitleText) {
        this.rootFrame = rootFrame;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
