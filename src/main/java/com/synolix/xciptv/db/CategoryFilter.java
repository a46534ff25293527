/*
 * Looks up whether a category name and content type appear in category_filters, and answers with
 * the helper's "yes" or "no" string.
 */
package com.synolix.xciptv.db;

import android.content.Context;

public class CategoryFilter {
    private final DatabaseHelper helper;

    public CategoryFilter(Context context) {
        helper = DatabaseHelper.get(context);
    }

    /** "yes" when the category passes the adult filter for this type of content. */
    public String getFilterStatus(String categoryName, String type) {
        // The category is matched by name, not id, and both values must match exactly.
        return helper.hasRows("category_filters", "category_name = ? AND type = ?", categoryName, type);
    }
}
