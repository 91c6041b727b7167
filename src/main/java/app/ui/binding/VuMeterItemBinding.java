/*
 * Holds the views of a list row: a selection checkbox, a location icon, a sort handle, a rounded
 * cover, a content layout with title, artist and duration text, and a VU meter view. The
 * constructor stores ten of its eleven arguments, dropping one TextView. getRoot returns the row's
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

/**
 * Binding for rows that include a VU meter indicator.
 */
public final class VuMeterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatImageView locationIcon;
    @NonNull
    public final AppCompatImageView sortHandle;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    /**
     * The fields list title before artist, but the constructor takes artistText before titleText.
     * Both are AppCompatTextView, so a caller following the field order still compiles and swaps
     * the two labels.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView artistText;
    /**
     * A plain TextView, unlike the title and artist fields. It follows the dropped TextView in the
     * argument list, so those two can be swapped without a compile error.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final VuMeterView vuMeter;

    /**
     * Arguments follow the ids: tvDot (not kept), tvDuration, tvOwner, tvTitle come after
     * contentLayout.
     */
    public VuMeterItemBinding(@NonNull LinearLayoutCompat rootView,
                              @NonNull AppCompatCheckBox checkBox,
                              @NonNull AppCompatImageView locationIcon,
                              @NonNull AppCompatImageView sortHandle,
                              @NonNull RoundedImageView coverImage,
                              @NonNull LinearLayoutCompat contentLayout,
                              @NonNull TextView ignoredIndexText,
                              @NonNull TextView durationText,
                              @NonNull AppCompatTextView artistText,
                              @NonNull AppCompatTextView titleText,
                              @NonNull VuMeterView vuMeter) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.locationIcon = locationIcon;
        this.sortHandle = sortHandle;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.vuMeter = vuMeter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
