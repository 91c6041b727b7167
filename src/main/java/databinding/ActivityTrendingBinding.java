/*
 * Binds the trending chart screen. inflate builds the view tree from activity_trending with no
 * parent, and the private constructor then looks up each child by id under the FrameLayout root.
 * Callers get a binding only through inflate, so each instance owns the tree it inflated, and
 * getRoot returns that root for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evlavia.player.R;

/**
 * Binding for activity_trending: the whole top chart list, player frame and ads frame.
 */
public final class ActivityTrendingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView rcvSongs;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppCompatImageView ivBackgroundForeground;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final AppCompatImageView ivBackground;

    /**
     * Each lookup searches the whole subtree under rootView, so the ids need only be unique within
     * this layout. The fields are filled once and never change.
     */
    private ActivityTrendingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.frameAds = rootView.findViewById(R.id.frameAds);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.rcvSongs = rootView.findViewById(R.id.rcvSongs);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.ivBackgroundForeground = rootView.findViewById(R.id.ivBackgroundForeground);
        this.framePlayer = rootView.findViewById(R.id.framePlayer);
        this.ivBackground = rootView.findViewById(R.id.ivBackground);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params written on the XML root are not resolved against
        // any parent. The cast below needs the layout's top element to be a FrameLayout, or it
        // throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_trending, null, false);
        return new ActivityTrendingBinding((FrameLayout) root);
    }
}
