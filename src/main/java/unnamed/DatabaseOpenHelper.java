/*
 * Adapts SQLiteOpenHelper's lifecycle calls to a SupportSQLiteOpenHelper.Callback, with each hook
 * wrapping the raw database and forwarding it. The framework calls onConfigure first, then one of
 * onCreate, onUpgrade or onDowngrade as the versions demand, then onOpen. The holder makes all of
 * these calls see one wrapper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Opens an app's SQLite database and hands each step to the callback, with the database wrapped
 * once and kept in the holder (androidx FrameworkSQLiteOpenHelper's helper, DispatchLambda2 kind 1).
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final IndexedHolder holder;
    private final SupportSQLiteOpenHelper.Callback callback;

    public DatabaseOpenHelper(Context context, String name, IndexedHolder holder, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // No cursor factory is given, and the callback's version decides whether onCreate,
        // onUpgrade or onDowngrade runs.
        super(context, name, null, callback.version);
        this.holder = holder;
        this.callback = callback;
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        // Example: onConfigure wraps database A and stores the wrapper, and onOpen with A gets the
        // same wrapper back. A later database B replaces it.
        Object held = holder.value;
        if (held instanceof FrameworkSQLiteDatabase && ((FrameworkSQLiteDatabase) held).isDelegate(db)) {
            return (FrameworkSQLiteDatabase) held;
        }
        FrameworkSQLiteDatabase wrapped = new FrameworkSQLiteDatabase(db);
        holder.value = wrapped;
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
