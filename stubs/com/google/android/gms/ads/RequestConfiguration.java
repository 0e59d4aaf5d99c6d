// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tagForChildDirectedTreatment) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tagForUnderAgeOfConsent) {
            return this;
        }

        /**
         * Every builder setting is ignored here; unlike the SDK, the built configuration holds
         * none of them.
         */
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
