/*
 * Click handler that opens the layout chooser through the activity, whichever tile's zoom button
 * was pressed.
 */
package com.synolix.xciptv;

import android.view.View;

/** Opens the layout chooser. */
class ZoomClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;

    ZoomClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSelector();
    }
}
