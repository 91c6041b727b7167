/*
 * Self-typed, comparable descriptor that gives a field's number, its protobuf lite wire type and
 * whether it repeats.
 */
package measurement;

import com.google.protobuf.WireFormat;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    WireFormat.FieldType getLiteType();

    boolean isRepeated();
}
