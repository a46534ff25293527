/*
 * Handles a tap in the category list. The tapped position picks a map from the activity's
 * categoryMaps, and that map's id and name become the current category, both in the activity and
 * in Config. A channel load for the category then starts.
 */
package com.synolix.xciptv;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.xciptv.util.Config;

import java.util.HashMap;

/** The tapped category becomes the current one, and its channels load. */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final MultiScreenActivityIJK activity;

    CategoryItemClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes categoryMaps directly, so the list on screen must come from that
        // same list, in the same order.
        HashMap<String, String> category = activity.categoryMaps.get(position);
        activity.currentCategoryId = category.get("category_id");
        activity.currentCategoryName = category.get("category_name");
        // These Config fields are set through the class, so they are static and any code that
        // reads them sees this choice.
        Config.categoryName = activity.currentCategoryName;
        Config.categoryPosition = position;
        activity.new ChannelLoadTask().execute();
    }
}
