/*
 * Focus frame for tile p3's play/pause button, and nothing else.
 */
package com.synolix.xciptv;

class PlayPauseP3FocusListener extends ButtonFocusListener {
    PlayPauseP3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
