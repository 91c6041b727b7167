/*
 * Interface for types that report their size as one byte.
 */
package flow;

public interface Sized {
	byte size();
}
