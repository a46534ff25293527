/*
 * Focus frame for tile p3's close button, and nothing else.
 */
package com.synolix.xciptv;

class CloseP3FocusListener extends ButtonFocusListener {
    CloseP3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
