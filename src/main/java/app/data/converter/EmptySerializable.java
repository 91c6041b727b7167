/*
 * Declares a serializable class with no fields or methods.
 */
package app.data.converter;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {}
