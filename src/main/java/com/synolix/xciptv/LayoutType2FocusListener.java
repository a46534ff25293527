/*
 * Focus frame for the two-large layout button, and nothing else.
 */
package com.synolix.xciptv;

class LayoutType2FocusListener extends ButtonFocusListener {
    LayoutType2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
