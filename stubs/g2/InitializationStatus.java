// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
package g2;

public final class InitializationStatus {
}
