// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package a2;

import java.util.List;

public final class RequestConfiguration {
    public static final class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder c(int tagForChildDirectedTreatment) {
            return this;
        }

        public Builder b(int tagForUnderAgeOfConsent) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
