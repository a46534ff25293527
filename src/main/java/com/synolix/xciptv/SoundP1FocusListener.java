/*
 * Focus frame for tile p1's sound button, and nothing else.
 */
package com.synolix.xciptv;

class SoundP1FocusListener extends ButtonFocusListener {
    SoundP1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
