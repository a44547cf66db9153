/*
 * Reads a nullable integer column from the cursor's current row, boxing the value so that SQL NULL
 * can be told apart from 0.
 */
package unnamed;

import android.database.Cursor;

public final class CursorUtils {
    private CursorUtils() {
    }

    /**
     * The integer in the named column of the current row, or null when it is SQL NULL.
     */
    public static Integer getIntOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
