/*
 * Lets Koin create a ResultNotificationViewModel, which is built with no constructor arguments.
 * The scope passed to invoke is cast and null-checked but asked for nothing.
 */
package app.di;

import com.evlavia.player.ui.notifi.ResultNotificationViewModel;

public final class ResultNotificationViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ResultNotificationViewModelDefinition INSTANCE = new ResultNotificationViewModelDefinition();

    public ResultNotificationViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each invoke call constructs a new view model, and none of its state comes from the
        // scope.
        return new ResultNotificationViewModel();
    }
}
