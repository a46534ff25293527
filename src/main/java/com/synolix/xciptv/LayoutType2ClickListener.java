/*
 * Click handler that rearranges the tiles into the two-large layout, then closes the chooser and
 * the tiles' panels.
 */
package com.synolix.xciptv;

import android.view.View;

/** Applies the two large layout and closes the layout chooser. */
class LayoutType2ClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;

    LayoutType2ClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutTwoLarge();
        activity.hideSelector();
    }
}
