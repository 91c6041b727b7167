/*
 * Koin definition function that builds a DeviceListInsideMainRepository from the ContentResolver
 * and AppDatabase in the scope.
 */
package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import devicelist.DeviceListInsideMainRepository;

public final class DeviceListRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DeviceListRepositoryDefinition INSTANCE = new DeviceListRepositoryDefinition();

    public DeviceListRepositoryDefinition() {
        // Arity 2 tells the Kotlin runtime this lambda takes the scope and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Unlike the other definitions here, this one casts the second argument to
        // DefinitionParameters and checks it.
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        // Both checks throw before any lookup if a null scope or null parameters arrive; the
        // quoted names appear in the exception message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Order here is ContentResolver then AppDatabase, the reverse of
        // StorageRepositoryDefinition; it must follow this constructor's own parameter order.
        return new DeviceListInsideMainRepository(
                (ContentResolver) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null),
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
