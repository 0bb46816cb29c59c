/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.ads.consent;

import android.content.Context;

/**
 * Answers at once with the status and the EEA flag it holds: unknown and outside the EEA unless a
 * test sets them.
 */
public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public boolean inEea;

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, while the library asks a server first.
        listener.onConsentInfoUpdated(consentStatus);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }
}
