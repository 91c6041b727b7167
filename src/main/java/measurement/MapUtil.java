/*
 * Helpers over protobuf lite map fields passed as Object: one gives a map field's size
 * contribution, the other merges a source map into a target.
 */
package measurement;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Iterator;
import java.util.Map;

public final class MapUtil {
    // Any non-empty map field fails with a NullPointerException.
    public static final int mapFieldSize(int i, Object obj, Object obj2) {
        MapFieldLite mapField = (MapFieldLite) obj;
        MapEntryLite mapEntryLite = (MapEntryLite) obj2;
        if (!mapField.isEmpty()) {
            Iterator it = mapField.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        // An empty map field contributes 0.
        return 0;
    }

    /**
     * Returns obj itself when obj2 is empty; otherwise it returns the merged map, which is a new
     * copy when obj was not mutable, so callers must use the return value. Example: an immutable
     * target {a=1} merged with {a=2, b=3} yields a copy {a=2, b=3}, and the target stays {a=1}.
     * Keys present in both maps end with obj2's value.
     */
    public static final Object mergeMapFields(Object obj, Object obj2) {
        MapFieldLite mapField = (MapFieldLite) obj;
        MapFieldLite mapField2 = (MapFieldLite) obj2;
        MapFieldLite mapField3 = mapField;
        if (!mapField2.isEmpty()) {
            Object obj3 = mapField;
            // A target that is not mutable is copied before merging.
            if (!mapField.isMutable()) {
                obj3 = mapField.mutableCopy();
            }
            MapFieldLite mapField4 = (MapFieldLite) obj3;
            MapFieldLite mapField5 = mapField4;
            if (!mapField2.isEmpty()) {
                mapField4.putAll(mapField2);
                mapField5 = mapField4;
            }
            mapField3 = mapField5;
        }
        return mapField3;
    }
}
