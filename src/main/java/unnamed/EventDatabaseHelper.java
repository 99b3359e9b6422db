/*
 * Creates two tables on first open and recreates them on any upgrade. The version given to the
 * constructor decides when that happens.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The transport's event store database: the backends' contexts and the events queued for them. */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final int version = 7;

    public EventDatabaseHelper(Context context, int schemaVersion, String name) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        // Deleting a context deletes its events through the cascade, but SQLite enforces foreign
        // keys only on connections that turn them on.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
    }

    /** A newer schema starts over: the queued events are dropped. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // events is dropped first, so dropping transport_contexts finds no rows that reference it.
        // Only upgrades land here, because a downgrade uses SQLiteOpenHelper's default, which
        // throws.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }
}
