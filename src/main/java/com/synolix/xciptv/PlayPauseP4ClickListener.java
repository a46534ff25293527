/*
 * Play/pause button handler bound to tile p4's player and stream.
 */
package com.synolix.xciptv;

class PlayPauseP4ClickListener extends PlayPauseClickListener {
    PlayPauseP4ClickListener(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
