/*
 * Opens the channel chooser so a chosen channel fills tile "p3".
 */
package com.synolix.xciptv;

class AddP3ClickListener extends AddClickListener {
    AddP3ClickListener(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
