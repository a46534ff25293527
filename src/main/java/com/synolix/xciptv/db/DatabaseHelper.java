/*
 * Owns the app's SQLite schema at version 1 and gives every repository the same helper instance.
 * xciptv.db opens on the first getReadableDatabase or getWritableDatabase call. Every column is
 * TEXT, so numbers and ids are stored and compared as strings, and callers cast where order
 * matters. hasRows gives all the existence checks their shared "yes"/"no" form.
 */
package com.synolix.xciptv.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, which the rest of the app fills: the accounts, the live playlist, the
 * favourites, the parental locks, the categories that pass the adult filter and the streams the
 * multiscreen keeps for each account.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Cached instance, guarded by the class-level lock of the synchronized get.
     */
    private static DatabaseHelper shared;
    /**
     * Kept so that get can tell whether the cached helper belongs to the current application
     * context.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "xciptv.db", null, 1);
        this.context = context;
    }

    /** The one helper that the app's classes share, open for as long as the app runs. */
    static synchronized DatabaseHelper get(Context context) {
        // Keying on the application context rather than the caller's means the helper never holds
        // an activity, and callers in one process reuse one instance.
        if (shared == null || shared.context != context.getApplicationContext()) {
            shared = new DatabaseHelper(context.getApplicationContext());
        }
        return shared;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet. No foreign keys are
        // declared, so favorites and locks link to accounts only by matching account_id strings.
        db.execSQL("CREATE TABLE accounts (account_key TEXT PRIMARY KEY, account_id TEXT, server TEXT, username TEXT, password TEXT)");
        db.execSQL("CREATE TABLE live_categories (category_id TEXT, category_name TEXT, parent_id TEXT)");
        db.execSQL("CREATE TABLE live_streams (num TEXT, name TEXT, stream_type TEXT, stream_id TEXT, stream_icon TEXT,"
                + " epg_channel_id TEXT, added TEXT, category_id TEXT, custom_sid TEXT, tv_archive TEXT,"
                + " direct_source TEXT, tv_archive_duration TEXT)");
        db.execSQL("CREATE TABLE favorites (account_id TEXT, stream_id TEXT)");
        db.execSQL("CREATE TABLE parental_locks (account_id TEXT, category_id TEXT, type TEXT)");
        db.execSQL("CREATE TABLE category_filters (category_name TEXT, type TEXT)");
        // One row per account, keyed by account_key, so a replace from StreamRepository overwrites
        // the previous four tiles.
        db.execSQL("CREATE TABLE multiscreen (account_key TEXT PRIMARY KEY, stream_p1 TEXT, stream_p2 TEXT,"
                + " stream_p3 TEXT, stream_p4 TEXT, name_p1 TEXT, name_p2 TEXT, name_p3 TEXT, name_p4 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** "yes" when the table holds a row that matches, else "no". */
    String hasRows(String table, String selection, String... selectionArgs) {
        // queryNumEntries counts the rows matching the selection. A null selection counts the
        // whole table.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, selection, selectionArgs) > 0 ? "yes" : "no";
    }
}
