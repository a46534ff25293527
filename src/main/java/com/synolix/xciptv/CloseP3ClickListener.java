/*
 * Tile p3's close button, handled exactly like the shared close.
 */
package com.synolix.xciptv;

class CloseP3ClickListener extends CloseSelectorClickListener {
    CloseP3ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
