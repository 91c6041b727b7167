/*
 * Routes download message snapshots. Ones marked IFlowDirectly go straight to the listener on the
 * caller's thread, and the rest are queued on a lane of the FlowPool. The lane is chosen and the
 * id recorded under a lock on the lane list. SnapshotTask removes the id after the pool's listener
 * runs, so while an id is pending, later snapshots with that id join the same single-threaded lane
 * and run after it.
 */
package flow;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.Objects;

public class FlowDispatcher {

    /**
     * Both fields are volatile so values set on one thread are seen by dispatching threads; while
     * flow is null, non-direct snapshots are not queued.
     */
    public volatile FlowPool flow;
    public volatile Listener listener;

    public FlowDispatcher() {
    }

    public interface Listener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) listener.onSnapshot(snapshot);
        } else if (flow != null) {
            FlowPool pool = flow;
            Objects.requireNonNull(pool);
            FlowPool.Lane target = null;
            try {
                synchronized (pool.lanes) {
                    int id = snapshot.getId();
                    // Stay on the lane that already handles this id
                    for (FlowPool.Lane lane : pool.lanes) {
                        if (lane.snapshotIds.contains(id)) {
                            target = lane;
                            break;
                        }
                    }
                    // Otherwise take an idle lane, or the one with the fewest pending ids
                    if (target == null) {
                        // size holds the smallest pending count seen so far, with 0 meaning none
                        // yet: lanes with 3, 1 and 2 pending ids pick the second, and the first
                        // empty lane ends the search at once.
                        int size = 0;
                        for (FlowPool.Lane lane : pool.lanes) {
                            if (lane.snapshotIds.size() <= 0) {
                                target = lane;
                                break;
                            }
                            if (size != 0 && lane.snapshotIds.size() >= size) {
                                continue;
                            }
                            size = lane.snapshotIds.size();
                            target = lane;
                        }
                    }
                    // The id is added even when the lane already holds it, so the list counts each
                    // pending snapshot, and SnapshotTask removes one occurrence per run.
                    target.snapshotIds.add(Integer.valueOf(id));
                }
            } finally {
                // This runs in finally, after the lock is released, so the task is queued only
                // once the id has been recorded.
                target.executor.execute(new SnapshotTask(target, snapshot));
            }
        }
    }

    public static final class Holder {
        public static final FlowDispatcher INSTANCE = new FlowDispatcher();
    }
}
