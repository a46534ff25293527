/*
 * Click handler that records which tile the channel chooser will fill, raises the chooser above
 * the tiles and starts loading categories.
 */
package com.synolix.xciptv;

import android.view.View;

/** Opens the channel chooser for a tile and loads its categories. */
class AddClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;
    private final String tile;

    AddClickListener(MultiScreenActivityIJK activity, String tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        // Set before the chooser opens, because the channel tap later reads selectedPlayer to pick
        // its tile.
        activity.selectedPlayer = tile;
        activity.channelSelectorLayout.setVisibility(View.VISIBLE);
        activity.channelSelectorLayout.bringToFront();
        // The inner task needs the activity instance, hence the qualified new.
        activity.new CategoryLoadTask().execute();
    }
}
