// Stand-in for Supersonic mediation's agent, with no ad network: an init with an app key and a user
// id makes a video available, and showing it plays it through at once.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {
	private RewardedVideoListener mListener;
	private boolean mAvailable;

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		mListener = listener;
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId) {
		mAvailable = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(userId);
		if (!mAvailable) {
			mListener.onRewardedVideoInitFail(new SupersonicError(505, "init needs an app key and a user id"));
			return;
		}
		mListener.onRewardedVideoInitSuccess();
		mListener.onVideoAvailabilityChanged(true);
	}

	public boolean isRewardedVideoAvailable() {
		return mAvailable;
	}

	/**
	 * Calls every callback before returning; a real ad plays over time.
	 */
	public void showRewardedVideo() {
		mListener.onRewardedVideoAdOpened();
		mListener.onVideoStart();
		mListener.onVideoEnd();
		mListener.onRewardedVideoAdRewarded(new Placement("Virtual Item", 1));
		mListener.onRewardedVideoAdClosed();
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
