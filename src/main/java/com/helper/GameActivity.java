package com.helper;

import android.content.Intent;

import com.helper.LDB.GGHelper;
import com.unity3d.player.UnityPlayerActivity;

// The game's activity: hands the sign-in screen's answer to GGHelper.
public class GameActivity extends UnityPlayerActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, so the answer from the sign-in screen reaches GGHelper.
		super.onActivityResult(requestCode, resultCode, data);
		GGHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
