/*
 * Base focus handler shared by every multiscreen button. It swaps the view's background between a
 * focus frame and transparency, and it holds the activity for subclasses.
 */
package com.synolix.xciptv;

import android.graphics.Color;
import android.view.View;

import com.primeivew.advamced.R;

/** Shows which button holds the D-pad focus: the focus frame stands around it while it does. */
class ButtonFocusListener implements View.OnFocusChangeListener {
    /**
     * Package-visible, so subclasses such as ActionFocusListener can change the activity's state.
     */
    final MultiScreenActivityIJK activity;

    ButtonFocusListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundResource(R.drawable.focus_frame);
        } else {
            // Replaces whatever background the button had, so none of it returns after focus
            // leaves.
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
