/*
 * Decides where the app goes after the splash screen. From API 23 it checks each of the owner's
 * permissions and opens MainActivity in a fresh task when all are granted, or
 * GrantPermissionActivity otherwise. Below API 23 it always opens MainActivity. Every branch
 * finishes the owner, so the splash is not left on the back stack.
 */
package com.evlavia.player.ui.uisplash;

import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evlavia.player.ui.uigrantpermission.GrantPermissionActivity;
import com.evlavia.player.ui.uimain.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionRouteAction extends Lambda implements Function0 {
    public final SplashActivity owner;

    @Override
    public Object invoke() {
        // Runtime permissions exist from API 23; older versions grant them at install, so no check
        // is made there.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = this.owner.permissions;
            boolean hasPermissions = true;

            for (int index = 0; index < permissions.length; ++index) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; the first
                // permission not granted ends the scan.
                if (ContextCompat.checkSelfPermission(this.owner, permissions[index]) != 0) {
                    hasPermissions = false;
                    break;
                }
            }

            if (hasPermissions) {
                Intent intent = new Intent(this.owner, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                this.owner.startActivity(intent);
                this.owner.finish();
            } else {
                // This route adds no task flags, unlike the MainActivity route.
                this.owner.startActivity(new Intent(this.owner, GrantPermissionActivity.class));
                this.owner.finish();
            }
        } else {
            Intent intent = new Intent(this.owner, MainActivity.class);
            // Same new-task and clear-task flags as the granted branch.
            intent.addFlags(268468224);
            this.owner.startActivity(intent);
            this.owner.finish();
        }

        return Unit.INSTANCE;
    }

    public PermissionRouteAction(SplashActivity owner) {
        super(0);
        this.owner = owner;
    }
}
