/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
