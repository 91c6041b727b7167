/*
 * Koin definition function that builds an app.torbezo.DatabaseHolder from the AppDatabase in the
 * scope.
 */
package app.di;

/**
 * Builds DatabaseHolder from the container.
 */
public final class TorbeZoRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TorbeZoRepositoryDefinition INSTANCE = new TorbeZoRepositoryDefinition();

    public TorbeZoRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // This holder class is in app.torbezo, separate from the app.theme.DatabaseHolder that
        // ThemeViewModelDefinition creates directly; TorbeZoViewModelDefinition resolves this one.
        return new app.torbezo.DatabaseHolder(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
