package test.chema.com.testapplication;

import android.app.Application;

import androidx.preference.PreferenceManager;

public class ApplicationStateApplication extends Application {
    /**
     * How far the user has come in the tutorials. ReadActivityRead stores state 3 under
     * "userStateStored" so it survives a restart.
     */
    public static int userState = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // 1 is the default when nothing is stored yet. A change to userState survives a restart
        // only if it is stored under this key.
        userState = PreferenceManager.getDefaultSharedPreferences(this).getInt("userStateStored", 1);
    }
}
