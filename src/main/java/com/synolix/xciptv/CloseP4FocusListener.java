/*
 * Focus frame for tile p4's close button, and nothing else.
 */
package com.synolix.xciptv;

class CloseP4FocusListener extends ButtonFocusListener {
    CloseP4FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
