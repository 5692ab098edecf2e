// Stand-in for Supersonic mediation's error.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
	private final int mErrorCode;
	private final String mErrorMessage;

	public SupersonicError(int errorCode, String errorMessage) {
		mErrorCode = errorCode;
		mErrorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return mErrorCode + ": " + mErrorMessage;
	}
}
