/*
 * Drives ReadActivityRead under Robolectric as a user would. Each test opens a tutorial through
 * the menu's button, then presses next, back or home and checks the pager item, the page counter,
 * the stored user state and any dialog or screen that appears. Tutorial n begins at pager item
 * (n-1)*6 and spans six items, so item 13 is page 2 of tutorial 3. The backend flag is static and
 * outlives a test, so it is reset to false before each test and set to true only where ads are
 * expected.
 */
package test.chema.com.testapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityReadTest {
    private static final int[] TUTORIAL_BUTTONS =
            {R.id.buttonTutorial1, R.id.buttonTutorial2, R.id.buttonTutorial3};

    @Before
    public void flagOff() {
        BackendServiceBackend.setFlag(false);
    }

    /** Opens the reader as the menu's button for tutorial n does. */
    private static ReadActivityRead openTutorial(int n) {
        MenuActivityMenu menu = Robolectric.buildActivity(MenuActivityMenu.class).setup().get();
        menu.findViewById(TUTORIAL_BUTTONS[n - 1]).performClick();
        // Building the reader from the Intent the click started gives it the same BUTTON_ID extra
        // the menu put in.
        return Robolectric.buildActivity(ReadActivityRead.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    private static int item(ReadActivityRead reader) {
        return ((ViewPager) reader.findViewById(R.id.pager)).getCurrentItem();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pressNext(ReadActivityRead reader, int times) {
        for (int i = 0; i < times; i++) {
            reader.findViewById(R.id.fab_next).performClick();
        }
    }

    /**
     * Idling first lets a start made from posted main-looper work be seen; getNextStartedActivity
     * then consumes that start.
     */
    private static String openedScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuButtonsOpenTheirTutorialsFirstPage() {
        for (int n = 1; n <= 3; n++) {
            ReadActivityRead reader = openTutorial(n);
            assertEquals((n - 1) * 6, item(reader));
            assertEquals("1/6", shown(reader, R.id.textViewPageCounter));
        }
    }

    @Test
    public void nextMovesOnePageAndStopsOnTheLastPageOfTutorialsOneAndTwo() {
        ReadActivityRead reader = openTutorial(3);
        pressNext(reader, 1);
        // Item 12 plus one press gives item 13, the second of tutorial 3's six pages.
        assertEquals(13, item(reader));
        assertEquals("2/6", shown(reader, R.id.textViewPageCounter));
        for (int n = 1; n <= 2; n++) {
            reader = openTutorial(n);
            // Seven presses from item (n-1)*6 would run past the tutorial; the reader stops at
            // n*6-1, which is 5 for tutorial 1 and 11 for tutorial 2.
            pressNext(reader, 7);
            assertEquals(n * 6 - 1, item(reader));
            assertEquals("6/6", shown(reader, R.id.textViewPageCounter));
        }
    }

    @Test
    public void leavingItemFourHidesNextTheFirstTimeOnly() {
        ReadActivityRead reader = openTutorial(1);
        // Five presses go from item 0 to item 5; the last one leaves item 4, which raises
        // userState from 1 to 2 and hides next.
        pressNext(reader, 5);
        assertEquals(2, ApplicationStateApplication.userState);
        assertEquals(View.GONE, reader.findViewById(R.id.fab_next).getVisibility());
        // The second pass starts with userState already at 2, so next stays visible.
        reader = openTutorial(1);
        pressNext(reader, 5);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.fab_next).getVisibility());
    }

    @Test
    public void leavingItemTenStoresStateThreeWhichARestartReadsBack() {
        ReadActivityRead reader = openTutorial(2);
        pressNext(reader, 5);
        assertEquals(View.GONE, reader.findViewById(R.id.fab_next).getVisibility());
        // Setting the static back to 1 and rerunning Application.onCreate shows that 3 comes back
        // from the preferences, not from memory.
        ApplicationStateApplication.userState = 1;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(3, ApplicationStateApplication.userState);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(reader).getInt("userStateStored", 0));
    }

    @Test
    public void withTheFlagOnNextShowsTheInterstitialOnAdPagesAndLoadsANewOne() {
        ReadActivityRead reader = openTutorial(1);
        pressNext(reader, 2);
        assertNull(ShadowDialog.getLatestDialog());

        BackendServiceBackend.setFlag(true);
        reader = openTutorial(1);
        pressNext(reader, 1);
        assertNull(ShadowDialog.getLatestDialog());
        // This second press reaches item 2, and the interstitial is shown there.
        pressNext(reader, 1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(2, item(reader));
        ad.cancel();
        // Cancelling fires onAdClosed; idling then runs InterstitialAd's posted onAdLoaded, so the
        // dialog shown two presses later is a different one.
        shadowOf(Looper.getMainLooper()).idle();
        pressNext(reader, 2);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBannerLoadsOnlyWhenTheFlagIsOnAsTheReaderOpens() {
        ReadActivityRead reader = openTutorial(1);
        // The flag is set only after this reader has set up its banner, so that banner stays empty
        // while a newly opened reader shows Ad.
        BackendServiceBackend.setFlag(true);
        assertEquals("", shown(reader, R.id.adViewRead));
        assertEquals("Ad", shown(openTutorial(1), R.id.adViewRead));
    }

    @Test
    public void backMovesOnePageBackAndLeavesTheReaderFromItemZero() {
        ReadActivityRead reader = openTutorial(2);
        // Back from item 6, the first page of tutorial 2, goes to item 5, and the counter reads
        // 6/6.
        reader.onBackPressed();
        assertEquals(5, item(reader));
        assertEquals("6/6", shown(reader, R.id.textViewPageCounter));
        ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(3);
        assertEquals("4/6", shown(reader, R.id.textViewPageCounter));
        reader = openTutorial(1);
        // At item 0 there is no earlier page, so Back finishes the reader.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void homeOpensTheMenu() {
        ReadActivityRead reader = openTutorial(1);
        pressNext(reader, 5);
        reader.findViewById(R.id.buttonHome).performClick();
        assertEquals(MenuActivityMenu.class.getName(), openedScreen(reader));
    }

    @Test
    public void withTheFlagOnHomeOnALastPageWaitsForItsInterstitialWhenOneIsLoaded() {
        BackendServiceBackend.setFlag(true);
        ReadActivityRead reader = openTutorial(2);
        ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(11);
        // Item 11 is tutorial 2's last page; because an interstitial is loaded, this first press
        // starts no screen.
        reader.findViewById(R.id.buttonHome).performClick();
        assertNull(shadowOf(reader).getNextStartedActivity());
        // The ad shown by the first press is no longer loaded, so this press opens the menu at
        // once.
        reader.findViewById(R.id.buttonHome).performClick();
        assertEquals(MenuActivityMenu.class.getName(), openedScreen(reader));
        // The earlier start was already consumed, so this assertion sees only the start made when
        // the ad closes.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals(MenuActivityMenu.class.getName(), openedScreen(reader));
    }
}
