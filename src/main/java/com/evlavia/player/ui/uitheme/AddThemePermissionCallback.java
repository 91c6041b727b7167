package com.evlavia.player.ui.uitheme;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Once storage may be read, opens the image picker; its result comes back with request code 34. */
public final class AddThemePermissionCallback extends Lambda implements Function0 {
    public final ThemeActivity activity;

    public AddThemePermissionCallback(ThemeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 34);
        return Unit.INSTANCE;
    }
}
