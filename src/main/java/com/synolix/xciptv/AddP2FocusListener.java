/*
 * Focus frame for tile p2's add button, and nothing else.
 */
package com.synolix.xciptv;

class AddP2FocusListener extends ButtonFocusListener {
    AddP2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
