package com.helper;

import com.helper.LDB.GGHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the game's native side: keeps the values that GGHelper.onLogin was called with.
@Implements(GGHelper.class)
public class ShadowGGHelper {
	public static String login;

	@Implementation
	protected void onLogin(int type, String userID, String idToken, String userMail, String userName) {
		// Concatenation writes a null as null, so an empty field means an empty string was passed.
		login = type + "," + userID + "," + idToken + "," + userMail + "," + userName;
	}
}
