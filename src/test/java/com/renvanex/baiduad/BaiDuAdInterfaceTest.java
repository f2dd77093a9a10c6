/*
 * Drives the ad plug-in as a host would, with a listener, onInit on the application and
 * onContextChanged on a fresh activity. Each ad kind is checked by the results it sends and the
 * views it adds. Banners are found as panel windows, interstitials as children of the decor view,
 * and the splash as a child of the content view. Many results appear only after posted work has
 * run, so tests advance the main looper before checking.
 */
package com.renvanex.baiduad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiDuAdInterfaceTest {
    /**
     * Each result is stored as its action code followed by its values, joined by spaces.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private BaiDuAdInterface plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new BaiDuAdInterface();
        plugin.setOnResultListener((action, values) -> results.add(action + " " + String.join(" ", values)));
        plugin.onInit(activity.getApplication());
        plugin.onContextChanged(activity);
    }

    @After
    public void dropHeldAds() {
        // The plug-in holds its banner and interstitial in static fields, shared by the tests;
        // closing before anything was ever started throws.
        for (Runnable close : new Runnable[]{plugin::closeBanner, plugin::closeInterstial}) {
            try {
                close.run();
            } catch (NullPointerException nothingStartedYet) {
            }
        }
        // Work posted by the closes runs before the test ends.
        idle(0);
    }

    private void idle(long seconds) {
        // The clock moves by the given seconds and the tasks that fall due run; with 0, only tasks
        // already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertResults(String... expected) {
        // Clearing after each check means every assertion sees only results since the last one;
        // with no arguments, it expects none.
        assertEquals(Arrays.asList(expected), results);
        results.clear();
    }

    private List<View> panels() {
        List<View> panels = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Only application-panel windows are kept, which leaves out the activity's own window.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                panels.add(view);
            }
        }
        return panels;
    }

    private ViewGroup screen() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Test
    public void initSetsTheAppIdThatAdsLoadWith() {
        // onDestroy clears the app id, so the load succeeding afterwards shows that onInit alone
        // sets it again.
        plugin.onDestroy();
        plugin.onInit(activity.getApplication());
        plugin.startInterstial();
        idle(0);
        assertResults("88004 INTERSTIALAD");
    }

    @Test
    public void splashShowsOverTheActivityUntilDismissed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        plugin.startSplash();
        assertResults("88003 SPLASHAD");
        // The one child under the content view is the splash layer.
        assertEquals(1, content.getChildCount());
        // Three seconds is enough for the splash to end here, after which its layer is gone.
        idle(3);
        assertResults("88001 SPLASHAD");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsAndIsDroppedOnClose() {
        plugin.startInterstial();
        idle(0);
        assertResults("88004 INTERSTIALAD");
        // The count is taken before showing, so one more child is the interstitial.
        int views = screen().getChildCount();
        plugin.showInterstial();
        assertResults("88003 INTERSTIALAD");
        assertEquals(views + 1, screen().getChildCount());
        plugin.closeInterstial();
        // A new load result after close shows the closed ad was dropped; the next test shows that
        // a held ad gives no second load.
        plugin.startInterstial();
        idle(0);
        assertResults("88004 INTERSTIALAD");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void bannerTakesItsPlaceAndSizeFromItsArguments() throws InterruptedException {
        // The arguments are position, x, y, width and height, all as strings.
        plugin.startBanner("CenterBottom", "10", "20", "640", "100");
        idle(0);
        assertResults("88004 BANNERAD", "88003 BANNERAD");
        View window = panels().get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        View banner = ((ViewGroup) window).getChildAt(0);
        // The qualifiers give a screen 1080 pixels wide (360dp at xxhdpi's 3x). The 640 by 100
        // arguments are expected as 1080 by 168, the same 6.4 to 1 shape with 168.75 cut down.
        assertEquals(1080, banner.getLayoutParams().width);
        assertEquals(168, banner.getLayoutParams().height);
        banner.performClick();
        assertResults("88000 BANNERAD");
        plugin.closeBanner();
        idle(0);
        assertTrue(panels().isEmpty());
        // A second close from the host's thread is posted to the UI thread, where it must not throw.
        Thread host = new Thread(plugin::closeBanner);
        host.start();
        host.join();
        idle(0);
    }

    @Test
    public void anUnknownPositionCentresTheBannerAndASecondStartKeepsTheHeldAds() {
        // An unknown position gives CENTER gravity. The second start with lefttop changes nothing,
        // so one panel stays centred, and two interstitial starts give a single load result.
        plugin.startBanner("nowhere", "0", "0", "640", "100");
        plugin.startBanner("lefttop", "5", "5", "640", "100");
        plugin.startInterstial();
        plugin.startInterstial();
        idle(0);
        assertEquals(1, panels().size());
        assertEquals(Gravity.CENTER, ((WindowManager.LayoutParams) panels().get(0).getLayoutParams()).gravity);
        // The interstitial's result comes before the banner's even though the banner was started
        // first.
        assertResults("88004 INTERSTIALAD", "88004 BANNERAD", "88003 BANNERAD");
    }

    @Test
    public void failedAndDismissedAdsAreDroppedSoTheNextStartLoadsAnew() {
        // Without an app id, the banner fails with a message and adds no panel.
        plugin.onDestroy();
        plugin.startBanner("center", "0", "0", "640", "100");
        idle(0);
        assertResults("88002 BANNERAD app id is empty");
        assertTrue(panels().isEmpty());
        plugin.onInit(activity.getApplication());
        plugin.startBanner("center", "0", "0", "640", "100");
        idle(0);
        assertResults("88004 BANNERAD", "88003 BANNERAD");
        plugin.startInterstial();
        idle(0);
        plugin.showInterstial();
        // The interstitial's view is the last child added to the decor view.
        View ad = screen().getChildAt(screen().getChildCount() - 1);
        ((ViewGroup) ad).getChildAt(0).performClick();
        assertResults("88004 INTERSTIALAD", "88003 INTERSTIALAD", "88001 INTERSTIALAD");
        plugin.startInterstial();
        idle(0);
        assertResults("88004 INTERSTIALAD");
    }

    @Test
    public void rewardVideoPlaysToItsEndWithPauseHoldingIt() {
        plugin.startVideo();
        idle(0);
        assertResults("88004 REWARDVIDEO");
        plugin.showVideo();
        assertResults("88003 REWARDVIDEO");
        // Ten seconds spent paused add nothing; after resume, five more seconds bring the video to
        // its end.
        plugin.onPause();
        idle(10);
        assertResults();
        plugin.onResume();
        idle(5);
        assertResults("88005 REWARDVIDEO", "88001 REWARDVIDEO");
    }

    @Test
    public void anEmptyAdIdArrivesAsAnError() {
        // An empty video id is reported as an error at load, and again when show finds nothing
        // ready.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("BAIDU_AD_VIDEO_ID", "");
        plugin.startVideo();
        idle(0);
        assertResults("88002 REWARDVIDEO ad place id is empty");
        plugin.showVideo();
        assertResults("88002 REWARDVIDEO reward video is not ready");
    }

    @Test
    public void destroyEndsTheAdSession() {
        // After destroy with no new onInit, a start fails for lack of an app id.
        plugin.onDestroy();
        plugin.startInterstial();
        idle(0);
        assertResults("88002 INTERSTIALAD app id is empty");
    }
}
