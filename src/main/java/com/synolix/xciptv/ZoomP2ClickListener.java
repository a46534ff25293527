/*
 * Tile p2's zoom button; opens the same layout chooser.
 */
package com.synolix.xciptv;

class ZoomP2ClickListener extends ZoomClickListener {
    ZoomP2ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
