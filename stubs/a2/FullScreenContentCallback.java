// Ads SDK stand-in (plain, no network): an ad service is not rebuilt here.
// e() reports that a full-screen ad was dismissed.
package a2;

public abstract class FullScreenContentCallback {
    public void e() {
    }
}
