/*
 * Play/pause button handler bound to tile p2's player and stream.
 */
package com.synolix.xciptv;

class PlayPauseP2ClickListener extends PlayPauseClickListener {
    PlayPauseP2ClickListener(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
