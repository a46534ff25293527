/*
 * Button handler on the invalid-licence dialog. It closes the dialog and then ends the whole
 * screen.
 */
package com.synolix.xciptv;

import android.app.AlertDialog;
import android.view.View;

/** OK on the invalid-licence dialog closes it and the screen. */
class InvalidLicenseDialogListener implements View.OnClickListener {
    private final MultiScreenActivityIJK activity;
    private final AlertDialog dialog;

    InvalidLicenseDialogListener(MultiScreenActivityIJK activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog window is not left open after its activity finishes.
        dialog.dismiss();
        activity.finish();
    }
}
