// The app's own ad library, its core: the ad library's SQLite database (table ad_cache_info, the cached ads).
// Queries hand their rows to a CursorCallback, one onCursor call per row.
package com.dalnerio.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.dalnerio.core.db.callback.CursorCallback;
import com.dalnerio.core.db.callback.DeleteCallback;

import java.util.List;

public final class DbManager extends SQLiteOpenHelper {
    /**
     * The field is volatile so the double-checked lock in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DbManager instance;

    private DbManager(Context context) {
        // This is database version 1; changing the schema needs a higher version here.
        super(context, "dalnerio_ad.db", null, 1);
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    // It is built on the application context from Utils.getApp, so it holds no
                    // activity.
                    instance = new DbManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every cached ad is one row; expire_seconds and create_time are stored as integers next
        // to its material text.
        db.execSQL("CREATE TABLE ad_cache_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, pos_id TEXT, material TEXT,"
                + " ad_type TEXT, expire_seconds INTEGER, create_time INTEGER)");
    }

    /**
     * Nothing is migrated, so a higher version would keep the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * All rows go in one transaction: an exception thrown midway ends it without success and rolls
     * back the rows already inserted, and an empty list commits nothing.
     */
    public void insert(String table, List<ContentValues> values) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                db.insert(table, null, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The rows of the table that match, in the order given (which may end in "limit n"). */
    public void query(String table, String selection, String[] selectionArgs, String orderBy, CursorCallback callback) {
        // try-with-resources closes the cursor on every path; the callback reads the current row
        // and must not move the cursor itself.
        try (Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                callback.onCursor(cursor);
            }
        } catch (SQLiteException e) {
            // An SQLiteException ends the row loop early; onFinish still follows on both paths,
            // but any other exception skips it.
            callback.onFailed();
        }
        callback.onFinish();
    }

    public void delete(String table, String whereClause, String[] whereArgs) {
        delete(table, whereClause, whereArgs, null);
    }

    public void delete(String table, String whereClause, String[] whereArgs, DeleteCallback callback) {
        // The number of rows removed goes to the callback when one is given; a null whereClause
        // deletes all rows.
        int count = getWritableDatabase().delete(table, whereClause, whereArgs);
        if (callback != null) {
            callback.onDeleted(count);
        }
    }
}
