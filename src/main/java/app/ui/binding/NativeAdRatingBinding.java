package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for AdMob native cards with a rating bar.
 */
public final class NativeAdRatingBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootAdView;
    @NonNull
    public final AppCompatTextView headlineText;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView storeText;
    /**
     * A NativeAdView separate from rootAdView. getRoot returns rootAdView, not this one.
     */
    @NonNull
    public final NativeAdView secondAdView;

    /**
     * An AppCompatTextView comes before headlineText. headlineText, bodyText, priceText and
     * storeText share that type too, so a wrong order still compiles and shows text in the wrong
     * place.
     */
    public NativeAdRatingBinding(@NonNull NativeAdView rootAdView,
                                 @NonNull AppCompatTextView ignoredBadgeText,
                                 @NonNull AppCompatTextView headlineText,
                                 @NonNull RoundedImageView iconImage,
                                 @NonNull AppCompatTextView bodyText,
                                 @NonNull AppCompatRatingBar ratingBar,
                                 @NonNull AppCompatTextView priceText,
                                 @NonNull AppCompatTextView storeText,
                                 @NonNull NativeAdView secondAdView) {
        this.rootAdView = rootAdView;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.ratingBar = ratingBar;
        this.priceText = priceText;
        this.storeText = storeText;
        this.secondAdView = secondAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootAdView;
    }
}
