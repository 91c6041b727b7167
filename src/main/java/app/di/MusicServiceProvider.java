/*
 * Koin definition function that supplies the shared MusicServiceConnection. It resolves the
 * Android Context from the calling scope, aims a ComponentName at MusicService, and returns the
 * connection's static instance, creating it on first use under a lock on the companion object.
 * Koin keeps the result as a single, and the static field means a second container would receive
 * the same connection.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;

import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.error.MissingAndroidContextException;
import kotlin.jvm.functions.Function2;
import service.MusicServiceConnection;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class MusicServiceProvider extends Lambda implements Function2 {
    public static final MusicServiceProvider INSTANCE = new MusicServiceProvider();

    public MusicServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        try {
            Scope scope = (Scope)object;
            DefinitionParameters parametersHolder = (DefinitionParameters)object2;
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Intrinsics.checkNotNullParameter(scope, "$this$androidContext");
            Context context;
            try {
                context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                // Any failure to look up Context, such as Koin started without androidContext(),
                // is replaced by this exception, and the original exception is not attached.
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Intrinsics.checkNotNullParameter(context, "context");
            MusicServiceConnection.Companion companion = MusicServiceConnection.Companion;
            ComponentName serviceComponent = new ComponentName(context, MusicService.class);
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(serviceComponent, "serviceComponent");
            // Shared connection, created once with double-checked locking
            MusicServiceConnection instance = MusicServiceConnection.instance;
            if (instance == null) {
                synchronized (companion) {
                    // The field is read again under the lock because another thread may have
                    // created the connection between the unlocked check and entering synchronized.
                    instance = MusicServiceConnection.instance;
                    if (instance == null) {
                        // Only the first caller's context and component are used; later calls
                        // return the existing connection and discard theirs.
                        instance = new MusicServiceConnection(context, serviceComponent);
                        MusicServiceConnection.instance = instance;
                    }
                }
            }
            return instance;
        } catch (Throwable throwable) {
            // Any Throwable leaves unchanged, because invoke cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
