/*
 * Opens the channel chooser so a chosen channel fills tile "p4".
 */
package com.synolix.xciptv;

class AddP4ClickListener extends AddClickListener {
    AddP4ClickListener(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
