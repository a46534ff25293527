/*
 * Tile p3's zoom button; opens the same layout chooser.
 */
package com.synolix.xciptv;

class ZoomP3ClickListener extends ZoomClickListener {
    ZoomP3ClickListener(MultiScreenActivityIJK activity) { super(activity); }
}
