package album;

import adapter.AlbumAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the album adapter for the lazy adapter property.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    /**
     * Singleton instance of AdapterFactory.
     */
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    /**
     * One shared factory instance, but each invoke returns a new adapter.
     */
    public AdapterFactory() {
        super(0);
    }

    /**
     * Invokes the creation of a new Adapter instance.
     * @return The created Adapter instance.
     */
    @Override
    public Object invoke() {
        // Lazy calls this once per fragment, so every AlbumFragment gets its own adapter.
        return new AlbumAdapter();
    }
}
