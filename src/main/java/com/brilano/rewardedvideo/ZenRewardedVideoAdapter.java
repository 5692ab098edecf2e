package com.brilano.rewardedvideo;

import android.app.Activity;
import android.os.Bundle;

/** A rewarded video adapter: the host calls init, then forwards its activity's lifecycle. */
public interface ZenRewardedVideoAdapter {
	/**
	 * Called before onCreate, and again by each new host activity.
	 */
	void init(ZenRewardedVideoAdapterConfig config, Activity activity);

	void onCreate(Bundle savedInstanceState);

	void onDestory();

	void onResume();

	void onPause();
}
