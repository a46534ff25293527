/*
 * Focus frame for the layout chooser's close button; nothing else changes.
 */
package com.synolix.xciptv;

class CloseSelectorFocusListener extends ButtonFocusListener {
    CloseSelectorFocusListener(MultiScreenActivityIJK activity) { super(activity); }
}
