/*
 * Checks how SplashActivitySplash picks its next screen from the flag service's answer and from
 * the closing of its ad. Before each test a local HTTP server starts on a free loopback port, its
 * URL is put in the flagServiceUrl system property, and it replies with whatever the test stored
 * in answer. The arrival of an answer shows up as a new log entry under the SRV tag. runSplash,
 * which AppStart also uses, waits for that entry before it closes the ad with cancel.
 */
package test.chema.com.testapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivitySplashTest {
    private HttpServer flagService;
    /**
     * The test thread writes this and the server's handler thread reads it, hence volatile.
     */
    private volatile String answer;

    /**
     * Starts the splash as Android would, runs the main looper until the flag service has
     * answered, closes the ad with Back and returns the Intent of the screen that it opens.
     */
    static Intent runSplash() throws InterruptedException {
        // The SRV entries are counted before the start so that awaitAnswer can notice the one this
        // splash adds.
        int answers = ShadowLog.getLogsForTag("SRV").size();
        SplashActivitySplash splash = Robolectric.buildActivity(SplashActivitySplash.class).setup().get();
        awaitAnswer(answers);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void awaitAnswer(int answers) throws InterruptedException {
        // The wait gives up after ten seconds, so a service that never answers lets the test go on
        // to its asserts instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowLog.getLogsForTag("SRV").size() == answers && System.currentTimeMillis() < end) {
            // Each round runs posted main-looper work, then sleeps 10 ms to let the request in
            // flight progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String openedScreen() throws InterruptedException {
        return runSplash().getComponent().getClassName();
    }

    @Before
    public void startFlagService() throws Exception {
        BackendServiceBackend.setFlag(false);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        flagService = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        flagService.createContext("/", exchange -> {
            synchronized (this) {
                // A test that holds this lock holds the answer back.
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        flagService.start();
        System.setProperty("flagServiceUrl", "http://127.0.0.1:" + flagService.getAddress().getPort() + "/");
    }

    @After
    public void stopFlagService() {
        flagService.stop(0);
        System.clearProperty("flagServiceUrl");
    }

    @Test
    public void theFlagPicksTheScreenOpenedWhenTheAdCloses() throws Exception {
        answer = "{\"flag\": true}";
        // An answer of true opens the menu and an answer of false opens the main screen, each only
        // after the ad closes.
        assertEquals(MenuActivityMenu.class.getName(), openedScreen());
        answer = "{\"flag\": false}";
        assertEquals(MainActivityMain.class.getName(), openedScreen());
    }

    @Test
    public void anAnswerThatIsNotJsonOrHasNoFlagLeavesTheFlagAsItWas() throws Exception {
        BackendServiceBackend.setFlag(true);
        // Neither body yields a flag, so the preset value true still opens the menu.
        for (String notAFlag : new String[] {"not json", "{\"other\": false}"}) {
            answer = notAFlag;
            assertEquals(MenuActivityMenu.class.getName(), openedScreen());
        }
    }

    @Test
    public void anAdClosedBeforeTheAnswerWaitsForTheFlag() throws Exception {
        answer = "{\"flag\": true}";
        int answers = ShadowLog.getLogsForTag("SRV").size();
        SplashActivitySplash splash;
        synchronized (this) {
            splash = Robolectric.buildActivity(SplashActivitySplash.class).setup().get();
            // The ad closes while the server is held back, so no screen may start yet.
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
        // Leaving the block frees the handler; once the answer is logged, the screen that was held
        // back opens.
        awaitAnswer(answers);
        assertEquals(MenuActivityMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServiceDownTheMainScreenOpensOnceTheAdCloses() throws Exception {
        // With the server stopped the request fails, the flag keeps the false value set before the
        // test, and closing the ad opens the main screen.
        flagService.stop(0);
        assertEquals(MainActivityMain.class.getName(), openedScreen());
        assertFalse(BackendServiceBackend.getFlag());
    }
}
