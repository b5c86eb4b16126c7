/* Stand-in for the ad SDK (not served here, and not rebuilt): what initialization answers. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
