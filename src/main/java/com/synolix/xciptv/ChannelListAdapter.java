/*
 * Adapter that lists each channel map by its "name" value in the platform's one-line row. A map
 * without a name shows an empty row.
 */
package com.synolix.xciptv;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** The channel chooser's channels, each by its name. */
class ChannelListAdapter extends SimpleAdapter {

    ChannelListAdapter(MultiScreenActivityIJK activity, ArrayList<HashMap<String, String>> channels) {
        super(activity, channels, android.R.layout.simple_list_item_1, new String[]{"name"},
                new int[]{android.R.id.text1});
    }
}
