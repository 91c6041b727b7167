/*
 * Holds the views of a small native ad card with a rating bar, so the code filling in the ad can
 * reach the title, icon, price, rating and call-to-action views directly. The constructor drops
 * one leading text view and stores the other eight arguments. getRoot returns rootAdView, a
 * separate field from smallNativeAdView even though both hold a NativeAdView.
 */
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
    /**
     * Root of the card and the only view that getRoot returns.
     */
    @NonNull
    public final NativeAdView rootAdView;
    @NonNull
    public final AppCompatTextView smallAdCallButton;
    @NonNull
    public final RoundedImageView smallAdIcon;
    @NonNull
    public final AppCompatTextView smallAdPrice;
    /**
     * Star rating view of the card. This class stores it and sets nothing on it.
     */
    @NonNull
    public final AppCompatRatingBar smallAdRatingBar;
    @NonNull
    public final AppCompatTextView smallAdSubTitle;
    @NonNull
    public final AppCompatTextView smallAdTitle;
    /**
     * Second NativeAdView field. getRoot never returns it, so code that needs this view must read
     * the field directly.
     */
    @NonNull
    public final NativeAdView smallNativeAdView;

    /**
     * An AppCompatTextView comes before smallAdCallButton. smallAdCallButton, smallAdPrice, smallAdSubTitle and
     * smallAdTitle share that type too, so a wrong order still compiles and shows text in the wrong
     * place.
     */
    public NativeAdRatingBinding(@NonNull NativeAdView rootAdView,
                                 @NonNull AppCompatTextView ignoredBadgeText,
                                 @NonNull AppCompatTextView smallAdCallButton,
                                 @NonNull RoundedImageView smallAdIcon,
                                 @NonNull AppCompatTextView smallAdPrice,
                                 @NonNull AppCompatRatingBar smallAdRatingBar,
                                 @NonNull AppCompatTextView smallAdSubTitle,
                                 @NonNull AppCompatTextView smallAdTitle,
                                 @NonNull NativeAdView smallNativeAdView) {
        this.rootAdView = rootAdView;
        this.smallAdCallButton = smallAdCallButton;
        this.smallAdIcon = smallAdIcon;
        this.smallAdPrice = smallAdPrice;
        this.smallAdRatingBar = smallAdRatingBar;
        this.smallAdSubTitle = smallAdSubTitle;
        this.smallAdTitle = smallAdTitle;
        this.smallNativeAdView = smallNativeAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootAdView;
    }
}
