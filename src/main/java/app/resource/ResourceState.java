/*
 * The three states a ResourceData entry reports: loading, success or error.
 */
package app.resource;

public enum ResourceState {
    STATE_LOADING, STATE_SUCCESS, STATE_ERROR
}
