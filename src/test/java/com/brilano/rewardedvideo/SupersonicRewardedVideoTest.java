/*
 * Tests the Supersonic adapter through the host activity against the stub agent, which plays a
 * video through at once. startHost stores an Android id in secure settings before building the
 * host. The tests show that id decides readiness: with null the agent is not ready, with an id it
 * is. Engine callbacks are read on the GL thread through GLThreadCalls.
 */
package com.brilano.rewardedvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brilano.example.ExampleHostActivity;
import com.brilano.example.GLThreadCalls;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In name order: the first test runs before the adapter exists. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SupersonicRewardedVideoTest {
	private static ExampleHostActivity startHost(String androidId) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, androidId);
		return Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
	}

	@Test
	public void beforeSetupNativeCallsAndLifecycleAreHarmless() throws Exception {
		// Before any init, the static native entry points and lifecycle calls must run without
		// throwing, and the ready check gives false.
		assertFalse(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		SupersonicRewardedVideo.Native_showRewardedVideo();
		ExampleHostActivity.rewardedVideo().onResume();
		ExampleHostActivity.rewardedVideo().onPause();
	}

	@Test
	public void readyCheckIsFalseAndShowDoesNothingWithoutAppKey() throws Exception {
		ExampleHostActivity host = startHost("device-1");
		ZenRewardedVideoAdapterConfig noKey = new ZenRewardedVideoAdapterConfig();
		// An empty key makes the stub's init fail, so the agent is not available.
		noKey.appKey = "";
		ExampleHostActivity.rewardedVideo().init(noKey, host);
		ExampleHostActivity.rewardedVideo().onCreate(null);
		assertFalse(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		SupersonicRewardedVideo.Native_showRewardedVideo();
		// An empty string: no video callback reached the engine.
		assertEquals("", GLThreadCalls.take(host.mGLView));
	}

	@Test
	public void setupStartsAgentOnceWithAppKeyAndAndroidId() {
		startHost(null);
		assertFalse(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		// A second host inits the same adapter again, now with an Android id, and the agent
		// becomes ready.
		startHost("device-1");
		assertTrue(SupersonicRewardedVideo.Native_IsRewardedVideoReady());
		// Constructing another adapter once one exists throws.
		assertThrows(Exception.class, SupersonicRewardedVideo::new);
	}

	@Test
	public void showPlaysVideoWithCallbacksInOrderOnGLThread() throws Exception {
		ExampleHostActivity host = startHost("device-1");
		SupersonicRewardedVideo.Native_showRewardedVideo();
		// The stub's show makes five listener calls at once; the engine gets three of them, in
		// this order, each on the GL thread.
		assertEquals("OnRewardedVideoBegin@GL\nOnRewardedVideoFinished@GL\nOnRewardedVideoEnd@GL\n",
				GLThreadCalls.take(host.mGLView));
	}
}
