/*
 * Opens one of two local SQLite databases and looks up single rows in it. dbType 1 selects the
 * airlines file, whose airline table is keyed by IATA code, and dbType 0 selects the aircrafts
 * file, whose aircraft table is keyed by model. The constructor fixes the file name, the schema
 * version and the column projection that both lookup methods pass to their query, so a helper
 * built for one type should only be asked for that type's lookup. onCreate builds the table on
 * first open. onUpgrade drops and rebuilds it when the stored version is lower, which discards
 * every stored row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import eu.ralnenex.airtraffic.MapsActivity;

import java.util.Objects;

public final class AirportDbHelper extends SQLiteOpenHelper
{
    private static final int AIRCRAFTS = 0;
    private static final int AIRLINES = 1;

    public final MapsActivity activity;
    /**
     * Projection passed to every query in this class; its order matches the table created for the
     * same dbType.
     */
    public final String[] columns;
    public final int dbType;

    public AirportDbHelper( MapsActivity activity, int dbType )
    {
        // Each file has its own version, so each database is upgraded on its own; raising a number
        // makes SQLiteOpenHelper call onUpgrade the next time that database is opened.
        super( activity, dbType == AIRLINES ? "airlines.db" : "aircrafts.db",
                null, dbType == AIRLINES ? 44 : 29 );
        this.dbType = dbType;
        this.activity = activity;
        switch( dbType )
        {
            case AIRLINES:
                columns = new String[]{ "iata", "name" };
                break;
            default:
                columns = new String[]{ "model", "type", "make", "name", "seat", "cargo" };
                break;
        }
    }

    /**
     * Returns the aircraft row whose model equals code, or null when there is none; the query is
     * limited to one row and reads the aircraft table, so it needs a helper built with dbType 0.
     */
    public AircraftRecord findAircraft( final String code )
    {
        AircraftRecord ret = null;
        SQLiteDatabase db = this.getReadableDatabase();
        final String selection = "model = ?";
        final String[] selArgs = { code };
        Cursor cursor = db.query( "aircraft", columns, selection, selArgs, null, null, null, "1");
        if( cursor.getCount() > 0 )
        {
            cursor.moveToFirst();
            // model is declared primary key not null, so requireNonNull is expected to pass; the
            // columns after it may be NULL, and make and name are read only when not NULL,
            // otherwise their fields stay null.
            String model = Objects.requireNonNull( cursor.getString( cursor.getColumnIndex( "model" ) ) );
            Integer type = CursorUtils.getIntOrNull( cursor, "type" );

            String make = null;
            if( !cursor.isNull( cursor.getColumnIndex( "make" ) ) )
            {
                make = cursor.getString( cursor.getColumnIndex( "make" ) );
            }
            String name = null;
            if( !cursor.isNull( cursor.getColumnIndex( "name" ) ) )
            {
                name = cursor.getString( cursor.getColumnIndex( "name" ) );
            }
            Integer seat = CursorUtils.getIntOrNull( cursor, "seat" );
            Integer cargo = CursorUtils.getIntOrNull( cursor, "cargo" );
            ret = new AircraftRecord( model, type, make, name, seat, cargo );
        }
        // The cursor is closed on both the empty and the found path; the database itself stays
        // open for later lookups.
        cursor.close();
        return ret;
    }

    /**
     * Returns only the name of the airline with this IATA code; a null code, or a code with no
     * matching row, gives null.
     */
    public String findAirlineName( String iata )
    {
        String ret = null;
        // A null code returns null before the database is opened or queried.
        if( iata != null )
        {
            AirlineRecord ar = null;
            SQLiteDatabase db = this.getReadableDatabase();
            final String selection = "iata = ?";
            final String[] selArgs = { iata };
            Cursor cursor = db.query( "airline", columns, selection, selArgs, null, null, null, "1" );
            if( cursor.getCount() > 0 )
            {
                cursor.moveToFirst();
                String ai = Objects.requireNonNull( cursor.getString( cursor.getColumnIndex( "iata" ) ) );
                String an = Objects.requireNonNull( cursor.getString( cursor.getColumnIndex( "name" ) ) );
                ar = new AirlineRecord( ai, an );
            }
            cursor.close();
            if( ar != null )
            {
                ret = ar.name;
            }
        }
        return ret;
    }

    @Override
    public final void onCreate( SQLiteDatabase db )
    {
        String sql;
        switch( dbType )
        {
            case AIRCRAFTS:
                sql = "create table aircraft "
                        + "( model text primary key not null, "
                        + "type integer, "
                        + "make text, "
                        + "name text, "
                        + "seat integer, "
                        + "cargo integer );";
                db.execSQL(sql);
                break;
            default:
                sql = "create table airline "
                        + "( iata text primary key not null, "
                        + "name text not null);";
                db.execSQL(sql);
                break;
        }
    }

    @Override
    public final void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        String sql;
        switch( dbType )
        {
            case AIRCRAFTS:
                // Only a rising version rebuilds the table, and the rows are dropped rather than
                // migrated, so the table is empty until it is filled again.
                if( oldVersion < newVersion )
                {
                    db.execSQL( "drop table if exists aircraft" );
                    sql = "create table aircraft "
                            + "( model text primary key not null, "
                            + "type integer, "
                            + "make text, "
                            + "name text, "
                            + "seat integer, "
                            + "cargo integer );";
                    db.execSQL(sql);
                }
                break;
            default:
                if( oldVersion < newVersion )
                {
                    db.execSQL( "drop table if exists airline" );
                    sql = "create table airline "
                            + "( iata text primary key not null, "
                            + "name text not null);";
                    db.execSQL(sql);
                }
                break;
        }
    }
}
