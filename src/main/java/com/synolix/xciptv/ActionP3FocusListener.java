/*
 * Binds the shared action-button focus handling to tile "p3".
 */
package com.synolix.xciptv;

class ActionP3FocusListener extends ActionFocusListener {
    ActionP3FocusListener(MultiScreenActivityIJK activity) { super(activity, "p3"); }
}
