/*
 * Focus frame for tile p3's sound button, and nothing else.
 */
package com.synolix.xciptv;

class SoundP3FocusListener extends ButtonFocusListener {
    SoundP3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
