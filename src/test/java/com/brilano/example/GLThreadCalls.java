package com.brilano.example;

import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import com.brilano.zenengine.EngineCalls;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GLThreadCalls {
	/** Waits for the GL thread's queue, then takes the engine's calls, "@GL" for that thread. */
	public static String take(GLSurfaceView glView) throws InterruptedException {
		String[] glThread = new String[1];
		CountDownLatch done = new CountDownLatch(1);
		// The GL queue runs in order, so once this marker has run, every event queued earlier has
		// finished.
		glView.queueEvent(() -> {
			glThread[0] = Thread.currentThread().getName();
			done.countDown();
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Thread names vary, so the GL thread's becomes "@GL"; calls from any other thread keep
		// their own name.
		return EngineCalls.takeCalls().replace("@" + glThread[0] + "\n", "@GL\n");
	}
}
