package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for the AdMob native ad card component.
 */
public final class NativeAdBinding implements ViewBinding {
    /**
     * Both this field and storeAdView are NativeAdView. getRoot returns only this one.
     */
    @NonNull
    public final NativeAdView rootAdView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView headlineText;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatTextView callToActionText;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final NativeAdView storeAdView;

    /**
     * An ImageView sits between callToActionText and mediaView in the arguments, so callers must
     * follow this signature rather than the field list. The three text arguments share a type, so
     * swapping them still compiles.
     */
    public NativeAdBinding(@NonNull NativeAdView rootAdView,
                           @NonNull AppCompatImageView iconView,
                           @NonNull AppCompatTextView headlineText,
                           @NonNull AppCompatTextView bodyText,
                           @NonNull AppCompatTextView callToActionText,
                           @NonNull ImageView ignoredAdBadge,
                           @NonNull MediaView mediaView,
                           @NonNull NativeAdView storeAdView) {
        this.rootAdView = rootAdView;
        this.iconView = iconView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.mediaView = mediaView;
        this.storeAdView = storeAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootAdView;
    }
}
