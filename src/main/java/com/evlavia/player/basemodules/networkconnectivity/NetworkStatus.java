/*
 * Lists three connectivity states: no connection, Wi-Fi and mobile.
 */
package com.evlavia.player.basemodules.networkconnectivity;

public enum NetworkStatus {
    NETWORK_STATUS_NOT_CONNECTED,
    NETWORK_STATUS_WIFI,
    NETWORK_STATUS_MOBILE
}
