/*
 * Play/pause button handler bound to tile p3's player and stream.
 */
package com.synolix.xciptv;

class PlayPauseP3ClickListener extends PlayPauseClickListener {
    PlayPauseP3ClickListener(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
