/*
 * Binds the shared action-button focus handling to tile "p4".
 */
package com.synolix.xciptv;

class ActionP4FocusListener extends ActionFocusListener {
    ActionP4FocusListener(MultiScreenActivityIJK activity) { super(activity, "p4"); }
}
