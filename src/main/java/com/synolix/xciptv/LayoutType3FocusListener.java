/*
 * Focus frame for the one-large layout button, and nothing else.
 */
package com.synolix.xciptv;

class LayoutType3FocusListener extends ButtonFocusListener {
    LayoutType3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
