/*
 * Focus frame for tile p4's sound button, and nothing else.
 */
package com.synolix.xciptv;

class SoundP4FocusListener extends ButtonFocusListener {
    SoundP4FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
