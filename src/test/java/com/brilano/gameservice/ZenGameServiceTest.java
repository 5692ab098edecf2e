/*
 * Runs the game service against the Play services stubs in Robolectric and checks what it reports
 * to the engine, read on the GL thread through GLThreadCalls. startHost may install the Play
 * services package, then builds a host whose onCreate initializes the service. The stub's sign-in
 * flag is static, so tests that depend on it set it before connecting.
 */
package com.brilano.gameservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brilano.example.ExampleHostActivity;
import com.brilano.example.GLThreadCalls;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In name order: the first test sees the service before any host started. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ZenGameServiceTest {
	/**
	 * This has to be the object the host initializes, since the tests read its state after
	 * startHost.
	 */
	private final ZenGameService service = ZenGameService.getInstance();
	private ExampleHostActivity host;

	private void startHost(boolean playServices) {
		// The availability stub looks up this package name; without it, connect fails with no
		// sign-in screen to resolve.
		if (playServices) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.google.android.gms";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		// setup() drives the activity through create and resume, so the service has been
		// initialized when this returns.
		host = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
	}

	private Intent closeStartedScreen(int resultCode) {
		// Fails if the service started no screen for a result; the result fed back reaches the
		// service through the host's onActivityResult.
		Intent screen = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(screen, resultCode, null);
		return screen;
	}

	private void signIn() throws Exception {
		// With the flag set, the stub's connect succeeds at once, so authenticate reports true
		// with no screen in between.
		GoogleApiClient.setPlayerSignedIn(true);
		service.authenticate();
		assertEquals("onAuthenticateDone(true)@GL\n", GLThreadCalls.take(host.mGLView));
	}

	@Test
	public void availableOnlyWithPlayServicesAfterInitialize() {
		assertFalse(service.isAvaiable());
		startHost(false);
		// Initializing without Play services leaves the service unavailable; only a new host with
		// the package installed makes it available.
		assertFalse(service.isAvaiable());
		startHost(true);
		assertTrue(service.isAvaiable());
	}

	@Test
	public void leaderboardScreenClosingIsReportedTrueOnlyForOk() throws Exception {
		startHost(true);
		service.showLeaderboard("weekly");
		// Before sign-in, showing a leaderboard reports false.
		assertEquals("onReportScoreDone(false)@GL\n", GLThreadCalls.take(host.mGLView));
		signIn();
		service.showLeaderboard("weekly");
		Intent screen = closeStartedScreen(Activity.RESULT_OK);
		// The Games stub puts the leaderboard id into the screen's Intent as an extra.
		assertEquals("weekly", screen.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
		assertEquals("onReportScoreDone(true)@GL\n", GLThreadCalls.take(host.mGLView));

		service.showLeaderboard("weekly");
		// The same screen closed with RESULT_CANCELED reports false, so only RESULT_OK counts as
		// success.
		closeStartedScreen(Activity.RESULT_CANCELED);
		assertEquals("onReportScoreDone(false)@GL\n", GLThreadCalls.take(host.mGLView));
	}

	@Test
	public void reportedScoreShowsOnItsLeaderboard() throws Exception {
		startHost(true);
		signIn();
		service.reportScore("all-time", 120);
		service.showLeaderboard("all-time");
		Intent screen = shadowOf(host).getNextStartedActivityForResult().intent;
		// The stub keeps each leaderboard's best score and the screen's Intent carries it as a
		// long extra, here 120.
		assertEquals(120, screen.getLongExtra(Games.Leaderboards.EXTRA_SCORE, 0));
	}

	@Test
	public void signInScreenCancelledFailsAndOkConnectsOnce() throws Exception {
		// Play services are present but the player is not signed in, so connecting fails with a
		// sign-in screen that authenticate opens.
		GoogleApiClient.setPlayerSignedIn(false);
		startHost(true);
		service.authenticate();
		closeStartedScreen(Activity.RESULT_CANCELED);
		assertEquals("onAuthenticateDone(false)@GL\n", GLThreadCalls.take(host.mGLView));
		assertFalse(service.isAuthenticated());

		service.authenticate();
		// Set after the screen opened but before it closes, so the connect that follows RESULT_OK
		// succeeds.
		GoogleApiClient.setPlayerSignedIn(true);
		closeStartedScreen(Activity.RESULT_OK);
		assertEquals("onAuthenticateDone(true)@GL\n", GLThreadCalls.take(host.mGLView));
		assertTrue(service.isAuthenticated());

		service.authenticate();
		// Already connected, so the engine gets no call: the GL queue drains and the calls are
		// empty.
		assertEquals("", GLThreadCalls.take(host.mGLView));
	}

	@Test
	public void signInWithoutPlayServicesFails() throws Exception {
		startHost(false);
		service.authenticate();
		assertEquals("onAuthenticateDone(false)@GL\n", GLThreadCalls.take(host.mGLView));
	}
}
