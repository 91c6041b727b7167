/*
 * Key object built from a long id; it stores no fields.
 */
package download;

public final class ProgressKey {

    public ProgressKey(long id) {
    }
}
