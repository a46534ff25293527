/*
 * Tile p4's close button, handled exactly like the shared close.
 */
package com.synolix.xciptv;

class CloseP4ClickListener extends CloseSelectorClickListener {
    CloseP4ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
