/*
 * Acts as a no-argument function that produces the ResultNotificationViewModel when the activity's
 * lazy value is first read. It holds the activity and four optional inputs and hands all of them
 * to FormatUtilsKt.getViewModel, together with the Kotlin class of ResultNotificationViewModel.
 */
package com.evlavia.player.ui.notifi;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util2.FormatUtilsKt;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;

    public ViewModelCreator(ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 ownerProducer, Function0 extrasProducer) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public Object invoke() {
        // ResultNotificationActivity passes null for qualifier, parameters and extrasProducer, so
        // in that use only ownerProducer is non-null.
        return FormatUtilsKt.getViewModel(activity, qualifier, parameters, ownerProducer, Reflection.getOrCreateKotlinClass(ResultNotificationViewModel.class), extrasProducer);
    }
}
