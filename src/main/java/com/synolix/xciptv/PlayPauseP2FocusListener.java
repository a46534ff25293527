/*
 * Focus frame for tile p2's play/pause button, and nothing else.
 */
package com.synolix.xciptv;

class PlayPauseP2FocusListener extends ButtonFocusListener {
    PlayPauseP2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
