package unnamed;

import android.support.multidex.MultiDex;

import com.norrevex.android.MTApp;

/**
 * Runs when the app gets its base context, before onCreate: installs the secondary dex files.
 */
public class BaseContextInstaller {

    public static void install(MTApp app) {
        MultiDex.install(app);
    }
}
