/*
 * Holds the equalizer screen's state in public mutable fields that callers read and write
 * directly. The first constructor assigns every field as given. The second serves Kotlin's default
 * arguments: for each bit set in mask it substitutes that argument's default and passes the rest
 * through unchanged.
 */
package audio;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the equalizer screen shows: the on/off switch, the preset, the bass and 3D strengths and the
 * band levels.
 */
public final class EqualizerState {
    public boolean isEqualizerEnabled;
    public boolean isEqualizerReloaded;
    /**
     * Stored as passed, with no copy, so the caller and this state share the same array; the same
     * holds for seriesPoints.
     */
    public int[] seekbarPositions;
    public int presetPosition;
    public short bassStrength;
    public short virtualizerStrength;
    public float[] seriesPoints;
    public double ratio;
    public boolean isEditing;

    public EqualizerState(boolean isEqualizerEnabled, boolean isEqualizerReloaded, int[] seekbarPositions, int presetPosition, short bassStrength, short virtualizerStrength, float[] seriesPoints, double ratio, boolean isEditing) {
        this.isEqualizerEnabled = isEqualizerEnabled;
        this.isEqualizerReloaded = isEqualizerReloaded;
        this.seekbarPositions = seekbarPositions;
        this.presetPosition = presetPosition;
        this.bassStrength = bassStrength;
        this.virtualizerStrength = virtualizerStrength;
        this.seriesPoints = seriesPoints;
        this.ratio = ratio;
        this.isEditing = isEditing;
    }

    // Default-argument constructor: each bit of mask takes the default of one argument (off, none,
    // five bands at 0, ratio 1).
    public EqualizerState(boolean isEqualizerEnabled, boolean isEqualizerReloaded, int[] seekbarPositions, int presetPosition, short bassStrength, short virtualizerStrength, float[] seriesPoints, double ratio, boolean isEditing, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 | 128 = 132 replaces only seekbarPositions, with a fresh five-element
        // zero array, and ratio, with 1.0. Each default array is created anew on every call, so
        // two defaulted states never share one.
        this((mask & 1) != 0 ? false : isEqualizerEnabled, (mask & 2) != 0 ? false : isEqualizerReloaded,
                (mask & 4) != 0 ? new int[5] : seekbarPositions, (mask & 8) != 0 ? 0 : presetPosition,
                (mask & 16) != 0 ? 0 : bassStrength, (mask & 32) != 0 ? 0 : virtualizerStrength,
                (mask & 64) != 0 ? new float[5] : seriesPoints, (mask & 128) != 0 ? 1.0 : ratio,
                (mask & 256) != 0 ? false : isEditing);
    }
}
