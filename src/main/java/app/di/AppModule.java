package app.di;

import dsl.ModuleDsl;
import modules.Module;

/**
 * Builds the app's Koin module from AppModuleDefinition; both module-level flags are false.
 */
public final class AppModule {
    public static final Module appModule = ModuleDsl.module(false, false, AppModuleDefinition.INSTANCE, 3);
}
