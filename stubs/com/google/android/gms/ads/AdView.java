/*
 * Stand-in for the ad SDK's banner (not served here, and not rebuilt): empty until loadAd, then a
 * plain solid banner with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // This stub fills the banner at once, whereas the SDK's banner loads asynchronously.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setPadding(0, 16, 0, 16);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
