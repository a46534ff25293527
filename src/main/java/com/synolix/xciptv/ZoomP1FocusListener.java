/*
 * Focus frame for tile p1's zoom button, and nothing else.
 */
package com.synolix.xciptv;

class ZoomP1FocusListener extends ButtonFocusListener {
    ZoomP1FocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
