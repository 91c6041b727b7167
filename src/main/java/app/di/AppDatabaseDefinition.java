/*
 * Koin definition function that supplies the AppDatabase the other definitions here resolve by
 * type.
 */
package app.di;

/**
 * The database MiMiApplication built.
 */
public final class AppDatabaseDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The database comes from AppDatabase's static accessor, not from the scope.
        return com.evlavia.player.basemodules.appdatabase.AppDatabase.getInstance();
    }
}
