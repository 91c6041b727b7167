/*
 * Describes one theme: id, drawable name, file path, blur radius, alpha and several flags. It can
 * travel two ways. Gson uses the @SerializedName keys, and a Parcel uses writeToParcel and
 * ThemeMusicCreator, which must read fields in exactly the order they were written. The masked
 * constructor fills default flags for the built-in constants. isSpecial identifies the three
 * negative ids used by the SPECIAL_THEME constants.
 */
package com.evlavia.player.basemodules.sharepreference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeMusic implements Parcelable {
    public static final Parcelable.Creator<ThemeMusic> CREATOR = new ThemeMusicCreator();
    public static final ThemeMusicCompanion Companion = new ThemeMusicCompanion(null);
    /**
     * These constants are shared, mutable instances, so a setter called on one changes it for
     * every holder. Mask 392 is 8+128+256: check becomes TRUE, isItemAdd and isSelected false, and
     * isNightMode is passed through. That gives true for SINO_THEME_12 and false for SINO_THEME_0.
     */
    public static final ThemeMusic SINO_THEME_12 = new ThemeMusic(12, true, "sino_theme_12", null, "", 20, 0.6f, false, false, true, 392, null);
    public static final ThemeMusic SINO_THEME_0 = new ThemeMusic(1, true, "sino_theme_0", null, "", 0, 0.3f, false, false, false, 392, null);
    /**
     * Mask 904 adds bit 512 to 392, so isNightMode is forced false as well; ids -1 to -3 are what
     * isSpecial tests for.
     */
    public static final ThemeMusic SPECIAL_THEME_1 = new ThemeMusic(-1, false, "1", null, "", 20, 1.0f, false, false, false, 904, null);
    public static final ThemeMusic SPECIAL_THEME_2 = new ThemeMusic(-2, false, "1", null, "", 20, 1.0f, false, false, false, 904, null);
    public static final ThemeMusic SPECIAL_THEME_3 = new ThemeMusic(-3, false, "1", null, "", 20, 1.0f, false, false, false, 904, null);
    /**
     * The JSON keys come from these annotations rather than the field names, so renaming a key
     * changes which stored values map onto the field.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("isNightMode")
    private boolean isNightMode;
    /**
     * Nullable on purpose: null, TRUE and FALSE are all distinct, and PreferenceStore.getTheme
     * treats null as an invalid stored theme.
     */
    @SerializedName("check")
    private Boolean check;
    @SerializedName("nameDrawable")
    private String nameDrawable;
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("isItemAdd")
    private boolean isItemAdd;
    @SerializedName("isDefault")
    private boolean isDefault;
    @SerializedName("blur")
    private int blur;
    @SerializedName("filePath")
    private String filePath;

    public static final class ThemeMusicCompanion {
        public ThemeMusicCompanion() {
        }

        public ThemeMusicCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ThemeMusicCreator implements Parcelable.Creator<ThemeMusic> {
        @Override
        public ThemeMusic createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates the arguments left to right, so the reads match writeToParcel: id,
            // isDefault, nameDrawable, a presence flag for check and then its value, filePath,
            // blur, alpha, isItemAdd, isSelected, isNightMode. A null string read here fails the
            // constructor's null check.
            return new ThemeMusic(parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public ThemeMusic[] newArray(int size) {
            return new ThemeMusic[size];
        }
    }

    /**
     * nameDrawable and filePath must be non-null, while check may be null.
     */
    public ThemeMusic(int id, boolean isDefault, String nameDrawable, Boolean check, String filePath, int blur, float alpha, boolean isItemAdd, boolean isSelected, boolean isNightMode) {
        Intrinsics.checkNotNullParameter(nameDrawable, "nameDrawable");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.id = id;
        this.isDefault = isDefault;
        this.nameDrawable = nameDrawable;
        this.check = check;
        this.filePath = filePath;
        this.blur = blur;
        this.alpha = alpha;
        this.isItemAdd = isItemAdd;
        this.isSelected = isSelected;
        this.isNightMode = isNightMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getBlurRadius() {
        return this.blur;
    }

    public final Boolean getChecked() {
        return this.check;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getId() {
        return this.id;
    }

    public final String getDrawableName() {
        return this.nameDrawable;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isNightMode() {
        return this.isNightMode;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * True only for ids -1, -2 and -3.
     */
    public final boolean isSpecial() {
        int themeId = this.id;
        return themeId == -1 || themeId == -2 || themeId == -3;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setBlurRadius(int blur) {
        this.blur = blur;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNightMode(boolean nightMode) {
        this.isNightMode = nightMode;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.isDefault ? 1 : 0);
        parcel.writeString(this.nameDrawable);
        Boolean bool = this.check;
        // check is written as a presence int, then its value only if present: null gives 0, TRUE
        // gives 1,1, and FALSE gives 1,0.
        parcel.writeInt(bool != null ? 1 : 0);
        if (bool != null) {
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.filePath);
        parcel.writeInt(this.blur);
        parcel.writeFloat(this.alpha);
        parcel.writeInt(this.isItemAdd ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.isNightMode ? 1 : 0);
    }

    /**
     * Each mask bit replaces one argument with a default: 8 sets check to TRUE, 128 sets isItemAdd
     * false, 256 sets isSelected false, and 512 sets isNightMode false. Other bits have no effect.
     */
    public ThemeMusic(int id, boolean isDefault, String nameDrawable, Boolean check, String filePath, int blur, float alpha, boolean isItemAdd, boolean isSelected, boolean isNightMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, isDefault, nameDrawable, (mask & 8) != 0 ? Boolean.TRUE : check, filePath, blur, alpha, (mask & 128) != 0 ? false : isItemAdd, (mask & 256) != 0 ? false : isSelected, (mask & 512) == 0 ? isNightMode : false);
    }
}
