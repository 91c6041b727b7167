/*
 * Gives Koin a way to create an EqualizerViewModel, which takes no dependencies. The scope is only
 * cast and null-checked before construction.
 */
package app.di;

import com.evlavia.player.ui.equalizer.EqualizerViewModel;

public final class EqualizerViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EqualizerViewModelDefinition INSTANCE = new EqualizerViewModelDefinition();

    public EqualizerViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Nothing is fetched from the scope, so creating this view model cannot fail on a missing
        // binding. Every call returns a fresh instance.
        return new EqualizerViewModel();
    }
}
