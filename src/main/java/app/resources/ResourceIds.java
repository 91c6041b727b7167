/*
 * Holds one integer resource identifier in a single-element array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] resourceIds = {2130969593};
}
