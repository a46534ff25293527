/*
 * Reads one account row by its account_key through the shared helper and wraps it in an
 * AccountInfo.
 */
package com.synolix.xciptv.db;

import android.content.Context;
import android.database.Cursor;

import com.synolix.xciptv.model.AccountInfo;

public class AccountLoader {
    private final DatabaseHelper helper;

    public AccountLoader(Context context) {
        helper = DatabaseHelper.get(context);
    }

    /** The account stored under key, or null. */
    public AccountInfo getAccount(String key) {
        try (Cursor cursor = helper.getReadableDatabase().query("accounts", null, "account_key = ?",
                new String[]{key}, null, null, null)) {
            // account_key is the primary key, so at most one row matches. The cursor is closed
            // only after AccountInfo has read it.
            return cursor.moveToFirst() ? new AccountInfo(cursor) : null;
        }
    }
}
