/*
 * Click handler that rearranges the tiles into the one-large layout, then closes the chooser and
 * the tiles' panels.
 */
package com.synolix.xciptv;

import android.view.View;

/** Applies the one large layout and closes the layout chooser. */
class LayoutType3ClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;

    LayoutType3ClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutOneLarge();
        activity.hideSelector();
    }
}
