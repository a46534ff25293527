/*
 * Adapter that shows each category map's "category_name" value in the platform's one-line list
 * row.
 */
package com.synolix.xciptv;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** The channel chooser's categories, each by its name. */
class CategoryListAdapter extends SimpleAdapter {

    CategoryListAdapter(Context context, ArrayList<HashMap<String, String>> categories) {
        // The value is bound to text1. A map without category_name shows an empty row.
        super(context, categories, android.R.layout.simple_list_item_1, new String[]{"category_name"},
                new int[]{android.R.id.text1});
    }
}
