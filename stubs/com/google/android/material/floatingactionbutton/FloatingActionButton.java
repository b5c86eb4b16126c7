/* Stand-in for the material library's floating button (not served here): a button with a word. */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        // This stub hides at once, without the library's animation.
        setVisibility(GONE);
    }
}
