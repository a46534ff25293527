package com.synolix.xciptv.model;

import android.database.Cursor;

public class CategoryItem {
    private final String categoryId, categoryName, parentId;

    public CategoryItem(Cursor cursor) {
        categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
        categoryName = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
        parentId = cursor.getString(cursor.getColumnIndexOrThrow("parent_id"));
    }

    public String getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    public String getParentId() { return parentId; }
}
