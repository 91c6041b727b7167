/*
 * Immutable result that bundles a Status with optional data of type T and an optional message,
 * compared by value on all three fields. The status must be non-null, while data and message may
 * be null. Error results come from the shared FACTORY, which fills data and message from its
 * arguments.
 */
package app.model.wrapper;

public final class Resource<T> {
    /**
     * Built through the marker constructor, whose argument is ignored, so null is accepted.
     */
    public final static ResourceFactory FACTORY = new ResourceFactory(null);

    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status,"status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise a Resource matches only when status,
        // data and message are each equal, and two nulls count as equal.
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(status,other.status) && kotlin.jvm.internal.Intrinsics.areEqual(data,other.data) && kotlin.jvm.internal.Intrinsics.areEqual(message,other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        int hashCode = 0;
        // Folds the hashes as (status*31 + data)*31 + message, with a null field adding 0; for
        // example, status hash 2 with null data and message gives 2*31*31 = 1922.
        int result = (status !=null?status.hashCode():0) * 31;
        T data = this.data;
        result = (result + (data!=null?data.hashCode():0)) * 31;
        String message = this.message;
        if (message !=null) {
            hashCode = message.hashCode();
        }
        return result + hashCode;
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ")";
    }

    public final static class ResourceFactory {
        public ResourceFactory() {

        }

        public final <T> Resource<T> error(String msg, T data){
            return new Resource<>(Status.ERROR,data,msg);
        }

        public ResourceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {

        }
    }

}
