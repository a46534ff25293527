/*
 * Tile p1's close button, handled exactly like the shared close.
 */
package com.synolix.xciptv;

class CloseP1ClickListener extends CloseSelectorClickListener {
    CloseP1ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
