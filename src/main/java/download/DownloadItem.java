/*
 * Holds one download's metadata, status, byte counts, timestamps and priority, orders items for
 * queues, and carries them across a Parcel. compareTo sorts by PlaybackStatus ordinal ascending,
 * then by priority descending. writeToParcel and ItemCreator.createFromParcel must handle the same
 * fields in the same order, with status travelling as its enum name.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import downloadmanager.PlaybackStatus;

public final class DownloadItem implements Comparable, Parcelable {
    /**
     * Android finds this public static field by name to rebuild items from a Parcel.
     */
    public static final Creator<DownloadItem> CREATOR = new ItemCreator();
    public int id;
    public String source;
    public String mediaId;
    public String fileName;
    public String thumbnail;
    public String artist;
    public PlaybackStatus status;
    public long totalBytes;
    public long downloadedBytes;
    public long startedAt;
    public long updatedAt;
    public long priority;
    /**
     * Speed in KB/s while downloading, and the size announced before totalBytes is known. Neither
     * goes through the Parcel.
     */
    public long speed;
    public long contentLength;

    /**
     * Every String argument and status must be non-null or checkNotNullParameter throws; speed and
     * contentLength start at zero.
     */
    public DownloadItem(int id, String source, String mediaId, String fileName, String thumbnail, String artist, PlaybackStatus status, long totalBytes, long downloadedBytes, long startedAt, long updatedAt, long priority) {
        this.id = id;
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        this.mediaId = mediaId;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.thumbnail = thumbnail;
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.startedAt = startedAt;
        this.updatedAt = updatedAt;
        this.priority = priority;
    }

    public final boolean isDownloading() {
        return status == PlaybackStatus.DOWNLOADING;
    }

    @Override
    public int compareTo(Object other) {
        // A non-DownloadItem argument fails at this cast; a null one passes the cast and is
        // rejected by the check below.
        DownloadItem otherTyped = ((DownloadItem) other);
        Intrinsics.checkNotNullParameter(otherTyped, "other");
        // For example, if this item's status ordinal is 1 and the other's is 3, the other is
        // larger, so this returns -1 and this item sorts first.
        if (otherTyped.status.ordinal() != status.ordinal()) {
            // different status
            return otherTyped.status.ordinal() > status.ordinal() ? -1 : 1;
        }
        // same status
        if (otherTyped.priority < priority) return -1;
        // Within one status, higher priority sorts first: this item at 5 against the other at 2
        // gives -1 from the line above.
        if (otherTyped.priority > priority) return 1;
        // Equal status and equal priority give 0 whatever the ids or other fields hold.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeInt(id);
        dest.writeString(source);
        dest.writeString(mediaId);
        dest.writeString(fileName);
        dest.writeString(thumbnail);
        dest.writeString(artist);
        // The enum's name is written rather than its ordinal; createFromParcel turns it back with
        // valueOf, which throws if the name is unknown.
        dest.writeString(status.name());
        dest.writeLong(totalBytes);
        dest.writeLong(downloadedBytes);
        dest.writeLong(startedAt);
        dest.writeLong(updatedAt);
        dest.writeLong(priority);
    }


    public static final class ItemCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel it) {
            Intrinsics.checkNotNullParameter(it, "in");
            // Reads in exactly the order writeToParcel wrote: the id, five strings, the status
            // name, then five longs; a null string read here fails the constructor's checks.
            return new DownloadItem(it.readInt(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    PlaybackStatus.valueOf(it.readString()),
                    it.readLong(),
                    it.readLong(),
                    it.readLong(),
                    it.readLong(),
                    it.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            // The array comes back with every slot null, ready for the Parcel code to fill.
            return new DownloadItem[size];
        }

    }
}
