// Stand-in for Play services' client: connects, at once, only while a player is signed in.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context) {
		}

		/**
		 * The API is ignored in this stub, unlike Play services, where a client can use only the
		 * APIs added to it.
		 */
		public Builder addApi(Api api) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.failedListener = listener;
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	private ConnectionCallbacks callbacks;
	private OnConnectionFailedListener failedListener;
	private boolean connected;

	public void connect() {
		connected = Auth.GoogleSignInApi.signedInPlayer != null;
		if (connected)
			callbacks.onConnected(null);
		else
			failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
	}

	public boolean isConnected() {
		return connected;
	}
}
