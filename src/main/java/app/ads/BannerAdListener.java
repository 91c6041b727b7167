/*
 * AdMob banner listener that ties a banner's visibility to its load results and to the click limit
 * from AdClickTracker. A failed load hides the container and the optional placeholder, and a
 * successful load shows the container. Every click is recorded, and when recordClick reports the
 * limit, the banner is destroyed and its container emptied and hidden. onAdOpened only checks the
 * limit and posts AdLimitReachedEvent on the default EventBus.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import app.events.AdLimitReachedEvent;
import app.extensions.ViewUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner ad listener that counts clicks and removes the banner once the click
 * limit is reached.
 */
public final class BannerAdListener extends AdListener {
    public final ViewGroup container;
    public final AdView adView;
    /**
     * May be null; every use is null-checked.
     */
    public final View placeholderView;

    public BannerAdListener(ViewGroup container, AdView adView, View placeholderView) {
        super();
        this.container = container;
        this.adView = adView;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // recordClick increments the stored count and reports the limit from the count before this
        // click.
        boolean limitReached = AdClickTracker.instance.recordClick();
        if (limitReached) {
            adView.destroy();
            container.removeAllViews();
            ViewUtils.hide(container);
            if (placeholderView != null) {
                ViewUtils.hide(placeholderView);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        ViewUtils.hide(container);
        if (placeholderView != null) {
            ViewUtils.hide(placeholderView);
        }
        Objects.toString(p0.getResponseInfo());
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A successful load is the only place this listener makes the container visible.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // The tap was already counted in onAdClicked; here a reached limit only posts
        // AdLimitReachedEvent.
        boolean limitReached = AdClickTracker.instance.isClickLimitReached();
        if (limitReached) {
            EventBus.getDefault().post(new AdLimitReachedEvent());
        }
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
