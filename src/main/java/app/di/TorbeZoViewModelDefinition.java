/*
 * Koin definition function that builds a TorbeZoViewModel from the app.torbezo.DatabaseHolder in
 * the scope.
 */
package app.di;

/**
 * Builds TorbeZoViewModel from the container.
 */
public final class TorbeZoViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TorbeZoViewModelDefinition INSTANCE = new TorbeZoViewModelDefinition();

    public TorbeZoViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The holder is resolved from the container, the one TorbeZoRepositoryDefinition builds,
        // rather than created here; get throws if it is not registered.
        return new com.evlavia.player.ui.uitheme.torbezo.TorbeZoViewModel(
                (app.torbezo.DatabaseHolder) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.torbezo.DatabaseHolder.class), null, null));
    }
}
