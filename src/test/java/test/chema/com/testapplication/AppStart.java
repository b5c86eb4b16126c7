package test.chema.com.testapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start on its host here, Robolectric; not named *Test, so plain `mvn test` skips it.
 * Run it beside the flag service stand-in (see README.md):
 * mvn test -Dtest=AppStart -DflagServiceUrl=http://127.0.0.1:8080/
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Sends Robolectric's log to the console so the app's own log lines are printed too.
        ShadowLog.stream = System.out;
        Intent opened = SplashActivitySplashTest.runSplash();
        // The splash chooses the screen at run time, so the class is loaded by the name in the
        // Intent.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, opened).setup().get();
        System.out.println("Screen opened: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the views depth first and prints only the text views. Other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
