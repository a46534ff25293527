/*
 * Focus frame for tile p1's close button, and nothing else.
 */
package com.synolix.xciptv;

class CloseP1FocusListener extends ButtonFocusListener {
    CloseP1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
