package com.brilano.rewardedvideo;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.brilano.zensdk.ZenSDK;

/**
 * Single rewarded video adapter over Supersonic mediation; native code reaches it through the
 * static Native_ methods.
 */
public class SupersonicRewardedVideo implements ZenRewardedVideoAdapter {
	private Activity mActivity;
	private Supersonic mMediationAgent;
	private ZenRewardedVideoAdapterConfig mConfig;
	private static SupersonicRewardedVideo s_instance;
	private final String TAG = "SupersonicRewardedVideo";

	RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {
		@Override
		public void onRewardedVideoInitSuccess() {
			Log.d(TAG, "onRewardedVideoInitSuccess");
		}

		@Override
		public void onRewardedVideoInitFail(SupersonicError err) {
			Log.d(TAG, "onRewardedVideoInitFail : " + err.toString());
		}

		/**
		 * Invoked when the Rewarded Video ad view has opened.
		 * Your Activity will lose focus. Please avoid performing heavy 
		 * tasks till the video ad will be closed.
		 */
		@Override
		public void onRewardedVideoAdOpened() {
			Log.d(TAG, "onRewardedVideoAdOpened");
			// Ad events arrive off the GL thread, so each native callback is posted to the GL
			// thread.
			ZenSDK.AsyncRunOnGLThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoBegin();
                }
            });   
		}

		/*
		 * Invoked when the RewardedVideo ad view is about to be closed. Your
		 * activity will now regain its focus.
		 */
		@Override
		public void onRewardedVideoAdClosed() {
			Log.d(TAG, "onRewardedVideoAdClosed");
			ZenSDK.AsyncRunOnGLThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoEnd();
                }
            });
		}

		/*
		 * Invoked when there is a change in the ad availability status.
		 * 
		 * @param - available - value will change to true when rewarded videos
		 * are available. You can then show the video by calling showRewardedVideo().
		 * Value will change to false when no videos are available.
		 */
		@Override
		public void onVideoAvailabilityChanged(boolean available) {
			Log.d(TAG, "onVideoAvailabilityChanged : " + available);
		}

		@Override
		public void onVideoStart() {
			Log.d(TAG, "onVideoStart");
		}

		@Override
		public void onVideoEnd() {
			Log.d(TAG, "onVideoEnd");
		}

		/**
		 * Invoked when the user completed the video and should be rewarded.
		 * 
		 * @param - placement - the Placement the user completed
		 *              a video from.
		 */
		@Override
		public void onRewardedVideoAdRewarded(Placement placement) {
			// Reward name and amount are only logged; the native side is told just that the video
			// finished.
			String rewardName = placement.getRewardName();
            int rewardAmount = placement.getRewardAmount();
            Log.d(TAG, "onRewardedVideoAdRewarded: rewardName=" + rewardName + ", rewardAmount=" + rewardAmount);
            ZenSDK.AsyncRunOnGLThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoFinished();
                }
            });
		}
	};
	
	/**
	 * Stores itself as the static instance; a second construction throws, so only one instance can
	 * exist for the process.
	 */
	public SupersonicRewardedVideo() throws Exception{
		Log.d(TAG, "SupersonicRewardedVideo is created");
		if (s_instance != null) {
			throw new Exception("Initialize SupersonicRewardedVideo more than once");
		}
		
		s_instance = this;
	}

	/**
	 * Requires onCreate to have run first, since the mediation agent is created there.
	 */
	public boolean isRewardedVideoReady() {
		return mMediationAgent.isRewardedVideoAvailable();
	}

	public void showRewardedVideo() {
		// Showing does nothing when no video is available, so callers get no callback in that
		// case.
		if (mMediationAgent.isRewardedVideoAvailable()) {
			mMediationAgent.showRewardedVideo();
		}
	}

	/**
	 * Only stores the config and activity; the agent is not created until onCreate.
	 */
	@Override
	public void init(ZenRewardedVideoAdapterConfig config, Activity activity) {
		mActivity = activity;
		mConfig = config;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The device's ANDROID_ID is passed as the user id when the rewarded video is initialised.
		String userId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

		mMediationAgent = SupersonicFactory.getInstance();
		mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);
		mMediationAgent.initRewardedVideo(mActivity, mConfig.appKey, userId);
	}

	@Override
	public void onDestory() {
	}

	@Override
	public void onResume() {
		// Lifecycle calls can come before onCreate created the agent, hence the null checks.
		if (mMediationAgent != null) {
			mMediationAgent.onResume(mActivity);
		}
	}

	@Override
	public void onPause() {
		if (mMediationAgent != null) {
			mMediationAgent.onPause(mActivity);
		}
	}

	// //////////////////////////////////////////////
	// Static Native functions
	// //////////////////////////////////////////////

	// c++ callback functions
	private static native void OnRewardedVideoBegin();

	private static native void OnRewardedVideoEnd();

	private static native void OnRewardedVideoFinished();

	// API for native C++
	public static boolean Native_IsRewardedVideoReady() {
		// Returns false rather than failing when no adapter has been constructed.
		return (s_instance == null) ? false : s_instance.isRewardedVideoReady();
	}

	public static void Native_showRewardedVideo() {
		if (s_instance != null) {
			s_instance.showRewardedVideo();
		}
	}
}
