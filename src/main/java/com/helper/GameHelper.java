/*
 * Static bridge for the Unity player: launches Android share choosers for text or an image file on
 * the UI thread, forwards leaderboard calls to GGHelper, and reports ad banner sizes rescaled to a
 * 1080-pixel-wide reference screen. Banner sizes are computed once from the current activity's
 * display metrics and then cached in static fields.
 */
package com.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.helper.LDB.GGHelper;
import com.unity3d.player.UnityPlayer;
import com.vungle.warren.R;

import java.io.File;

public class GameHelper {

	/**
	 * A cached value of 0 means not yet computed, so a computed size of 0 would be recalculated on
	 * every call.
	 */
	private static int mWBanner = 0;
	private static int mHBanner = 0;
	/**
	 * The intent is built on the calling thread and captured as final so the UI-thread runnable
	 * can launch it; the subject is the app_name string resource.
	 */
	public static void ShareText(final String mLinkText)
	{
		final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				UnityPlayer.currentActivity.getResources().getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT,mLinkText);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				UnityPlayer.currentActivity.startActivity(Intent.createChooser(sharingIntent, "Share link using"));
			}
		});

	}
	/**
	 * Wraps mPath in a file URI without checking that the file exists, then launches the chooser
	 * on the UI thread as ShareText does.
	 */
	public static void ShareFBImage(String mPath,String mCaption,String title)
	{
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_SUBJECT,title);
		share.putExtra(Intent.EXTRA_TEXT,mCaption);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				UnityPlayer.currentActivity.startActivity(Intent.createChooser(share, "Share Score!"));
			}
		});
	}

	// No-op on Android.
	public static void authenLeaderboard(final String mLeaderBoard){
	}
	/**
	 * GGHelper.showLeaderBoard ignores this empty argument and opens the leaderboard id last
	 * stored by submitScore.
	 */
	public static void ShowLeaderboard(){
		GGHelper.showLeaderBoard("");
	}

	public static void SubmitScore(int mScore,String mLeaderboard)
	{
		GGHelper.submitScore(mScore,mLeaderboard);
	}


	
	/**
	 * Takes the larger of the two ad libraries' banner widths, each rescaled from device pixels to
	 * a 1080-pixel-wide screen and rounded up. Example: a 640-pixel banner on a 1440-pixel screen
	 * gives ceil(640*1080/1440) = 480.
	 */
	public static int GetWithBanner()
	{
		if(mWBanner != 0)
			return mWBanner;

		Activity act = UnityPlayer.currentActivity;

		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 act.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 int screenWidth = displaymetrics.widthPixels;
		 int admobWidth = (int)Math.ceil((AdSize.BANNER.getWidthInPixels(act)*1080f)/screenWidth );
		 int fbWidth = (int)Math.ceil((com.facebook.ads.AdSize.BANNER_HEIGHT_50.getWidth()*1080f) / screenWidth );

		 if(fbWidth > admobWidth)
			 mWBanner = fbWidth;
		 else mWBanner = admobWidth;
		return mWBanner;
	}
	
	/**
	 * Same scaling as GetWithBanner, also dividing by screen width, so height and width share the
	 * same 1080-wide reference.
	 */
	public static int GetHeighBanner()
	{
		if(mHBanner != 0)
		{
			return mHBanner;
		}
		Activity act = UnityPlayer.currentActivity;
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 act.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 int screenWidth = displaymetrics.widthPixels;
		 int admobHeight = (int)Math.ceil((AdSize.BANNER.getHeightInPixels(act)*1080f)/screenWidth);
		 int fbHeight = (int)Math.ceil((com.facebook.ads.AdSize.BANNER_HEIGHT_50.getHeight()*1080f)/screenWidth);

		if(fbHeight > admobHeight)
			mHBanner = fbHeight;
		else 
			mHBanner = admobHeight;
		
		 return mHBanner;	
	}
	
	public static String GetDeviceTestAdmob()
	{
		return "";
	}
	public static String GetDeviceTestFb() {
		return "";
	}
	
}
