/*
 * Opens the channel chooser so a chosen channel fills tile "p2".
 */
package com.synolix.xciptv;

class AddP2ClickListener extends AddClickListener {
    AddP2ClickListener(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
