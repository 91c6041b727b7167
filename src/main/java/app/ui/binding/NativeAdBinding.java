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
     * Both this field and adView are NativeAdView. getRoot returns only this one.
     */
    @NonNull
    public final NativeAdView rootAdView;
    @NonNull
    public final AppCompatImageView adAppIcon;
    @NonNull
    public final AppCompatTextView adBody;
    @NonNull
    public final AppCompatTextView adCallToAction;
    @NonNull
    public final AppCompatTextView adHeadline;
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final NativeAdView adView;

    /**
     * An ImageView sits between adHeadline and adMedia in the arguments, so callers must
     * follow this signature rather than the field list. The three text arguments share a type, so
     * swapping them still compiles.
     */
    public NativeAdBinding(@NonNull NativeAdView rootAdView,
                           @NonNull AppCompatImageView adAppIcon,
                           @NonNull AppCompatTextView adBody,
                           @NonNull AppCompatTextView adCallToAction,
                           @NonNull AppCompatTextView adHeadline,
                           @NonNull ImageView ignoredAdBadge,
                           @NonNull MediaView adMedia,
                           @NonNull NativeAdView adView) {
        this.rootAdView = rootAdView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adView = adView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootAdView;
    }
}
