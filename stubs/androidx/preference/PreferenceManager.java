// Stand-in for AndroidX Preference's PreferenceManager (the library is served only as an AAR): the
// package's default shared preferences, as the framework's PreferenceManager gives them.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    private PreferenceManager() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
