/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
