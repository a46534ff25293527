/*
 * Focus frame for tile p4's zoom button, and nothing else.
 */
package com.synolix.xciptv;

class ZoomP4FocusListener extends ButtonFocusListener {
    ZoomP4FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
