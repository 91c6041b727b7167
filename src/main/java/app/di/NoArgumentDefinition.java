/*
 * Gives Koin a lambda that creates a RemoteDataSource, which needs nothing from the container.
 * invoke only casts and null-checks its two arguments before calling the no-argument constructor.
 */
package app.di;

import app.remote.RemoteDataSource;

public final class NoArgumentDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoArgumentDefinition INSTANCE = new NoArgumentDefinition();

    public NoArgumentDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // No scope lookup happens here, so this definition cannot fail on a missing binding.
        return new RemoteDataSource();
    }
}
