/*
 * Koin definition function that builds a ThemeViewModel around an app.theme.DatabaseHolder over
 * the AppDatabase in the scope.
 */
package app.di;

/**
 * Builds ThemeViewModel from the container.
 */
public final class ThemeViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ThemeViewModelDefinition INSTANCE = new ThemeViewModelDefinition();

    public ThemeViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The holder is created with new on each call rather than resolved, so only the
        // AppDatabase comes from the container.
        return new com.evlavia.player.ui.uitheme.ThemeViewModel(new app.theme.DatabaseHolder((com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null)));
    }
}
