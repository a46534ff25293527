/*
 * Focus handler for a tile's action button. It keeps the parent's focus frame and, when the button
 * gains focus, records its tile as the activity's focusedPlayer.
 */
package com.synolix.xciptv;

import android.view.View;

/** A tile's action button: shows its focus, and its tile becomes the focused one. */
class ActionFocusListener extends ButtonFocusListener {
    private final String tile;

    ActionFocusListener(MultiScreenActivityIJK activity, String tile) {
        super(activity);
        this.tile = tile;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        if (hasFocus) {
            // Losing focus leaves focusedPlayer as it is, so it names the last tile whose button
            // held focus.
            activity.focusedPlayer = tile;
        }
    }
}
