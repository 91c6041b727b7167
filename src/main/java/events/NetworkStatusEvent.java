package events;

import com.evlavia.player.basemodules.networkconnectivity.NetworkStatus;

/**
 * The connectivity changed: not connected, Wi-Fi or mobile.
 */
public final class NetworkStatusEvent {
    public final NetworkStatus status;

    public NetworkStatusEvent(NetworkStatus status) {
        this.status = status;
    }
}
