/*
 * Checks that AD_CACHE_STRATEGY.valueOf(int) maps each ordinal back to its constant, and maps an
 * unknown value, here 99, to ASYNC_WITH_CONFIG.
 */
package com.brilano.types;

import static org.junit.Assert.assertEquals;

import com.brilano.example.ExampleHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AD_CACHE_STRATEGYTest {
	@Test
	public void nativeValuesMapToTheirConstantsAndUnknownOnesToAsyncWithConfig() {
		// Builds a host before the checks; its class loads the native engine library.
		Robolectric.buildActivity(ExampleHostActivity.class).setup();

		for (AD_CACHE_STRATEGY strategy : AD_CACHE_STRATEGY.values()) {
			assertEquals(strategy, AD_CACHE_STRATEGY.valueOf(strategy.ordinal()));
		}
		assertEquals(AD_CACHE_STRATEGY.AD_CACHE_STRATEGY_ASYNC_WITH_CONFIG, AD_CACHE_STRATEGY.valueOf(99));
	}
}
