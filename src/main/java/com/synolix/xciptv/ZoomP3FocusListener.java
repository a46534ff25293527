/*
 * Focus frame for tile p3's zoom button, and nothing else.
 */
package com.synolix.xciptv;

class ZoomP3FocusListener extends ButtonFocusListener {
    ZoomP3FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
