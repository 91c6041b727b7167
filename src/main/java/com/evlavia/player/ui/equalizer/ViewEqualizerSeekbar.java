/*
 * Builds a compound view of five vertical seek bars, each paired with a text label, from one
 * inflated layout. The three-argument constructor does all the work: it inflates the layout, adds
 * it as the only child, finds each required child by id, and throws if any is absent. The bars and
 * labels are kept in two lists in id order 1 to 5, so index i of seekbars and index i of titles
 * belong to the same band. The shorter constructors reach it through the mask-based one, and
 * callers read or replace the lists through the getters and setters.
 */
package com.evlavia.player.ui.equalizer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.evlavia.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewEqualizerSeekbar extends LinearLayoutCompat {
    /**
     * Filled by the constructor with five bars in order seekBar1 to seekBar5; public, so outside
     * code can also change it directly.
     */
    public ArrayList<SeekBar> seekbars;
    /**
     * Filled with the five labels in order textView1 to textView5, so each index matches the bar
     * at the same index in seekbars.
     */
    public ArrayList<TextView> titles;

    /**
     * Used from code; mask 6 makes both the attribute set and the style attribute fall back to
     * their defaults.
     */
    public ViewEqualizerSeekbar(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Used when the view is inflated from XML; mask 4 keeps the attribute set and sets only the
     * style attribute to its default.
     */
    public ViewEqualizerSeekbar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final ArrayList<SeekBar> getSeekbars() {
        return this.seekbars;
    }

    public final ArrayList<TextView> getTitles() {
        return this.titles;
    }

    /**
     * Replaces the list reference only; bars in a new list are not recolored, so they keep
     * whatever colors they already had.
     */
    public final void setSeekbars(ArrayList<SeekBar> seekbars) {
        this.seekbars = seekbars;
    }

    public final void setTitles(ArrayList<TextView> titles) {
        this.titles = titles;
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public /* synthetic */ ViewEqualizerSeekbar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 has bits 2 and 4 set, so the call becomes this(context, null, 0);
        // mask 4 keeps attributeSet and passes 0 as defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ViewEqualizerSeekbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is false, so the inflated root itself is returned, and addView on the next
        // line makes it the single child of this layout.
        View root = LayoutInflater.from(context).inflate(R.layout.view_equalizer_seekbar, this, false);
        addView(root);
        // id always holds the last id looked up, so when a lookup fails the exception below names
        // exactly that view.
        int id = R.id.seekBar1;
        VerticalSeekBar seekBar1 = (VerticalSeekBar) ViewBindings.findChildViewById(root, id);
        if (seekBar1 != null) {
            id = R.id.seekBar2;
            VerticalSeekBar seekBar2 = (VerticalSeekBar) ViewBindings.findChildViewById(root, id);
            if (seekBar2 != null) {
                id = R.id.seekBar3;
                VerticalSeekBar seekBar3 = (VerticalSeekBar) ViewBindings.findChildViewById(root, id);
                if (seekBar3 != null) {
                    id = R.id.seekBar4;
                    VerticalSeekBar seekBar4 = (VerticalSeekBar) ViewBindings.findChildViewById(root, id);
                    if (seekBar4 != null) {
                        id = R.id.seekBar5;
                        VerticalSeekBar seekBar5 = (VerticalSeekBar) ViewBindings.findChildViewById(root, id);
                        if (seekBar5 != null) {
                            id = R.id.textView1;
                            TextView textView1 = (TextView) ViewBindings.findChildViewById(root, id);
                            if (textView1 != null) {
                                id = R.id.textView2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
                                if (textView2 != null) {
                                    id = R.id.textView3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (textView3 != null) {
                                        id = R.id.textView4;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (textView4 != null) {
                                            id = R.id.textView5;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (textView5 != null) {
                                                // Reached only when all ten views were found; bars
                                                // and labels are added in the same 1-to-5 order so
                                                // their indexes line up.
                                                this.titles = new ArrayList<>();
                                                this.seekbars = new ArrayList<>();
                                                this.seekbars.add(seekBar1);
                                                this.seekbars.add(seekBar2);
                                                this.seekbars.add(seekBar3);
                                                this.seekbars.add(seekBar4);
                                                this.seekbars.add(seekBar5);
                                                this.titles.add(textView1);
                                                this.titles.add(textView2);
                                                this.titles.add(textView3);
                                                this.titles.add(textView4);
                                                this.titles.add(textView5);
                                                // Each bar gets a fixed color on its track and the
                                                // accent color on its thumb; SRC_IN keeps each
                                                // drawable's shape and replaces its color.
                                                for (SeekBar seekBar : this.seekbars) {
                                                    Drawable progressDrawable = seekBar.getProgressDrawable();
                                                    progressDrawable.setColorFilter(new PorterDuffColorFilter(-12303292, PorterDuff.Mode.SRC_IN));
                                                    Drawable thumb = seekBar.getThumb();
                                                    // EqualizerActivity.accentColor is read once here,
                                                    // so a later change to it does not recolor bars that
                                                    // already exist.
                                                    thumb.setColorFilter(new PorterDuffColorFilter(EqualizerActivity.accentColor, PorterDuff.Mode.SRC_IN));
                                                }
                                                for (TextView title : this.titles) {
                                                    // Every label gets the same fixed text color and
                                                    // centered text.
                                                    title.setTextColor(-1);
                                                    title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                                }
                                                // Returning here skips the throw below, which only
                                                // runs when one of the lookups returned null.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is absent from the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
