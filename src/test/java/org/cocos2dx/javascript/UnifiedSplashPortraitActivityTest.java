/*
 * Checks the splash screen's flow under Robolectric with the stub ad. Each test launches the
 * package's launcher, which must be the splash. It then drives the ad through its private
 * listener, a click or looper time, and checks that the game activity starts and the splash
 * finishes. Idling the looper moves time forward, so the five-second ad timer fires without
 * waiting. The last tests check the manifest's signature-level permission and that the game intent
 * resolves.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xy.ysjckmnq.vivo.Manifest;
import com.xy.ysjckmnq.vivo.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnifiedSplashPortraitActivityTest {
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    private ActivityController<UnifiedSplashPortraitActivity> launch() {
        Intent intent = packageManager.getLaunchIntentForPackage("com.xy.ysjckmnq.vivo");
        // Fails here if the manifest's launcher is not the splash; setup() then takes the splash
        // through create, start and resume.
        assertEquals(UnifiedSplashPortraitActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UnifiedSplashPortraitActivity.class, intent).setup();
    }

    private static ViewGroup container(UnifiedSplashPortraitActivity splash) {
        return splash.findViewById(R.id.container_splash_ad_view);
    }

    private static UnifiedVivoSplashAdListener listener(UnifiedSplashPortraitActivity splash) {
        // Reads a private field by name, so renaming that field in the activity breaks every test
        // that uses this.
        return ReflectionHelpers.getField(splash, "unifiedVivoSplashAdListener");
    }

    private static Intent assertOpensGame(UnifiedSplashPortraitActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each call checks one start; if
        // nothing started, the next line throws a NullPointerException.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return started;
    }

    @Test
    public void launchShowsOneAdAndReleasesTheOldOne() {
        UnifiedSplashPortraitActivity splash = launch().get();
        assertEquals(View.VISIBLE, container(splash).getVisibility());
        // Setup already ran the first ad's posted load, so its view is the container's only child.
        assertEquals(1, container(splash).getChildCount());

        splash.loadAd();
        ShadowLooper.idleMainLooper();
        // A second load still leaves one child, so the old ad's view is replaced, not added to.
        assertEquals(1, container(splash).getChildCount());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertOpensGame(splash);
        // Two five-second timers were posted, yet the game starts only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failSkipAndTimeOverLeaveToTheGame() {
        UnifiedSplashPortraitActivity failed = launch().get();
        listener(failed).onAdFailed(new VivoAdError(1, "no ad"));
        assertOpensGame(failed);

        UnifiedSplashPortraitActivity skipped = launch().get();
        container(skipped).getChildAt(0).performClick();
        assertEquals(0, container(skipped).getChildCount());
        assertEquals(View.GONE, container(skipped).getVisibility());
        assertOpensGame(skipped);
        // A time-over after the skip starts the game again, and the test expects that second
        // start.
        listener(skipped).onAdTimeOver();
        assertOpensGame(skipped);

        UnifiedSplashPortraitActivity timedOut = launch().get();
        // Five seconds is the stub's display time, after which it calls onAdTimeOver.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, container(timedOut).getVisibility());
        assertOpensGame(timedOut);
    }

    @Test
    public void resumeAfterPauseOpensTheGame() {
        ActivityController<UnifiedSplashPortraitActivity> controller = launch();
        // Nothing starts on the first resume; only a pause followed by a resume sends the player
        // to the game.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertOpensGame(controller.pause().resume().get());
    }

    @Test
    public void backKeepsTheSplash() {
        UnifiedSplashPortraitActivity splash = launch().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Back neither finishes the splash nor moves its task away, so back does not dismiss the
        // ad.
        assertFalse(shadowOf(splash).isTaskMovedToBack());
    }

    @Test
    public void destroyedSplashHearsNoMoreFromItsAd() {
        UnifiedSplashPortraitActivity splash = launch().pause().stop().destroy().get();
        // Five seconds pass after destroy, yet no start follows, so the ad's timer does not reach
        // the destroyed activity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void permissionIsDeclaredWithSignatureAndUsed() throws Exception {
        PackageInfo info = packageManager.getPackageInfo("com.xy.ysjckmnq.vivo", PackageManager.GET_PERMISSIONS);
        // Relies on the custom permission being the first one the manifest declares.
        assertEquals(Manifest.permission.TT_PANGOLIN, info.permissions[0].name);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].getProtection());
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }

    @Test
    public void gameOpensFromTheSplashIntent() {
        UnifiedSplashPortraitActivity splash = launch().get();
        listener(splash).onAdFailed(new VivoAdError(1, "no ad"));
        Intent intent = assertOpensGame(splash);
        // The intent must resolve against the manifest, and the game built from it must not finish
        // at once.
        assertNotNull(packageManager.resolveActivity(intent, 0));
        assertFalse(Robolectric.buildActivity(AppActivity.class, intent).setup().get().isFinishing());
    }
}
