/*
 * Tile p1's zoom button; opens the same layout chooser.
 */
package com.synolix.xciptv;

class ZoomP1ClickListener extends ZoomClickListener {
    ZoomP1ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
