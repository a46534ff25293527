/*
 * Tile p2's close button, handled exactly like the shared close.
 */
package com.synolix.xciptv;

class CloseP2ClickListener extends CloseSelectorClickListener {
    CloseP2ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
