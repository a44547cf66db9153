/*
 * Wraps either an SQLiteDatabase or an SQLiteProgram behind one Closeable, and kind tells close
 * which one to cast to: 0 for a database, anything else for a program. The other methods cast the
 * target to the type they need. Bind calls therefore require a program, and transaction, exec and
 * query calls require a database; otherwise a ClassCastException follows.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteStatement implements Closeable {

    public final int kind;
    public final SQLiteClosable target;
    public static final String[] NO_ARGS = new String[0];

    public SqliteStatement(SQLiteClosable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Pair with setTransactionSuccessful2 and endTransaction2; endTransaction commits only if
     * success was marked, and otherwise rolls back.
     */
    public void beginTransaction2() {
        ((SQLiteDatabase) this.target).beginTransaction();
    }

    public void bindBlob2(int index, byte[] bytes) {
        ((SQLiteProgram) this.target).bindBlob(index, bytes);
    }

    public void bindLong2(int index, long value) {
        ((SQLiteProgram) this.target).bindLong(index, value);
    }

    public void bindNull2(int index) {
        ((SQLiteProgram) this.target).bindNull(index);
    }

    public void bindString2(int index, String value) {
        ((SQLiteProgram) this.target).bindString(index, value);
    }

    @Override
    public final void close() {
        int what = this.kind;
        switch (what) {
            case 0:
                ((SQLiteDatabase) this.target).close();
                break;
            default:
                ((SQLiteProgram) this.target).close();
                break;
        }
    }

    public void endTransaction2() {
        ((SQLiteDatabase) this.target).endTransaction();
    }

    public void execSql(String query) {
        ((SQLiteDatabase) this.target).execSQL(query);
    }

    public Cursor query(QueryBuilder query) {
        // The SQL comes from the QueryBuilder, which is also handed to the cursor factory;
        // selection arguments are always the shared empty array.
        Cursor rawQueryWithFactory = ((SQLiteDatabase) this.target).rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), NO_ARGS, null);
        return rawQueryWithFactory;
    }

    public Cursor queryRaw(String query) {
        return query(new ErrorResponse(query));
    }

    public void setTransactionSuccessful2() {
        ((SQLiteDatabase) this.target).setTransactionSuccessful();
    }

}
