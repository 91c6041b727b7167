/*
 * Compact native ad view that inflates ad_native_small into itself and binds seven required
 * children into a NativeAdRatingBinding: label, call button, rounded icon, price, rating bar,
 * subtitle and title. The BaseNativeAdView getters return these children. Unlike NativeAdMax, it
 * supplies price and rating views. A missing child throws a NullPointerException naming the first
 * absent id in that order. setOnTouchListener hands the listener to the superclass unchanged.
 */
package com.evlavia.player.basemodules.adssetting.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdRatingBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import nativead.BaseNativeAdView;

public final class NativeAdSmall extends BaseNativeAdView {
    /**
     * Set only when all seven lookups succeed; otherwise the constructor throws before assigning
     * it.
     */
    public final NativeAdRatingBinding binding;

    @Override
    public NativeAdView getAdView() {
        // This is the same object as the binding's root view.
        NativeAdView smallNativeAdView = this.binding.smallNativeAdView;
        return smallNativeAdView;
    }

    @Override
    public AppCompatTextView getCallActionButtonView() {
        AppCompatTextView smallAdCallButton = this.binding.smallAdCallButton;
        return smallAdCallButton;
    }

    @Override
    public AppCompatTextView getTitleView() {
        AppCompatTextView smallAdTitle = this.binding.smallAdTitle;
        return smallAdTitle;
    }

    @Override
    public AppCompatTextView getSubTitleView() {
        AppCompatTextView smallAdSubTitle = this.binding.smallAdSubTitle;
        return smallAdSubTitle;
    }

    @Override
    public AppCompatTextView getPriceView() {
        AppCompatTextView smallAdPrice = this.binding.smallAdPrice;
        return smallAdPrice;
    }

    @Override
    public AppCompatRatingBar getRatingBarView() {
        AppCompatRatingBar smallAdRatingBar = this.binding.smallAdRatingBar;
        return smallAdRatingBar;
    }

    @Override
    public ImageView getIconView() {
        // The RoundedImageView is returned through the plain ImageView type that the base class
        // expects.
        RoundedImageView smallAdIcon = this.binding.smallAdIcon;
        return smallAdIcon;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Looks up the calling stack frame; the result is not used.
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // The listener itself is handled entirely by the superclass.
        super.setOnTouchListener(listener);
    }

    public NativeAdSmall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // attachToRoot false makes inflate return the NativeAdView root needed by the cast below,
        // which is then attached with addView.
        View root = LayoutInflater.from(context).inflate(R.layout.ad_native_small, this, false);
        addView(root);
        // id always holds the id of the child currently being looked up.
        int id = R.id.adTextLabel;
        View rootView = root;
        NativeAdRatingBinding newBinding;
        int missingId;
        View missingView;
        // A missing title breaks out of titleLookup, and every other miss breaks out of lookup;
        // both paths reach the same throw with missingId set.
        lookup:
        {
            titleLookup:
            {
                // The label is bound and required, but none of the getters here returns it.
                AppCompatTextView adTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (adTextLabel != null) {
                    id = R.id.smallAdCallButton;
                    AppCompatTextView smallAdCallButton = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (smallAdCallButton != null) {
                        id = R.id.smallAdIcon;
                        RoundedImageView smallAdIcon = (RoundedImageView) ViewBindings.findChildViewById(root, id);
                        if (smallAdIcon != null) {
                            id = R.id.smallAdPrice;
                            AppCompatTextView smallAdPrice = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (smallAdPrice != null) {
                                id = R.id.smallAdRatingBar;
                                AppCompatRatingBar smallAdRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(root, id);
                                if (smallAdRatingBar != null) {
                                    id = R.id.smallAdSubTitle;
                                    AppCompatTextView smallAdSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                    if (smallAdSubTitle != null) {
                                        id = R.id.smallAdTitle;
                                        AppCompatTextView smallAdTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                        if (smallAdTitle != null) {
                                            // The layout root must be a NativeAdView or this cast
                                            // throws; it fills both the root and adView slots of
                                            // the binding.
                                            NativeAdView adView = (NativeAdView) root;
                                            newBinding = new NativeAdRatingBinding(adView, adTextLabel, smallAdCallButton, smallAdIcon, smallAdPrice, smallAdRatingBar, smallAdSubTitle, smallAdTitle, adView);
                                            this.binding = newBinding;
                                            // Returning here is the only path that skips the throw
                                            // below.
                                            return;
                                        }

                                        missingId = R.id.smallAdTitle;
                                        missingView = rootView;
                                        break titleLookup;
                                    }

                                    missingId = R.id.smallAdSubTitle;
                                    missingView = rootView;
                                    break lookup;
                                }

                                missingId = R.id.smallAdRatingBar;
                                missingView = rootView;
                                break lookup;
                            }

                            missingId = R.id.smallAdPrice;
                            missingView = rootView;
                            break lookup;
                        }

                        missingId = R.id.smallAdIcon;
                        missingView = rootView;
                        break lookup;
                    }

                    missingId = R.id.smallAdCallButton;
                    missingView = rootView;
                    break lookup;
                }

                // Reached only when the first lookup, for adTextLabel, fails.
                missingId = R.id.adTextLabel;
                missingView = rootView;
            }
        }

        // The message names the missing child by resource name, for example
        // package:id/smallAdTitle when the title lookup fails.
        String resourceName = missingView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
