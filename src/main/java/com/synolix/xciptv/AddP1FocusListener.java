/*
 * Focus frame for tile p1's add button, and nothing else.
 */
package com.synolix.xciptv;

class AddP1FocusListener extends ButtonFocusListener {
    AddP1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
