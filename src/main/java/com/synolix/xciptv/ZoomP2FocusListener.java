/*
 * Focus frame for tile p2's zoom button, and nothing else.
 */
package com.synolix.xciptv;

class ZoomP2FocusListener extends ButtonFocusListener {
    ZoomP2FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
