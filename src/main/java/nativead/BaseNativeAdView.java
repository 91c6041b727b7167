/*
 * Fills a native ad layout from a Google Mobile Ads NativeAd. Subclasses return their NativeAdView
 * and their text, rating and image views. setNativeAd writes the ad's assets into those views,
 * registers each view with the NativeAdView, and calls adView.setNativeAd last. The price and
 * rating views may be null, and the media view is null unless a subclass overrides getMediaView.
 */
package nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Container of a native ad layout; subclasses hand over the parts, setNativeAd fills them.
 */
public abstract class BaseNativeAdView extends FrameLayout {

    public BaseNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract NativeAdView getAdView();

    public abstract AppCompatTextView getCallActionButtonView();

    public abstract AppCompatTextView getTitleView();

    public abstract AppCompatTextView getSubTitleView();

    public abstract AppCompatTextView getPriceView();

    public abstract AppCompatRatingBar getRatingBarView();

    public abstract ImageView getIconView();

    // Null when the layout has no media view
    public MediaView getMediaView() {
        return null;
    }

    /**
     * The getters are called again at each use, so a subclass must return the same view every
     * time. Every view must be registered before adView.setNativeAd, which ties the ad to the
     * views registered so far.
     */
    public final void setNativeAd(NativeAd nativeAd) {
        NativeAdView adView = getAdView();
        getTitleView().setText(nativeAd.getHeadline());
        adView.setHeadlineView(getTitleView());
        getSubTitleView().setText(nativeAd.getBody());
        adView.setBodyView(getSubTitleView());
        getCallActionButtonView().setText(nativeAd.getCallToAction());
        adView.setCallToActionView(getCallActionButtonView());
        // An ad without an icon leaves the icon view's current drawable, but the view is still
        // registered below.
        if (nativeAd.getIcon() != null) {
            getIconView().setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        adView.setIconView(getIconView());
        if (getPriceView() != null) {
            getPriceView().setText(nativeAd.getPrice());
            adView.setPriceView(getPriceView());
        }
        // The rating bar is filled and registered only when the ad has a star rating, so an
        // unrated ad leaves it unregistered.
        if (getRatingBarView() != null && nativeAd.getStarRating() != null) {
            getRatingBarView().setRating(nativeAd.getStarRating().floatValue());
            adView.setStarRatingView(getRatingBarView());
        }
        if (getMediaView() != null) {
            adView.setMediaView(getMediaView());
        }
        adView.setNativeAd(nativeAd);
    }
}
