/*
 * Interface with two boolean queries, isActive and isOverridden, for implementers to answer.
 */
package measurement;

public interface ToggleSource {
    boolean isActive();

    boolean isOverridden();
}
