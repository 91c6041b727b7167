/*
 * View binding for activity_search, covering the search box, the suggestion card and list, the
 * results list, the error panel, the player and ads frames and the two background images. The
 * private constructor looks up every view by id once from the inflated root, and inflate is the
 * only way to build one. The root must be a FrameLayout, or the cast in inflate fails. Every id
 * has to be in the layout for its @NonNull field to hold a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evlavia.player.R;
import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

/**
 * Binding for activity_search: the search screen with its box, suggestion card, results list and error panel.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * Results list, separate from rcvSuggestion below, so each list keeps its own adapter and
     * scroll position.
     */
    @NonNull
    public final RecyclerView rcvSearch;
    @NonNull
    public final SquareHorizontalImageView ivClear;
    /**
     * ExtendedEditText adds a callback for back presses while the keyboard is up.
     */
    @NonNull
    public final ExtendedEditText edtSearch;
    /**
     * A second RecyclerView for suggestions, apart from the results list.
     */
    @NonNull
    public final RecyclerView rcvSuggestion;
    @NonNull
    public final CardView cardSuggestion;
    @NonNull
    public final TextView tvRetry;
    /**
     * Error panel fields: lnError is a LinearLayout, and tvError and tvRetry are its text views,
     * so code can show or hide the whole panel through lnError.
     */
    @NonNull
    public final LinearLayout lnError;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivBackgroundForeground;

    /**
     * Each findViewById runs once here, so later reads of the fields cost no lookup.
     */
    private ActivitySearchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.framePlayer = rootView.findViewById(R.id.framePlayer);
        this.frameAds = rootView.findViewById(R.id.frameAds);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.rcvSearch = rootView.findViewById(R.id.rcvSearch);
        this.ivClear = rootView.findViewById(R.id.ivClear);
        this.edtSearch = rootView.findViewById(R.id.edtSearch);
        this.rcvSuggestion = rootView.findViewById(R.id.rcvSuggestion);
        this.cardSuggestion = rootView.findViewById(R.id.cardSuggestion);
        this.tvRetry = rootView.findViewById(R.id.tvRetry);
        this.lnError = rootView.findViewById(R.id.lnError);
        this.tvError = rootView.findViewById(R.id.tvError);
        this.ivBackground = rootView.findViewById(R.id.ivBackground);
        this.ivBackgroundForeground = rootView.findViewById(R.id.ivBackgroundForeground);
    }

    /**
     * Returns the FrameLayout root that inflate created.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root unattached, and the caller must add getRoot() to its
        // window.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        return new ActivitySearchBinding((FrameLayout) root);
    }
}
