/*
 * Koin definition function that builds a ThemeRepository from the AppDatabase in the scope.
 */
package app.di;

/**
 * Builds ThemeRepository from the container.
 */
public final class ThemeRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ThemeRepositoryDefinition INSTANCE = new ThemeRepositoryDefinition();

    public ThemeRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // SplashViewModelDefinition depends on this type; the AppDatabase is looked up by class
        // with no qualifier or parameters, and get throws if it is absent.
        return new theme.ThemeRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
