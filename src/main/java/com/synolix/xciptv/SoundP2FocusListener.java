/*
 * Focus frame for tile p2's sound button, and nothing else.
 */
package com.synolix.xciptv;

class SoundP2FocusListener extends ButtonFocusListener {
    SoundP2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
