// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package a2;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
