/*
 * Holds one video search hit: id, title, thumbnail URL, owner, duration, an online flag and an
 * optional source, with Gson mapping each field to the JSON key named in its SerializedName. The
 * main constructor rejects null for id, title, thumbnail and owner, while a second constructor
 * fills online and source from defaults chosen by a bit mask. equals and hashCode both cover all
 * seven fields, so items with equal data are interchangeable in list lookups such as
 * SearchResults.contains.
 */
package search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchItem {
    @SerializedName("duration")
    private long duration;

    @SerializedName("id")
    private String id;

    @SerializedName("isOnline")
    private boolean online;

    @SerializedName("owner")
    private String owner;

    @SerializedName("source")
    private String source;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("title")
    private String title;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Only the four String parameters are checked, and a null among them throws before any field
     * is set.
     */
    public SearchItem(String id, String title, String thumbnail, String owner, long duration, boolean online, String source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.owner = owner;
        this.duration = duration;
        this.online = online;
        this.source = source;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isOnline() {
        return this.online;
    }

    // Uses the defaults for the online and source arguments flagged in mask.
    public SearchItem(String id, String title, String thumbnail, String owner, long duration, boolean online, String source, int mask, DefaultConstructorMarker marker) {
        // Bit 32 forces online to true and bit 64 forces source to null, whatever was passed. For
        // example YoutubeSearch passes false, null and mask 96 (32 + 64), so its items end up with
        // online true and source null.
        this(id, title, thumbnail, owner, duration, (mask & 32) != 0 ? true : online, (mask & 64) != 0 ? null : source);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItem)) {
            return false;
        }
        SearchItem other = (SearchItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, other.thumbnail) && kotlin.jvm.internal.Intrinsics.areEqual(this.owner, other.owner) && this.duration == other.duration && this.online == other.online && kotlin.jvm.internal.Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying the running value by 31
        // before adding each next field and using 0 for a null String, so equal items always hash
        // alike.
        String id = this.id;
        int sourceHash = 0;
        int idHash = id != null ? id.hashCode() : 0;
        int afterId = idHash * 31;
        String title = this.title;
        int titleHash = title != null ? title.hashCode() : 0;
        int afterTitle = (afterId + titleHash) * 31;
        String thumbnail = this.thumbnail;
        int thumbnailHash = thumbnail != null ? thumbnail.hashCode() : 0;
        int afterThumbnail = (afterTitle + thumbnailHash) * 31;
        String owner = this.owner;
        int ownerHash = owner != null ? owner.hashCode() : 0;
        long duration = this.duration;
        // The long is folded by XOR of its high and low 32-bit halves; for example 4294967297
        // gives 1 ^ 1 = 0.
        int afterDuration = (((afterThumbnail + ownerHash) * 31) + ((int) (duration ^ (duration >>> 32)))) * 31;
        // true counts as 1 and false as 0.
        int onlineHash = this.online ? 1 : 0;
        int afterOnline = (afterDuration + onlineHash) * 31;
        String source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return afterOnline + sourceHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchItem(id=" + this.id + ", title=" + this.title + ", thumbnail=" + this.thumbnail + ", owner=" + this.owner + ", duration=" + this.duration + ", isOnline=" + this.online + ", source=");
        sb.append(this.source);
        sb.append(")");
        return sb.toString();
    }
}
