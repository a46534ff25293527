/*
 * Click handler that rearranges the tiles into the four-grid layout, then closes the chooser and
 * the tiles' panels.
 */
package com.synolix.xciptv;

import android.view.View;

/** Applies the four grid layout and closes the layout chooser. */
class LayoutType1ClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;

    LayoutType1ClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutFourGrid();
        activity.hideSelector();
    }
}
