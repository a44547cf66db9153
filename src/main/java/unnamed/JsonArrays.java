/*
 * Reads positional values from a JSONArray without throwing. Missing, out-of-range and null
 * entries all end as 0 or null.
 */
package unnamed;

import org.json.JSONArray;

/**
 * Optional positional values: a missing or JSON null entry gives 0, null or the empty default.
 */
public final class JsonArrays {
    private JsonArrays() {
    }

    /**
     * A value that is not a number, such as a non-numeric string, also gives 0.
     */
    public static int optInt(JSONArray array, int index) {
        return array.optInt(index, 0);
    }

    public static String optString(JSONArray array, int index) {
        return array.isNull(index) ? null : array.optString(index, null);
    }

    public static Integer optInteger(JSONArray array, int index) {
        if (array.isNull(index)) {
            return null;
        }
        // MIN_VALUE marks a value that is not a number, so a stored Integer.MIN_VALUE is also
        // returned as null.
        int value = array.optInt(index, Integer.MIN_VALUE);
        return value == Integer.MIN_VALUE ? null : value;
    }

    public static Double optDouble(JSONArray array, int index) {
        if (array.isNull(index)) {
            return null;
        }
        // NaN becomes null, whether it was stored or came from a non-numeric value.
        double value = array.optDouble(index);
        return Double.isNaN(value) ? null : value;
    }
}
