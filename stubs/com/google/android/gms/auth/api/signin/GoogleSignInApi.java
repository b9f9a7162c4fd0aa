// Stand-in for Google's sign-in: signedInPlayer is the device's player (null: none), set as a player would.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

public class GoogleSignInApi {
	public GoogleSignInAccount signedInPlayer;

	public Intent getSignInIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
	}

	/**
	 * Reads nothing from data, unlike Play services.
	 */
	public GoogleSignInResult getSignInResultFromIntent(Intent data) {
		return new GoogleSignInResult(data == null ? null : signedInPlayer);
	}

	public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
		return new OptionalPendingResult<>(new GoogleSignInResult(signedInPlayer));
	}
}
