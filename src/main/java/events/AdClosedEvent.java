package events;

/**
 * A full-screen ad was closed; flag is what the sender passed with it.
 */
public final class AdClosedEvent {
    public final boolean flag;

    public AdClosedEvent(boolean flag) {
        this.flag = flag;
    }
}
