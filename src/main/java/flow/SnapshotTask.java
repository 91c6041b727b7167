/*
 * Runs one snapshot on a lane's thread: it calls the pool's listener, then drops one copy of the
 * snapshot's id from that lane's pending list.
 */
package flow;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotTask implements Runnable {
    public final MessageSnapshot snapshot;
    public final FlowPool.Lane lane;

    public SnapshotTask(FlowPool.Lane lane, MessageSnapshot snapshot) {
        this.lane = lane;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        lane.flowPool.listener.onSnapshot(snapshot);
        // The cast to Integer selects remove(Object) rather than remove(int index).
        lane.snapshotIds.remove((Integer) snapshot.getId());
    }
}
