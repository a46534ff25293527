/*
 * Checks parental_locks for a row matching the category id, content type and account, and returns
 * "yes" or "no".
 */
package com.synolix.xciptv.db;

import android.content.Context;

public class ParentalLock {
    private final DatabaseHelper helper;

    public ParentalLock(Context context) {
        helper = DatabaseHelper.get(context);
    }

    /** "yes" when the account has locked the category for this type of content. */
    public String getLockStatus(String categoryId, String type, String accountId) {
        // All three values must match exactly as strings, so a lock set by another account does
        // not apply.
        return helper.hasRows("parental_locks", "category_id = ? AND type = ? AND account_id = ?",
                categoryId, type, accountId);
    }
}
