/*
 * View binding for activity_detail_album. It inflates the layout once and looks up each view by id
 * into final fields. The layout's root must be a FrameLayout, or the cast in inflate fails. Each
 * id has to be in the layout for its @NonNull field to actually hold a view. Callers get views
 * from these fields instead of calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evlavia.player.R;
import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

/**
 * Binding for activity_detail_album: the songs of one album with a search box, play-all, player frame and ads frame.
 */
public final class ActivityDetailAlbumBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final RecyclerView rcvDeviceSong;
    /**
     * ExtendedEditText adds a callback for back presses while the keyboard is up.
     */
    @NonNull
    public final ExtendedEditText edtSearch;
    @NonNull
    public final TextView tvPlayAll;
    /**
     * SquareHorizontalImageView keeps the clear button as high as it is wide.
     */
    @NonNull
    public final SquareHorizontalImageView ivClear;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivBackgroundForeground;

    /**
     * Private, so a binding can only come from inflate, and the lookups run once per inflated
     * root.
     */
    private ActivityDetailAlbumBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.frameAds = rootView.findViewById(R.id.frameAds);
        this.rcvDeviceSong = rootView.findViewById(R.id.rcvDeviceSong);
        this.edtSearch = rootView.findViewById(R.id.edtSearch);
        this.tvPlayAll = rootView.findViewById(R.id.tvPlayAll);
        this.ivClear = rootView.findViewById(R.id.ivClear);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.framePlayer = rootView.findViewById(R.id.framePlayer);
        this.ivBackground = rootView.findViewById(R.id.ivBackground);
        this.ivBackgroundForeground = rootView.findViewById(R.id.ivBackgroundForeground);
    }

    /**
     * Returns the FrameLayout that inflate created, which holds all the views in the fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the root is attached to nothing, so the caller
        // must add getRoot() to a window or parent itself.
        View root = inflater.inflate(R.layout.activity_detail_album, null, false);
        return new ActivityDetailAlbumBinding((FrameLayout) root);
    }
}
