/*
 * Plays the Unity game's part on one GameActivity and prints what each call gave, without
 * asserting. It prints each chooser's title with the shared intent's type and extras, the banner
 * size, the scores kept per leaderboard, the leaderboard request and the login reported to
 * onLogin. The screen is pinned to w360dp-xhdpi, so the banner size printed matches the size in
 * GameHelperTest.
 */
package com.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.helper.LDB.GGHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

// The start: plays the Unity game's part on its activity and prints what each call gave.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-xhdpi")
public class UnityHostExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(GameActivity.class);
		ShadowActivity screen = shadowOf(activity);
		// A player signed in before any call lets every stub connect succeed without a sign-in
		// screen.
		Auth.GoogleSignInApi.signedInPlayer = new GoogleSignInAccount("player-7", "ann@example.com", "Ann");

		GameHelper.ShareText("https://example.com/game");
		// Each share starts one chooser, which is read off in the order it was started.
		print(screen.getNextStartedActivity());
		GameHelper.ShareFBImage("/sdcard/score.png", "I scored 1200!", "My score");
		print(screen.getNextStartedActivity());
		System.out.println("banner: " + GameHelper.GetWithBanner() + " x " + GameHelper.GetHeighBanner());
		GameHelper.SubmitScore(1200, "high-scores");
		GameHelper.SubmitScore(1500, "high-scores");
		// Both scores appear under high-scores, in the order sent.
		System.out.println("scores: " + Games.Leaderboards.scores);
		GameHelper.ShowLeaderboard();
		ShadowActivity.IntentForResult shown = screen.getNextStartedActivityForResult();
		System.out.println("leaderboard, for result " + shown.requestCode + ": " + shown.intent.getExtras());
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity);
		System.out.println("onLogin: " + ShadowGGHelper.login);
	}

	private static void print(Intent chooser) {
		// The chooser wraps the real share intent under EXTRA_INTENT; its title is read from the
		// chooser itself.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) + ": " + sent.getType() + " " + sent.getExtras());
	}
}
