/*
 * Tile p4's zoom button; opens the same layout chooser.
 */
package com.synolix.xciptv;

class ZoomP4ClickListener extends ZoomClickListener {
    ZoomP4ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
