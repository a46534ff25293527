/*
 * Focus frame for tile p1's play/pause button, and nothing else.
 */
package com.synolix.xciptv;

class PlayPauseP1FocusListener extends ButtonFocusListener {
    PlayPauseP1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
