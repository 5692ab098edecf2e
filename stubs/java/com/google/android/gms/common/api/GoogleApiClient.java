// Stand-in for Google Play services' GoogleApiClient: connects once the player has signed in, else
// fails, resolvable by the sign-in screen where Play services are.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleApiClient {
	private static boolean sPlayerSignedIn;

	private final Context mContext;
	private ConnectionCallbacks mConnectionCallbacks;
	private OnConnectionFailedListener mConnectionFailedListener;
	private boolean mConnected;

	public interface ConnectionCallbacks {
		void onConnected(Bundle bundle);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	/** Stands for the player's sign-in; only tests call it. */
	public static void setPlayerSignedIn(boolean signedIn) {
		sPlayerSignedIn = signedIn;
	}

	private GoogleApiClient(Context context) {
		mContext = context;
	}

	/**
	 * Calls the listener or callbacks at once, on the calling thread, unlike Play services, whose
	 * connect returns first and reports the result later.
	 */
	public void connect() {
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
			mConnectionFailedListener.onConnectionFailed(new ConnectionResult(null));
		} else if (!sPlayerSignedIn) {
			mConnectionFailedListener.onConnectionFailed(new ConnectionResult(new Intent("com.google.android.gms.games.SIGN_IN")));
		} else {
			mConnected = true;
			mConnectionCallbacks.onConnected(null);
		}
	}

	public boolean isConnected() {
		return mConnected;
	}

	public static class Builder {
		private final GoogleApiClient mClient;

		public Builder(Context context) {
			mClient = new GoogleApiClient(context);
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mClient.mConnectionCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mClient.mConnectionFailedListener = listener;
			return this;
		}

		/**
		 * Ignores its argument, where Play services' Builder adds the API to the client.
		 */
		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return mClient;
		}
	}
}
