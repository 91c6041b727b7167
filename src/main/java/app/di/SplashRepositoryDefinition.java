/*
 * Koin definition function that builds a SplashRepository from the AppDatabase in the scope.
 */
package app.di;

/**
 * Builds SplashRepository from the container.
 */
public final class SplashRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SplashRepositoryDefinition INSTANCE = new SplashRepositoryDefinition();

    public SplashRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The AppDatabase is resolved by type with no qualifier or parameters; a missing
        // registration makes get throw before the repository exists.
        return new splash.SplashRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
