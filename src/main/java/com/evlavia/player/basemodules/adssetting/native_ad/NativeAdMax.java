/*
 * Native ad view that inflates the ad_native_max layout into itself and resolves each required
 * child by id into a NativeAdBinding. The BaseNativeAdView getters then hand those children out.
 * Construction fails fast with a NullPointerException naming the first missing id, checked in the
 * order app icon, body, call to action, headline, icon, media. Price and rating bar are not bound,
 * so their getters return null.
 */
package com.evlavia.player.basemodules.adssetting.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evlavia.player.R;

import nativead.BaseNativeAdView;

public final class NativeAdMax extends BaseNativeAdView {
    /**
     * Assigned only when every lookup succeeds; otherwise the constructor throws rather than
     * leaving it unset.
     */
    public final NativeAdBinding binding;

    @Override
    public MediaView getMediaView() {
        MediaView adMedia = this.binding.adMedia;
        return adMedia;
    }

    @Override
    public NativeAdView getAdView() {
        NativeAdView adView = this.binding.adView;
        return adView;
    }

    @Override
    public AppCompatTextView getCallActionButtonView() {
        AppCompatTextView adCallToAction = this.binding.adCallToAction;
        return adCallToAction;
    }

    @Override
    public AppCompatTextView getTitleView() {
        AppCompatTextView adHeadline = this.binding.adHeadline;
        return adHeadline;
    }

    @Override
    public AppCompatTextView getSubTitleView() {
        AppCompatTextView adBody = this.binding.adBody;
        return adBody;
    }

    @Override
    public AppCompatTextView getPriceView() {
        // This layout binding has no price view.
        return null;
    }

    @Override
    public AppCompatRatingBar getRatingBarView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        // Returns the ad_app_icon view, not the separately bound ad_icon view.
        AppCompatImageView adAppIcon = this.binding.adAppIcon;
        return adAppIcon;
    }

    public NativeAdMax(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot false, inflate returns the layout's own root, which the NativeAdView
        // cast below relies on; addView then attaches it to this view.
        View root = LayoutInflater.from(context).inflate(R.layout.ad_native_max, this, false);
        addView(root);
        // id always holds the id currently being looked up.
        int id = R.id.ad_app_icon;
        View rootView = root;
        int missingId;
        View missingView;
        // Each failed lookup records missingId and breaks out. Breaking out of mediaLookup or out
        // of lookup both land on the same throw, so the two labels lead to the same result.
        lookup:
        {
            mediaLookup:
            {
                AppCompatImageView adAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    AppCompatTextView adBody = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        AppCompatTextView adCallToAction = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            AppCompatTextView adHeadline = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (adHeadline != null) {
                                id = R.id.ad_icon;
                                ImageView adIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (adIcon != null) {
                                    id = R.id.ad_media;
                                    MediaView adMedia = (MediaView) ViewBindings.findChildViewById(root, id);
                                    if (adMedia != null) {
                                        // The layout root must be a NativeAdView or this cast
                                        // throws; the same object is passed as both the binding
                                        // root and its adView field.
                                        NativeAdView adView = (NativeAdView) root;
                                        this.binding = new NativeAdBinding(adView, adAppIcon, adBody, adCallToAction, adHeadline, adIcon, adMedia, adView);
                                        // Returning here is the only way to skip the throw at the
                                        // end.
                                        return;
                                    }

                                    missingId = R.id.ad_media;
                                    missingView = rootView;
                                    break mediaLookup;
                                }

                                missingId = R.id.ad_icon;
                                missingView = rootView;
                                break lookup;
                            }

                            missingId = R.id.ad_headline;
                            missingView = rootView;
                            break lookup;
                        }

                        missingId = R.id.ad_call_to_action;
                        missingView = rootView;
                        break lookup;
                    }

                    missingId = R.id.ad_body;
                    missingView = rootView;
                    break lookup;
                }

                // Reached only when the first lookup, for the app icon, fails.
                missingId = R.id.ad_app_icon;
                missingView = rootView;
            }
        }

        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String resourceName = missingView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
