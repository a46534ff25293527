package com.synolix.xciptv.model;

import android.database.Cursor;

/** A signed-in account: its key and id, and the server, username and password of its streams. */
public class AccountInfo {
    private final String key, id, server, username, password;

    public AccountInfo(Cursor cursor) {
        key = cursor.getString(cursor.getColumnIndexOrThrow("account_key"));
        id = cursor.getString(cursor.getColumnIndexOrThrow("account_id"));
        server = cursor.getString(cursor.getColumnIndexOrThrow("server"));
        username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
        password = cursor.getString(cursor.getColumnIndexOrThrow("password"));
    }

    public String getKey() { return key; }
    public String getId() { return id; }
    public String getServer() { return server; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
}
