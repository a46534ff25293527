/*
 * Binds the shared action-button focus handling to tile "p2".
 */
package com.synolix.xciptv;

class ActionP2FocusListener extends ActionFocusListener {
    ActionP2FocusListener(MultiScreenActivityIJK activity) { super(activity, "p2"); }
}
