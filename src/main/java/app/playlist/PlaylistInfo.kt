/*
 * Carries a playlist between screens as a Parcelable: writeToParcel writes id, name, description,
 * thumbnail and createdAt, and CREATOR reads them back.
 */
package app.playlist

import android.os.Parcel
import android.os.Parcelable

/**
 * A playlist as the screens show it; [thumbnail] is its cover.
 */
data class PlaylistInfo(
    @JvmField var id: Int,
    @JvmField var name: String,
    @JvmField var description: String,
    @JvmField var thumbnail: String,
    @JvmField var createdAt: Long
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order must match createFromParcel exactly; changing one side alone misreads every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(thumbnail)
        dest.writeLong(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaylistInfo> {
            // readString can return null; an empty string takes its place to fit the non-null
            // properties.
            override fun createFromParcel(parcel: Parcel) = PlaylistInfo(
                parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<PlaylistInfo>(size)
        }
    }
}
