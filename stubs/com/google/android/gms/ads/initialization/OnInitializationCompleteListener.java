/* Stand-in for the ad SDK (not served here, and not rebuilt): told when initialization is done. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
