package events;

/**
 * A full-screen ad is about to show; flag is what the sender passed with it.
 */
public final class AdShowEvent {
    public final boolean flag;

    public AdShowEvent(boolean flag) {
        this.flag = flag;
    }
}
