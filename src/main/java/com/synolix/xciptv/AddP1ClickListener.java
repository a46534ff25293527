/*
 * Opens the channel chooser so a chosen channel fills tile "p1".
 */
package com.synolix.xciptv;

class AddP1ClickListener extends AddClickListener {
    AddP1ClickListener(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
