/*
 * Binds an EventSink to a fixed tag, so each attach records the given parameter under that tag.
 */
package measurement;

public final class BoundEventAction implements EventAction {
    public final EventSink sink;
    public final String tag;

    @Override // measurement.EventAction
    public final EventSink attach(EventParam eventParam) {
        this.sink.record(this.tag, eventParam);
        return this.sink;
    }

    public BoundEventAction(EventSink eventSink, String str) {
        this.sink = eventSink;
        this.tag = str;
    }
}
