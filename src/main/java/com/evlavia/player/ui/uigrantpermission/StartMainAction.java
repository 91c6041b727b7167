package com.evlavia.player.ui.uigrantpermission;

import android.app.Activity;
import android.content.Intent;

import com.evlavia.player.ui.uimain.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Runs after checkStoragePermission. It uses the activity held by the click handler as the launch
 * context.
 */
public final class StartMainAction extends Lambda implements Function0 {
    public final GrantPermissionActivity.ButtonClickHandler handler;

    public StartMainAction(GrantPermissionActivity.ButtonClickHandler handler) {
        super(0);
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        Activity activity = handler.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        // New task, clearing the existing one.
        intent.addFlags(268468224);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
