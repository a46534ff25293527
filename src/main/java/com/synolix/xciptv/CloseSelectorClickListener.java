/*
 * Click handler that only delegates to the activity's hideSelector, so every close button closes
 * things the same way.
 */
package com.synolix.xciptv;

import android.view.View;

/** Closes the layout chooser and the tiles' panels. */
class CloseSelectorClickListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;

    CloseSelectorClickListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSelector();
    }
}
