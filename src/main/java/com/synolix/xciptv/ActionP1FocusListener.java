/*
 * Binds the shared action-button focus handling to tile "p1".
 */
package com.synolix.xciptv;

class ActionP1FocusListener extends ActionFocusListener {
    ActionP1FocusListener(MultiScreenActivityIJK activity) { super(activity, "p1"); }
}
