/*
 * Callback run when the Mobile Ads SDK finishes initializing. It mutes ad audio for the app and
 * installs a request configuration that lists test device ids. The status argument is not
 * inspected, so this runs the same way whatever the adapters report.
 */
package com.evlavia.player.application;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * Shared single instance; the listener holds no state.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        MobileAds.setAppMuted(true);
        MobileAds.setRequestConfiguration((new RequestConfiguration.Builder())
                .setTestDeviceIds(CollectionsKt.listOf("TEST_DEVICE_ID_PLACEHOLDER"))
                .build());

    }

}
