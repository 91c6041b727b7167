/*
 * Koin definition function that builds a SplashViewModel from the ThemeRepository in the scope.
 */
package app.di;

/**
 * Builds SplashViewModel from the container.
 */
public final class SplashViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Its only dependency is a ThemeRepository, the type ThemeRepositoryDefinition builds,
        // found by class alone; no MusicServiceConnection is passed.
        return new com.evlavia.player.ui.uisplash.SplashViewModel(
                (theme.ThemeRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(theme.ThemeRepository.class), null, null));
    }
}
