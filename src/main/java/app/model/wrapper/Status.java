/*
 * The three states a Resource reports: success, error or loading.
 */
package app.model.wrapper;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
}
