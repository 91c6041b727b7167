/*
 * Carries the outcome of a resource request as a status, an optional data value, a message and an
 * error cause. Entries are built through the shared Factory or the static loading and success
 * helpers. Loading and success entries keep only status and data, while error entries keep all
 * four values. equals, hashCode and toString all cover the same four fields, so two entries whose
 * fields are equal are interchangeable.
 */
package app.resource;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceData<T> {
    /**
     * Single shared factory; the static helpers at the bottom of the class delegate to it.
     */
    public static final Factory factory = new Factory(null);
    public final ResourceState status;
    public final T data;
    public final String message;
    public final Throwable errorException;

    // Default-argument constructor: message and error are always left empty.
    public ResourceData(ResourceState status, Object data, String message, Throwable errorException, int mask) {
        this.status = status;
        this.data = (T) data;
        this.message = null;
        this.errorException = null;
    }

    public ResourceData(ResourceState status, Object data, String message, Throwable errorException,
            DefaultConstructorMarker marker) {
        this.status = status;
        this.data = (T) data;
        this.message = message;
        this.errorException = errorException;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; otherwise any ResourceData is compared field by
        // field with Objects.equals, so null fields match null fields and the type argument is
        // never checked.
        if (this != o) {
            if (o instanceof ResourceData) {
                ResourceData other = (ResourceData) o;
                if (Objects.equals(status, other.status) && Objects.equals(data, other.data)
                        && Objects.equals(message, other.message)
                        && Objects.equals(errorException, other.errorException)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResourceState status = this.status;
        // Each null field adds 0. Example: with only status set, hashing to s, the result is
        // s*31*31*31 = s*29791; int overflow wraps silently.
        int result = (status != null ? status.hashCode() : 0) * 31;
        T data = this.data;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        Throwable errorException = this.errorException;
        return result + (errorException != null ? errorException.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ResourceData(status=").append(status).append(", data=").append(data)
                .append(", message=").append(message).append(", errorException=").append(errorException)
                .append(")").toString();
    }

    public static final class Factory {
        public Factory() {
        }

        public static ResourceData loading$default(Factory factory, Object data, int mask) {
            // Throws NullPointerException when no factory is passed; the entry built has loading
            // status and no data.
            Objects.requireNonNull(factory);
            return new ResourceData<>(ResourceState.STATE_LOADING, null, null, null, 8);
        }

        public final <T> ResourceData<T> success(T data) {
            return new ResourceData<>(ResourceState.STATE_SUCCESS, data, null, null, 8);
        }

        public Factory(DefaultConstructorMarker marker) {
        }

        public final <T> ResourceData<T> loading() {
            return loading$default(this, null, 1);
        }

        /**
         * Gives the same result as success.
         */
        public final <T> ResourceData<T> ok(T data) {
            return success(data);
        }

        /** An error entry keeps its data, its message and its cause. */
        public final <T> ResourceData<T> error(T data, String message, Throwable exception) {
            return new ResourceData<>(ResourceState.STATE_ERROR, data, message, exception, (DefaultConstructorMarker) null);
        }
    }

    // The factory's results as static calls, the form the Kotlin callers use.
    public static <T> ResourceData<T> loading() {
        return factory.loading();
    }

    public static <T> ResourceData<T> success(T data) {
        return factory.success(data);
    }
}
