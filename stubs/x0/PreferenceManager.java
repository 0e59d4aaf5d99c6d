// Stand-in for AndroidX Preference's PreferenceManager under the shrunk package name the app
// calls: the package's default shared preferences, as the framework's PreferenceManager gives them.
package x0;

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
