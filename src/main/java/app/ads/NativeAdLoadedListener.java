/*
 * When a native ad finishes loading, this listener hands the ad to the holder view, makes that
 * view visible, and then runs the optional onLoaded function.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import nativead.BaseNativeAdView;
import app.extensions.ViewUtils;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final BaseNativeAdView adView;

    public final Function0 onLoaded;

    public NativeAdLoadedListener(BaseNativeAdView nativeAdHolder, Function0 function0) {
        this.adView = nativeAdHolder;
        this.onLoaded = function0;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
        BaseNativeAdView nativeAdHolder = this.adView;
        // The ad is set before the view is shown, so the holder never appears without content.
        nativeAdHolder.setNativeAd(nativeAd);
        ViewUtils.show(nativeAdHolder);
        Function0 function0 = this.onLoaded;
        // onLoaded is optional, and a null function is skipped.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
