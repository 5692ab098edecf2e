/*
 * Hosts a game with a GL view whose renderer draws nothing, and wires the SDK, the game service
 * and one rewarded video adapter to it. onCreate must run first. It gives ZenSDK the activity and
 * view, so later posts to the UI and GL threads have targets. It then initializes the game service
 * and inits the adapter before passing onCreate on to it. Later lifecycle calls reach the adapter
 * through the static field, and activity results go only to the game service.
 */
package com.brilano.example;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.brilano.gameservice.ZenGameService;
import com.brilano.rewardedvideo.SupersonicRewardedVideo;
import com.brilano.rewardedvideo.ZenRewardedVideoAdapterConfig;
import com.brilano.zensdk.ZenSDK;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** A game's activity, with its native engine and GL view. */
public class ExampleHostActivity extends Activity {
	static {
		// Runs once, when the class is initialized, so the engine's native library is loaded
		// before any activity of this class is made.
		System.loadLibrary("zenengine");
	}

	/**
	 * Static, so it outlives one activity: a second host reuses the adapter made by the first and
	 * inits it again.
	 */
	private static SupersonicRewardedVideo sRewardedVideo;

	public GLSurfaceView mGLView;

	/** The process's one rewarded video adapter, made on first use. */
	public static SupersonicRewardedVideo rewardedVideo() throws Exception {
		if (sRewardedVideo == null) {
			sRewardedVideo = new SupersonicRewardedVideo();
		}
		return sRewardedVideo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			@Override
			public void onDrawFrame(GL10 gl) {
			}
		});
		setContentView(mGLView);
		ZenSDK.init(this, mGLView);
		ZenGameService.getInstance().initialize(this, this);

		ZenRewardedVideoAdapterConfig config = new ZenRewardedVideoAdapterConfig();
		config.appKey = "example-app-key";
		try {
			// The checked Exception from rewardedVideo() is wrapped, so a failed adapter init
			// makes onCreate throw.
			rewardedVideo().init(config, this);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// rewardedVideo() above has just set the field.
		sRewardedVideo.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sRewardedVideo.onResume();
	}

	@Override
	protected void onPause() {
		// The adapter is paused before the activity, and at 138 destroyed before it, the reverse
		// of resume's order.
		sRewardedVideo.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		sRewardedVideo.onDestory();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ZenGameService.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
