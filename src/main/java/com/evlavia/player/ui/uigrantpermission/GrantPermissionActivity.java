/*
 * A screen with a single grant button. Tapping it calls checkStoragePermission with a
 * StartMainAction callback, which opens MainActivity. inflateBinding builds a ButtonBarBinding
 * from the permission layout. onPostInit casts getBinding() back to that type and attaches the
 * click handler to its button. No background or overlay image is supplied.
 */
package com.evlavia.player.ui.uigrantpermission;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import app.ui.binding.ButtonBarBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.extensions.ViewUtils;

public final class GrantPermissionActivity extends AdActivity {
    @Override
    public void onPostInit() {
        MaterialButton button = ((ButtonBarBinding) getBinding()).button;
        ViewUtils.setOnClick(button, new ButtonClickHandler());
    }

    /**
     * A Kotlin one-argument click listener. It ignores its argument and returns Unit, as Kotlin
     * callers expect.
     */
    final class ButtonClickHandler extends Lambda implements Function1 {
        // Owning activity, read by StartMainAction.
        final GrantPermissionActivity activity = GrantPermissionActivity.this;

        @Override
        public Object invoke(Object o) {
            checkStoragePermission(new StartMainAction(this));
            return Unit.INSTANCE;
        }

        public ButtonClickHandler() {
            // The arity 1 passed to Lambda matches Function1.
            super(1);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(com.evlavia.player.R.layout.activity_request_permission, null, false);
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, com.evlavia.player.R.id.btGrantPermission);
        // Binding fails fast. If the layout has no btGrantPermission child, it throws a
        // NullPointerException naming the missing resource instead of returning a binding with a
        // null button.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(com.evlavia.player.R.id.btGrantPermission);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to LinearLayoutCompat, so the layout's root must be that type or a
        // ClassCastException follows.
        return new ButtonBarBinding((LinearLayoutCompat) view, button);
    }

    @Override
    public int getLayoutResId() {
        return com.evlavia.player.R.layout.activity_request_permission;
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // Returning null means this screen has no background image.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }
}
