/*
 * Focus frame for tile p4's play/pause button, and nothing else.
 */
package com.synolix.xciptv;

class PlayPauseP4FocusListener extends ButtonFocusListener {
    PlayPauseP4FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
