/*
 * Provides the concrete database for one Flight table. b builds the open helper from the given
 * configuration and a callback that holds the create, drop and schema-check SQL. a builds the
 * change tracker for "Flight", and getFlightDao lazily makes one FlightDao_Impl. The callback's c
 * hook stores the opened database in field a and then calls initInvalidationTracker, which creates
 * a temporary log table and temporary triggers so that writes to tracked tables add rows to that
 * log.
 */
package eu.ralnenex.airtraffic.room;

import android.arch.b.b.h;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public class FlightDatabase_Impl extends FlightDatabase {
  /**
   * Volatile so the unsynchronized null check in getFlightDao sees an instance fully built by
   * another thread.
   */
  private volatile FlightDao _flightDao;

  // Creates the modification log table and keeps the tracking triggers in sync for a newly opened database
  private static void initInvalidationTracker(FlightDatabase_Impl database, android.arch.b.a.b _db) {
    // All setup runs while holding the tracker's monitor, and the g flag set at the end makes
    // later calls return here without rerunning the SQL.
    final android.arch.b.b.d _tracker = database.c;
    synchronized (_tracker) {
      if (_tracker.g) {
        return;
      }
      // The setup statements run between _db.a() and _db.b(); b sits in finally so it runs even
      // when a statement throws.
      _db.a();
      try {
        _db.c("PRAGMA temp_store = MEMORY;");
        _db.c("PRAGMA recursive_triggers='ON';");
        _db.c("CREATE TEMP TABLE room_table_modification_log(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
        _db.c();
      } finally {
        _db.b();
      }
      // Trigger syncing runs only when _db.d() returns false; otherwise control goes straight to
      // the DELETE below.
      if (!_db.d()) {
        // Repeats until there are no more tables whose triggers need to change
        while (true) {
          try {
            // The lock is taken on each pass and released in finally, so it is not held past a
            // break on a null result or a caught exception.
            final Lock _closeLock = _tracker.e.f_3;
            _closeLock.lock();
            try {
              // A null array ends the loop; otherwise each slot holds an action code for the table
              // at the same index in _tracker.c.
              final int[] _tablesToSync = _tracker.i.a();
              if (_tablesToSync == null) {
                break;
              }
              final int _length = _tablesToSync.length;
              try {
                _db.a();
                for (int _i = 0; _i < _length; _i++) {
                  switch (_tablesToSync[_i]) {
                    // Code 1 adds one trigger per entry in d.a: for table Flight at index 0 and an
                    // entry INSERT, the statement is CREATE TEMP TRIGGER IF NOT EXISTS, then the
                    // text the static a call appends, then AFTER INSERT ON `Flight` BEGIN INSERT
                    // OR REPLACE INTO room_table_modification_log VALUES(null, 0); END.
                    case 1: {
                      final String _tableName = _tracker.c[_i];
                      final StringBuilder _builder = new StringBuilder();
                      for (String _trigger : android.arch.b.b.d.a) {
                        _builder.setLength(0);
                        _builder.append("CREATE TEMP TRIGGER IF NOT EXISTS ");
                        android.arch.b.b.d.a(_builder, _tableName, _trigger);
                        _builder.append(" AFTER ");
                        _builder.append(_trigger);
                        _builder.append(" ON `");
                        _builder.append(_tableName);
                        _builder.append("` BEGIN INSERT OR REPLACE INTO room_table_modification_log VALUES(null, ");
                        _builder.append(_i);
                        _builder.append("); END");
                        _db.c(_builder.toString());
                      }
                      break;
                    }
                    // Code 2 hands the index to the tracker's a method; any other code leaves that
                    // table alone.
                    case 2:
                      _tracker.a(_db, _i);
                      break;
                    default:
                      break;
                  }
                }
                _db.c();
              } finally {
                _db.b();
              }
              final android.arch.b.b.d.a_2 _observedTables = _tracker.i;
              synchronized (_observedTables) {
                _observedTables.e = false;
              }
            } finally {
              _closeLock.unlock();
            }
          } catch (IllegalStateException | SQLiteException _e) {
            break;
          }
        }
      }
      // Keeps only the highest version for each table_id, so of rows (1,0), (2,0), (3,1) only
      // versions 2 and 3 remain; what _db.a returns for this SQL is kept in _tracker.h.
      _tracker.h = _db.a("DELETE FROM room_table_modification_log WHERE version NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
      _tracker.g = true;
    }
  }

  @Override
  public final android.arch.b.a.c b(android.arch.b.b.a_2 configuration) {
    final h _openCallback = new h(configuration, new h.a_2() {
      @Override
      public final void b(android.arch.b.a.b _db) {
        // Creates Flight keyed by id with a required iatas column, plus room_master_table holding
        // one row with id 42 and the same identity hash that is passed to h below.
        _db.c("CREATE TABLE IF NOT EXISTS `Flight` (`id` TEXT NOT NULL, `iatas` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"02d16152ff9800f5f7eaf466adf0e81e\")");
      }

      @Override
      public final void a(android.arch.b.a.b _db) {
        _db.c("DROP TABLE IF EXISTS `Flight`");
      }

      @Override
      public final void a() {
        if (FlightDatabase_Impl.this.e_3 != null) {
          final int _size = FlightDatabase_Impl.this.e_3.size();
          for (int _i = 0; _i < _size; _i++) {
            FlightDatabase_Impl.this.e_3.get(_i);
          }
        }
      }

      @Override
      public final void c(android.arch.b.a.b _db) {
        FlightDatabase_Impl.this.a = _db;
        initInvalidationTracker(FlightDatabase_Impl.this, _db);

        if (FlightDatabase_Impl.this.e_3 != null) {
          final int _size = FlightDatabase_Impl.this.e_3.size();
          for (int _i = 0; _i < _size; _i++) {
            FlightDatabase_Impl.this.e_3.get(_i);
          }
        }
      }

      @Override
      public final void d(android.arch.b.a.b _db) {
        // Builds the expected Flight description and another from the static b, a and c results
        // for the open database, then throws IllegalStateException printing both if they differ.
        final HashMap<String, android.arch.b.b.a.a_2.a_3> _columnsFlight = new HashMap<String, android.arch.b.b.a.a_2.a_3>(2);
        _columnsFlight.put("id", new android.arch.b.b.a.a_2.a_3("id", "TEXT", true, 1));
        _columnsFlight.put("iatas", new android.arch.b.b.a.a_2.a_3("iatas", "TEXT", true, 0));
        final HashSet<android.arch.b.b.a.a_2.b> _foreignKeysFlight = new HashSet<android.arch.b.b.a.a_2.b>(0);
        final HashSet<android.arch.b.b.a.a_2.d> _indicesFlight = new HashSet<android.arch.b.b.a.a_2.d>(0);
        final android.arch.b.b.a.a_2 _infoFlight = new android.arch.b.b.a.a_2("Flight", _columnsFlight, _foreignKeysFlight, _indicesFlight);
        final Map<String, android.arch.b.b.a.a_2.a_3> _existingColumnsFlight = android.arch.b.b.a.a_2.b(_db, "Flight");
        final Set<android.arch.b.b.a.a_2.b> _existingForeignKeysFlight = android.arch.b.b.a.a_2.a(_db, "Flight");
        final Set<android.arch.b.b.a.a_2.d> _existingIndicesFlight = android.arch.b.b.a.a_2.c(_db, "Flight");
        final android.arch.b.b.a.a_2 _existingFlight = new android.arch.b.b.a.a_2("Flight", _existingColumnsFlight, _existingForeignKeysFlight, _existingIndicesFlight);
        if (! _infoFlight.equals(_existingFlight)) {
          throw new IllegalStateException("Migration didn't properly handle Flight(eu.ralnenex.airtraffic.room.Flight).\n"
                  + " Expected:\n" + _infoFlight + "\n"
                  + " Found:\n" + _existingFlight);
        }
      }
    }, "02d16152ff9800f5f7eaf466adf0e81e", "fe13dfaae0d49089fa266a089f2c36f0");
    final Context _context = configuration.b;
    final android.arch.b.a.c.b.a_2 _sqliteConfigBuilder = new android.arch.b.a.c.b.a_2(_context);
    _sqliteConfigBuilder.b = configuration.c;
    _sqliteConfigBuilder.c = _openCallback;
    if (_sqliteConfigBuilder.c == null) {
      throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
    if (_sqliteConfigBuilder.a == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final android.arch.b.a.c.b _sqliteConfig = new android.arch.b.a.c.b(_sqliteConfigBuilder.a, _sqliteConfigBuilder.b, _sqliteConfigBuilder.c);
    // configuration.a.a turns the finished config into the helper returned here.
    final android.arch.b.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final android.arch.b.b.d a() {
    return new android.arch.b.b.d(this, "Flight");
  }

  @Override
  public final FlightDao getFlightDao() {
    // Double-checked locking: the fast path skips synchronization once the field is set, and the
    // second check inside the lock keeps this to one FlightDao_Impl per database.
    if (_flightDao != null) {
      return _flightDao;
    } else {
      synchronized(this) {
        if(_flightDao == null) {
          _flightDao = new FlightDao_Impl(this);
        }
        return _flightDao;
      }
    }
  }
}
