/*
 * Holds one constant array of seven integer IDs and no behavior.
 */
package dc;

public final class ThemeAttributes {
    public static final int[] attrIds = {2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611};
}
