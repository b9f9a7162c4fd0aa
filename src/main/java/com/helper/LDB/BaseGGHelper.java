/*
 * Builds a Play services client for one activity and runs sign-in through it.
 * beginUserInitiatedSignIn connects. A SIGN_IN_REQUIRED failure opens the Google sign-in screen
 * for request code RC_SIGN_IN. The answer, passed in through onActivityResult, either reconnects
 * or is reported to the listener as a failure. init must run first, since the other methods use
 * the client, listener and activity it stores.
 */
package com.helper.LDB;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

// Holds the Play services client and runs the sign-in flow for GGHelper.
public class BaseGGHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInSucceeded();
		void onSignInFailed();
	}

	public static final int CLIENT_GAMES = 1;
	protected static final int RC_SIGN_IN = 9001;

	protected Activity mActivity;
	protected GoogleApiClient mGoogleApiClient;
	protected boolean mSetupDone;
	private GameHelperListener mListener;
	// A failure after the sign-in screen is reported, not shown again.
	private boolean mSignInScreenShown;

	public void init(Activity activity, int clients, GameHelperListener listener) {
		mActivity = activity;
		mListener = listener;
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this);
		// clients is a bit mask: 3 or 1 adds the Games API, 2 does not.
		if ((clients & CLIENT_GAMES) != 0)
			builder.addApi(Games.API);
		mGoogleApiClient = builder.build();
		mSetupDone = true;
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		// Clearing the flag lets this new attempt show the sign-in screen once more.
		mSignInScreenShown = false;
		mGoogleApiClient.connect();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_SIGN_IN)
			return;
		// On RESULT_OK the retried connection reaches the listener through onConnected or
		// onConnectionFailed; the flag is still set then, so a second failure is reported rather
		// than shown.
		if (responseCode == Activity.RESULT_OK)
			mGoogleApiClient.connect();
		else
			mListener.onSignInFailed();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// The screen opens at most once per attempt, and only for SIGN_IN_REQUIRED; any other
		// error is reported at once.
		if (mSignInScreenShown || result.getErrorCode() != ConnectionResult.SIGN_IN_REQUIRED) {
			mListener.onSignInFailed();
			return;
		}
		mSignInScreenShown = true;
		mActivity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
	}
}
