/*
 * Shared ConfigValue supplier: the constructor wraps a new ConfigValueSupplier in d1_2 and passes
 * it to SupplierCache.memoize, and get forwards every call to that one delegate.
 */
package measurement;

import com.google.android.gms.internal.measurement.d1_2;
import suppliers.SupplierCache;

public final class CachedSupplier implements Supplier<ConfigValue> {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final Supplier<ConfigValue> delegate;

    public CachedSupplier() {
        ConfigValueSupplier configValueSupplier = new ConfigValueSupplier();
        d1_2 wrappedSupplier = new d1_2<>(configValueSupplier);
        this.delegate = SupplierCache.memoize(wrappedSupplier);
    }

    @Override // measurement.Supplier
    public final ConfigValue get() {
        return this.delegate.get();
    }
}
