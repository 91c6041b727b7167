package measurement;

import com.google.android.gms.internal.measurement.c2_2;

/**
 * Self-typed, so implementations compare only with descriptors of their own type.
 */
public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    c2_2 getLiteType();

    boolean isRepeated();
}
