/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/** Reports loaded when loaded and opened when shown; no user closes it here. */
public class ConsentForm {
    private final ConsentFormListener listener;
    private boolean showing;

    private ConsentForm(Builder builder) {
        listener = builder.listener;
    }

    public void load() {
        // Calls back at once, while the library loads the form asynchronously.
        listener.onConsentFormLoaded();
    }

    public void show() {
        showing = true;
        listener.onConsentFormOpened();
    }

    public boolean isShowing() {
        return showing;
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
