/*
 * Play/pause button handler bound to tile p1's player and stream.
 */
package com.synolix.xciptv;

class PlayPauseP1ClickListener extends PlayPauseClickListener {
    PlayPauseP1ClickListener(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
