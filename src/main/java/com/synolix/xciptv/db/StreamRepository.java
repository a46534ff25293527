/*
 * Saves and restores the four tile streams per account in the multiscreen table, one row per
 * account_key. saveStreams writes all four tiles at once, and getSavedStreams fills a new
 * SelectedChannels from them.
 */
package com.synolix.xciptv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.synolix.xciptv.model.SelectedChannels;

/** The streams the multiscreen keeps for each account, one per tile. */
public class StreamRepository {
    private final DatabaseHelper helper;

    public StreamRepository(Context context) {
        helper = DatabaseHelper.get(context);
    }

    /** The account's saved streams, or an empty SelectedChannels when none is saved. */
    public SelectedChannels getSavedStreams(String key) {
        SelectedChannels channels = new SelectedChannels();
        try (Cursor cursor = helper.getReadableDatabase().query("multiscreen", null, "account_key = ?",
                new String[]{key}, null, null, null)) {
            if (cursor.moveToFirst()) {
                // Tiles are numbered 1 to 4 to match the stream_pN and name_pN columns, so tile 2
                // reads stream_p2 and name_p2.
                for (int tile = 1; tile <= 4; tile++) {
                    // getColumnIndexOrThrow throws if a column is missing, rather than reading
                    // index -1.
                    channels.setStream(tile, cursor.getString(cursor.getColumnIndexOrThrow("stream_p" + tile)),
                            cursor.getString(cursor.getColumnIndexOrThrow("name_p" + tile)));
                }
            }
        }
        return channels;
    }

    public String hasSavedStreams(String key) {
        // Answers "yes" or "no" through the shared helper.
        return helper.hasRows("multiscreen", "account_key = ?", key);
    }

    public void saveStreams(String key, SelectedChannels channels) {
        ContentValues values = new ContentValues();
        values.put("account_key", key);
        for (int tile = 1; tile <= 4; tile++) {
            values.put("stream_p" + tile, channels.getStream(tile));
            values.put("name_p" + tile, channels.getName(tile));
        }
        // replace deletes any row with the same account_key and inserts this one, so all eight
        // tile columns are rewritten every time.
        helper.getWritableDatabase().replace("multiscreen", null, values);
    }
}
