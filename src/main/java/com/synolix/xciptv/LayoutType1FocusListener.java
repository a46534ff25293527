/*
 * Focus frame for the four-grid layout button, and nothing else.
 */
package com.synolix.xciptv;

class LayoutType1FocusListener extends ButtonFocusListener {
    LayoutType1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
