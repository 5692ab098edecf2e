/*
 * Settings handed to a rewarded video adapter's init: an app key.
 */
package com.brilano.rewardedvideo;

public class ZenRewardedVideoAdapterConfig {
	public String appKey;
}
