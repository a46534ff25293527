/*
 * Focus frame for tile p3's add button, and nothing else.
 */
package com.synolix.xciptv;

class AddP3FocusListener extends ButtonFocusListener {
    AddP3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
