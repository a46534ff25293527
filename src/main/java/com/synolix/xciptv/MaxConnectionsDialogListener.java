/*
 * OK handler for the maximum-connections dialog. Dismissing is all it does, so every tile's
 * playback stays as it was.
 */
package com.synolix.xciptv;

import android.app.AlertDialog;
import android.view.View;

/** OK on the maximum-connections dialog closes it. */
class MaxConnectionsDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;

    MaxConnectionsDialogListener(MultiScreenActivityIJK activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
