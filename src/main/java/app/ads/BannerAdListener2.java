/*
 * Listener for a native ad holder view and an optional banner view. Clicks go through
 * AdClickTracker, and an AdClickedEvent is posted on the default EventBus only when recordClick
 * returns true. A load failure is logged to Crashlytics and hides the holder and, when present,
 * the banner.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import events.AdClickedEvent;
import nativead.BaseNativeAdView;
import app.extensions.ViewUtils;

public final class BannerAdListener2 extends AdListener {

  public final BaseNativeAdView adHolder;
  public final View bannerView;

  public BannerAdListener2(BaseNativeAdView nativeAdHolder, View view) {
    this.adHolder = nativeAdHolder;
    this.bannerView = view;
  }


  @Override
  public void onAdClicked() {
    super.onAdClicked();
    AdClickTracker.instance.getClickCount();
    StackTraceElement it = new Throwable().getStackTrace()[1];
    if (AdClickTracker.instance.recordClick())
      EventBus.getDefault().post(new AdClickedEvent());
  }

  @Override
  public void onAdFailedToLoad(LoadAdError p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    super.onAdFailedToLoad(p0);
    p0.toString();
    StackTraceElement it = new Throwable().getStackTrace()[1];
    // The message embeds the whole error's toString, not only its numeric code.
    FirebaseCrashlytics.getInstance().log("load native ad failed : code = " + p0);
    ViewUtils.hide(adHolder);
    View banner = bannerView;
    // bannerView may be null, and then only the holder is hidden.
    if (banner != null) ViewUtils.hide(banner);
  }
}
