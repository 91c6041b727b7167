/*
 * Wraps one SongEntity in a mutable field named task.
 */
package download;

import playback.database.entity.SongEntity;

public final class DownloadWrapper {
    public SongEntity task;

    public DownloadWrapper(SongEntity task) {
        this.task = task;
    }
}
