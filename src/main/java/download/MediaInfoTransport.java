/*
 * Carries a media item's id, name, source, thumbnail and artist, with value equality and a Parcel
 * round trip. The constructor rejects null for each field. writeToParcel writes the five strings
 * in field order and InfoCreator reads them back in that same order, so the two must change
 * together. equals and hashCode use the same five fields, which keeps the hashes of equal objects
 * equal.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoTransport implements Parcelable {

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel.
     */
    public static final Creator<MediaInfoTransport> CREATOR = new InfoCreator();
    public String mediaId;
    public String name;
    public String source;
    public String thumbnail;
    public String artist;

    public MediaInfoTransport(String mediaId, String name, String source, String thumbnail, String artist) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        this.mediaId = mediaId;
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.thumbnail = thumbnail;
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        dest.writeString(this.source);
        dest.writeString(this.thumbnail);
        dest.writeString(this.artist);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rules out null, so a null argument returns false.
        if (!(o instanceof MediaInfoTransport)) return false;

        MediaInfoTransport that = (MediaInfoTransport) o;

        // Fields are compared in declaration order and the check stops at the first difference;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.mediaId, that.mediaId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        if (!Intrinsics.areEqual(this.thumbnail, that.thumbnail))
            return false;
        return Intrinsics.areEqual(this.artist, that.artist);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + hash, so field order matters: if only mediaId
        // has a nonzero hash h, the result is h * 31^4 = h * 923521, and a null field adds 0.
        int result = 0;
        result = 31 * result + (this.mediaId != null ? this.mediaId.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
        result = 31 * result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
        result = 31 * result + (this.artist != null ? this.artist.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaInfoTransport(mediaId=" + this.mediaId +
                ", name=" + this.name +
                ", source=" + this.source +
                ", thumbnail=" + this.thumbnail +
                ", artist=" + this.artist +
                ")";
    }

    public static final class InfoCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The argument order matches the write order: mediaId, name, source, thumbnail,
            // artist.
            return new MediaInfoTransport(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new MediaInfoTransport[size];
        }
    }
}
