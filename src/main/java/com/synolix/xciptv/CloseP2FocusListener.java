/*
 * Focus frame for tile p2's close button, and nothing else.
 */
package com.synolix.xciptv;

class CloseP2FocusListener extends ButtonFocusListener {
    CloseP2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
