/*
 * Builds the lanes FlowDispatcher spreads snapshots over, each with a one-thread executor and a
 * list of pending snapshot ids, and keeps the listener that SnapshotTask calls.
 */
package flow;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowPool {
    public final List<Lane> lanes;
    public final FlowDispatcher.Listener listener;

    public class Lane {
        public final Executor executor;
        public final List<Integer> snapshotIds;
        final FlowPool flowPool = FlowPool.this;

        public Lane(int sequence) {
            this.snapshotIds = new ArrayList<>();
            // A single thread per lane keeps that lane's tasks in submission order, and its name
            // carries the lane's index.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + sequence);
        }
    }

    public FlowPool(int number, FlowDispatcher.Listener listener) {
        this.listener = listener;
        lanes = new ArrayList<>();
        for (int i = 0; i < number; i++) lanes.add(new Lane(i));
    }
}
