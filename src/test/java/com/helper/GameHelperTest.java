/*
 * Robolectric tests that drive GameHelper's static calls and GGHelper's login on a GameActivity,
 * against the stub Play services and the ShadowGGHelper that records onLogin. Before each test,
 * all static state the tests touch is put back: the cached banner sizes, the GGHelper singleton,
 * the stub's leaderboard scores, the recorded login and the signed-in player. Results therefore
 * don't carry from one test to the next. Sign-in outcomes are steered through the stub's
 * signedInPlayer.
 */
package com.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.helper.LDB.GGHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
	private final GoogleSignInAccount player = new GoogleSignInAccount("p1", "p1@example.com", "Pat");
	private Activity activity;

	@Before
	public void start() throws Exception {
		// The banner test shows a size, once read, is kept; without zeroing these, a size from an
		// earlier test would leak in.
		reset(GameHelper.class, "mWBanner", 0);
		reset(GameHelper.class, "mHBanner", 0);
		reset(GGHelper.class, "mInstance", null);
		Auth.GoogleSignInApi.signedInPlayer = player;
		Games.Leaderboards.scores.clear();
		ShadowGGHelper.login = null;
		// setupActivity runs onCreate, so the stub UnityPlayerActivity makes this activity
		// UnityPlayer.currentActivity.
		activity = Robolectric.setupActivity(GameActivity.class);
	}

	/**
	 * Writes a static field, private or not, by reflection; the null target is what makes it
	 * static-only.
	 */
	private static void reset(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * Takes the next started activity as a chooser, checks its title, and returns the intent it
	 * wraps under EXTRA_INTENT.
	 */
	private Intent sharedBy(String chooserTitle) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(chooserTitle, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void shareTextSendsTheLinkUnderTheAppName() {
		GameHelper.ShareText("https://example.com/1");
		Intent sent = sharedBy("Share link using");
		assertEquals("text/plain", sent.getType());
		assertEquals("Game Helper", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://example.com/1", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareImageSendsTheFileWithCaptionAndTitle() {
		GameHelper.ShareFBImage("/sdcard/s.png", "caption", "title");
		Intent sent = sharedBy("Share Score!");
		assertEquals("image/*", sent.getType());
		assertEquals("title", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("caption", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("file:///sdcard/s.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	@Config(qualifiers = "w360dp-xhdpi")
	public void bannerIsTheAdMobSlotOnA1080WideScreenAndCached() {
		assertEquals(960, GameHelper.GetWithBanner());
		assertEquals(150, GameHelper.GetHeighBanner());
		// Changing the screen after the first read must not change the answer, because the sizes
		// are cached.
		RuntimeEnvironment.setQualifiers("ldpi");
		assertEquals(960, GameHelper.GetWithBanner());
		assertEquals(150, GameHelper.GetHeighBanner());
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void bannerTakesTheFacebookHeightWhenItIsTaller() {
		assertEquals(225, GameHelper.GetHeighBanner());
	}

	@Test
	public void firstScoreIsSubmittedOnSignInAndLaterOnesAtOnce() {
		// With a player signed in, the stub client connects at once, so both scores are recorded,
		// in order.
		GameHelper.SubmitScore(10, "board");
		GameHelper.SubmitScore(20, "board");
		assertEquals(List.of(10L, 20L), Games.Leaderboards.scores.get("board"));
	}

	@Test
	public void showLeaderboardStartsItForResult() {
		GameHelper.ShowLeaderboard();
		ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5007, shown.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", shown.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void loginReportsTheAccount() {
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity);
		// The shadow joins type, userID, idToken, userMail and userName with commas; the empty
		// third field shows idToken came as an empty string, not null, which would print as null.
		assertEquals("1,p1,,p1@example.com,Pat", ShadowGGHelper.login);
	}

	private ShadowActivity.IntentForResult signInScreen() {
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9001, signIn.requestCode);
		return signIn;
	}

	@Test
	public void signInScreenLetsThePendingScoreThrough() {
		// With no player, the stub's connect fails with SIGN_IN_REQUIRED, so the score's
		// submission opens the sign-in screen instead.
		Auth.GoogleSignInApi.signedInPlayer = null;
		GameHelper.SubmitScore(30, "board");
		ShadowActivity.IntentForResult signIn = signInScreen();
		Auth.GoogleSignInApi.signedInPlayer = player;
		// The player is set before the result arrives, so the reconnect that RESULT_OK triggers
		// succeeds and lets the pending score through.
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
		assertEquals(List.of(30L), Games.Leaderboards.scores.get("board"));
	}

	@Test
	public void cancelledSignInReportsAFailedLogin() {
		Auth.GoogleSignInApi.signedInPlayer = null;
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity);
		shadowOf(activity).receiveResult(signInScreen().intent, Activity.RESULT_CANCELED, null);
		// A cancelled screen gives type 0 and all four strings empty.
		assertEquals("0,,,,", ShadowGGHelper.login);
	}
}
