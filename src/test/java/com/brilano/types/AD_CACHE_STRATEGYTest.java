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
		Robolectric.buildActivity(ExampleHostActivity.class).setup();

		AD_CACHE_STRATEGY[] declared = AD_CACHE_STRATEGY.values();
		for (int nativeValue = 0; nativeValue < declared.length; nativeValue++) {
			assertEquals(declared[nativeValue], AD_CACHE_STRATEGY.valueOf(nativeValue));
		}
		assertEquals(AD_CACHE_STRATEGY.AD_CACHE_STRATEGY_ASYNC_WITH_CONFIG, AD_CACHE_STRATEGY.valueOf(99));
	}
}
