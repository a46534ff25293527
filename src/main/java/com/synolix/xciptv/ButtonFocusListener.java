package com.synolix.xciptv;

import android.graphics.Color;
import android.view.View;

/** Shows which button holds the D-pad focus: the focus colour stands behind it while it does. */
class ButtonFocusListener implements View.OnFocusChangeListener {
    final MultiScreenActivityIJK activity;

    ButtonFocusListener(MultiScreenActivityIJK activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setBackgroundColor(hasFocus ? Color.parseColor("#80FFC107") : Color.TRANSPARENT);
    }
}
