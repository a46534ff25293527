/*
 * Focus frame for tile p4's add button, and nothing else.
 */
package com.synolix.xciptv;

class AddP4FocusListener extends ButtonFocusListener {
    AddP4FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
