package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The events database: events, each with its payloads. */
public class SchemaManager extends SQLiteOpenHelper {
    /** The current schema version. */
    public static final int schemaVersion = 1;

    public SchemaManager(int schemaVersion, Context context, String databaseName) {
        // The version passed in, not the schemaVersion constant, is what SQLite compares with the
        // stored one.
        super(context, databaseName, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // events must exist first, because event_payloads references it.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, timestamp INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL REFERENCES events (_id), bytes BLOB NOT NULL)");
    }

    /** Stored events are not carried across versions: the tables are dropped and made again. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Payloads go first, since they reference events. A lower version than the stored one goes
        // to onDowngrade, which is not overridden here.
        db.execSQL("DROP TABLE IF EXISTS event_payloads");
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
