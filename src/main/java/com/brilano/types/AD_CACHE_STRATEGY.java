/*
 * Maps integer codes used by native code to cache strategy constants. Each constant takes its code
 * from a native getter while the enum class initializes, so the native library must already be
 * loaded when the enum is first used. valueOf(int) looks codes up in a map built on first call.
 */
package com.brilano.types;

import java.util.HashMap;
import java.util.Map;

public enum AD_CACHE_STRATEGY {
	AD_CACHE_STRATEGY_SYNC (getValueOfAdCacheStrategySync()),
	AD_CACHE_STRATEGY_ASYNC (getValueOfAdCacheStrategyAsync()),
	AD_CACHE_STRATEGY_SYNC_UNTIL_ALL_DONE (getValueOfAdCacheStrategySyncUntilAllDone()),
	AD_CACHE_STRATEGY_ASYNC_ONCE_AS_WHOLE (getValueOfAdCacheStrategyAsyncOnceAsWhole()),
    AD_CACHE_STRATEGY_ASYNC_WITH_CONFIG (getValueOfAdCacheStrategyAsyncWithConfig()),
	AD_CACHE_STRATEGY_SYNC_ONCE_ROUND(getValueOfAdCacheStrategySyncOnceRound()),
	;

	/**
	 * Returned for any code that matches no constant.
	 */
	private static final AD_CACHE_STRATEGY DEFAULT_STRATEGY = AD_CACHE_STRATEGY.AD_CACHE_STRATEGY_ASYNC_WITH_CONFIG;

	private int m_value = 0;
	private AD_CACHE_STRATEGY(int value) {
		m_value = value;
	}

	private static Map<Integer, AD_CACHE_STRATEGY> m_data = null;
	public static AD_CACHE_STRATEGY valueOf(int key) {
		// If two getters return the same value, the constant declared later replaces the earlier
		// one in the map.
		if (m_data == null) {
			m_data = new HashMap<Integer, AD_CACHE_STRATEGY>();
			for (AD_CACHE_STRATEGY codeObject : AD_CACHE_STRATEGY.values()) {
				m_data.put(codeObject.m_value, codeObject);
			}
		}
		if (m_data.containsKey(key)) {
			return m_data.get(key);
		} else {
			// For example, a code that no getter returned yields ASYNC_WITH_CONFIG rather than
			// null or an exception.
			return DEFAULT_STRATEGY;
		}

	}
	
	
	
	
	//C interfaces for enum, we don't want to handcraft these enum in 2 places
	
	private static native int getValueOfAdCacheStrategySync();
	private static native int getValueOfAdCacheStrategyAsync();
	private static native int getValueOfAdCacheStrategySyncUntilAllDone();
	private static native int getValueOfAdCacheStrategyAsyncOnceAsWhole();
	private static native int getValueOfAdCacheStrategyAsyncWithConfig();
	private static native int getValueOfAdCacheStrategySyncOnceRound();
}
