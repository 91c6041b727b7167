/*
 * One shared AppLovin initialization callback, passed to initializeSdk in SplashActivity.init.
 * Startup does not wait for it.
 */
package com.evlavia.player.ui.uisplash;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // A null configuration would throw here.
        configuration.getCountryCode();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
