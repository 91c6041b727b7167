// Stand-in for the Android Image Cropper library's (com.theartofdev.edmodo:android-image-cropper)
// CropImageOptions, which is not served; it keeps only the members ThemeActivity sets, under the
// short names that code uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    /** Fixed aspect ratio. */
    public boolean C;
    /** Aspect ratio x and y. */
    public int D = 1;
    public int E = 1;
    /** Output width and height. */
    public int Z;
    public int a0;
    /** How the output size is applied. */
    public CropImageView.RequestSizeOptions b0 = CropImageView.RequestSizeOptions.NONE;
    /** Where the cropped image is saved. */
    public Uri W;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        C = in.readByte() != 0;
        D = in.readInt();
        E = in.readInt();
        Z = in.readInt();
        a0 = in.readInt();
        b0 = CropImageView.RequestSizeOptions.values()[in.readInt()];
        W = in.readParcelable(Uri.class.getClassLoader());
    }

    /** Validates the options. */
    public void a() {
        if (D <= 0 || E <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (Z < 0 || a0 < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (C ? 1 : 0));
        dest.writeInt(D);
        dest.writeInt(E);
        dest.writeInt(Z);
        dest.writeInt(a0);
        dest.writeInt(b0.ordinal());
        dest.writeParcelable(W, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
