/*
 * Exposes one boolean config flag as a FeatureFlag; the flag is built once, at class load, with
 * default true.
 */
package measurement;

import com.google.android.gms.internal.measurement.y0_2;

public final class FixFeatureFlagsFlag implements FeatureFlag {
    public static final y0_2<Boolean> FIX_FEATURE_FLAGS = new ConfigFlagFactory(ConfigSource.forNamespace("com.google.android.gms.measurement")).booleanFlag("measurement.config.fix_feature_flags_from_config", true);

    @Override // measurement.FeatureFlag
    public final boolean isEnabled() {
        // Each call reads the flag's current value through b() and unboxes it.
        return FIX_FEATURE_FLAGS.b().booleanValue();
    }
}
