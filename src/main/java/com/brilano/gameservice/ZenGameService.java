/*
 * Wraps a Google Play Games client in a lazily created singleton and reports sign-in and
 * leaderboard outcomes to native code. authenticate connects on the UI thread, and the connection
 * callbacks end in onAuthenticateDone on the GL thread. A failure with a resolution starts a UI
 * flow whose result must be passed back through onActivityResult, which then retries or reports
 * failure. showLeaderboard needs mMainActivity from initialize, and its result reaches native code
 * as onReportScoreDone through the same onActivityResult path.
 */
package com.brilano.gameservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.brilano.zensdk.ZenLog;
import com.brilano.zensdk.ZenSDK;

public class ZenGameService implements
		com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

	public static String TAG = "GameService";

	/**
	 * Request codes let onActivityResult tell the leaderboard screen from the sign-in resolution
	 * flow.
	 */
	private static final int REQUEST_LEADERBOARD = 4001;
	private static final int REQUEST_RESOLUTION = 4002;

	private static ZenGameService mInstance = null;
	private GoogleApiClient mGoogleApiClient;

	private Activity mMainActivity;

	@Override
	public void onConnected(Bundle bundle) {
		callAuthenticateResult(true);

	}

	@Override
	public void onConnectionSuspended(int i) {
		ZenLog.print(TAG, "onConnectionSuspended");
	}

	/**
	 * Every sign-in outcome passes through here, so native code always receives it on the GL
	 * thread rather than on the Play services callback thread.
	 */
	private void callAuthenticateResult(final boolean success) {
		ZenSDK.AsyncRunOnGLThread(new Runnable() {

			@Override
			public void run() {
				onAuthenticateDone(success);
			}
		});
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A resolvable failure, such as needing the user to sign in, launches a UI flow whose
		// result arrives at onActivityResult with REQUEST_RESOLUTION.
		if (connectionResult.hasResolution()) {
			try {
				connectionResult.startResolutionForResult(mMainActivity,
						REQUEST_RESOLUTION);
			} catch (IntentSender.SendIntentException e) {
				// Try connecting again.
				mGoogleApiClient.connect();
			}
		} else {
			callAuthenticateResult(false);
		}
	}

	private ZenGameService() {
	}

	/**
	 * Must run before authenticate or reportScore, which use mGoogleApiClient
	 * without a null check.
	 */
	public void initialize(Context context, Activity mainActivity) {
		mGoogleApiClient = new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES).build();

		mMainActivity = mainActivity;
	}

	public static ZenGameService getInstance() {
		// Created on first call; initialize must still be called on the returned instance.
		if (mInstance == null) {
			mInstance = new ZenGameService();
		}

		return mInstance;
	}

	public boolean isAvaiable() {
		// Returns false before initialize, and for any Play services status other than SUCCESS.
		if (mMainActivity != null) {
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			int statusCode = apiAvailability.isGooglePlayServicesAvailable(mMainActivity);

			if (statusCode == ConnectionResult.SUCCESS) {
				return true;
			}
		}
		
		return false;
	}

	public boolean isAuthenticated() {
		// The null check makes this usable before initialize.
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	public void authenticate() {

		ZenSDK.AsyncRunOnUiThread(new Runnable() {

			@Override
			public void run() {
				// When the client is already connected, no new connection is made and
				// onAuthenticateDone is not called again.
				if (!isAuthenticated()) {
					mGoogleApiClient.connect();
				}
			}

		});
	}

	public void showLeaderboard(final String leaderboardId) {
		ZenSDK.AsyncRunOnUiThread(new Runnable() {
			public void run() {
				// A cancelled leaderboard result is reported, so native code still receives
				// onReportScoreDone(false).
				if (!isAuthenticated()) {
					onActivityResult(REQUEST_LEADERBOARD, Activity.RESULT_CANCELED, null);
					return;
				}
				Intent leaderboard = Games.Leaderboards.getLeaderboardIntent(
						mGoogleApiClient, leaderboardId);

				mMainActivity.startActivityForResult(leaderboard,
						REQUEST_LEADERBOARD);

			}
		});
	}

	/**
	 * The host activity must forward its results here; other request codes are ignored.
	 */
	public void onActivityResult(int requestCode, final int resultCode, Intent data) {
		if (requestCode == REQUEST_LEADERBOARD) {
			ZenSDK.AsyncRunOnGLThread(new Runnable() {

				@Override
				public void run() {
					onReportScoreDone(resultCode == Activity.RESULT_OK);
				}
			});
		} else if (requestCode == REQUEST_RESOLUTION) {
			if (resultCode == Activity.RESULT_OK)
			{
				// After a successful resolution, connecting again ends in onConnected or
				// onConnectionFailed.
				authenticate();
			}
			else
			{
				callAuthenticateResult(false);
			}
		}
	}

	public void reportScore(String leaderboardId, int score) {
		// No result is reported back to native code for a submitted score.
		Games.Leaderboards.submitScore(mGoogleApiClient, leaderboardId, score);
	}

	private static native void onAuthenticateDone(boolean success);

	private static native void onReportScoreDone(boolean success);

}
