package com.synolix.xciptv;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.synolix.xciptv.db.DatabaseHelper;
import com.synolix.xciptv.util.Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Stand-in for the rest of the app, for the start and the tests: loads stubs/sample.json into the
 * app's database and preferences and sets Config.currentAccount, as the app does before the
 * multiscreen opens.
 */
public final class SampleData {

    public static void load(Context context) throws Exception {
        JSONObject sample = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/sample.json")),
                StandardCharsets.UTF_8));
        try (SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase()) {
            JSONObject tables = sample.getJSONObject("tables");
            for (Iterator<String> names = tables.keys(); names.hasNext(); ) {
                String table = names.next();
                JSONArray rows = tables.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        values.put(column, row.getString(column));
                    }
                    db.insertOrThrow(table, null, values);
                }
            }
        }
        context.getSharedPreferences(Config.prefsName, Context.MODE_PRIVATE).edit()
                .putString("max_connections", sample.getString("max_connections")).commit();
        Config.currentAccount = sample.getString("current_account");
    }
}
