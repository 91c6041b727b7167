/*
 * Compares org.json values by structure. Objects are compared by key set and per-key value, arrays
 * element by element in order, and anything else by equals, recursing through nested containers.
 */
package app.util;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for JSON.
 */
public final class JsonUtils {
    static {
        Pattern.compile("\\\\.");
        Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }

    /**
     * Returns whether two JSON values (i.e. {@link JSONObject}, {@link JSONArray}, {@link String},
     * {@link Boolean} and {@link JSONObject#NULL}) are structurally equal.
     */
    public static boolean jsonEquals(@Nullable Object a, @Nullable Object b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject aJsonObject = (JSONObject) a;
            JSONObject bJsonObject = (JSONObject) b;
            // Equal sizes, plus every key of a also being found in b, mean the key sets match, so
            // b's keys need no second pass.
            if (aJsonObject.length() != bJsonObject.length()) {
                return false;
            }
            for (Iterator<String> iter = aJsonObject.keys(); iter.hasNext(); ) {
                String key = iter.next();
                if (!bJsonObject.has(key)) {
                    return false;
                }
                try {
                    // Nested values recurse, so {"x":[1,2]} equals {"x":[1,2]} but not
                    // {"x":[2,1]}.
                    if (!jsonEquals(
                            aJsonObject.get(Objects.requireNonNull(key, "null reference")),
                            bJsonObject.get(key))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        } else if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray aJsonArray = (JSONArray) a;
            JSONArray bJsonArray = (JSONArray) b;
            if (aJsonArray.length() != bJsonArray.length()) {
                return false;
            }
            // Order matters: two arrays are equal only if each index holds equal values.
            for (int i = 0; i < aJsonArray.length(); i++) {
                try {
                    if (!jsonEquals(aJsonArray.get(i), bJsonArray.get(i))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        } else {
            // Leaf values use equals, so an Integer 1 is not equal to a Long 1.
            return a.equals(b);
        }
    }
}
