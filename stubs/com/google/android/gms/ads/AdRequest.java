/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

/** Carries the extras of one ad network, such as "npa". */
public class AdRequest {
    private final Class<?> adapter;
    private final Bundle extras;

    private AdRequest(Builder builder) {
        adapter = builder.adapter;
        extras = builder.extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return adapterClass == adapter ? extras : null;
    }

    public static class Builder {
        private Class<?> adapter;
        private Bundle extras;

        /**
         * Keeps only the last adapter's extras, while the library keeps one bundle per adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            adapter = adapterClass;
            extras = networkExtras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
