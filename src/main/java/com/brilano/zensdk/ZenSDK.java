package com.brilano.zensdk;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/** Runs the SDK's work on the UI and GL threads of the activity and GL view given at start. */
public class ZenSDK {
	private static Activity sActivity;
	private static GLSurfaceView sGLView;

	/**
	 * Must run before either Async method, which would otherwise throw NullPointerException; a
	 * later call replaces both.
	 */
	public static void init(Activity activity, GLSurfaceView glView) {
		sActivity = activity;
		sGLView = glView;
	}

	public static void AsyncRunOnUiThread(Runnable runnable) {
		sActivity.runOnUiThread(runnable);
	}

	public static void AsyncRunOnGLThread(Runnable runnable) {
		sGLView.queueEvent(runnable);
	}
}
