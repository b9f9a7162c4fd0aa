// Stand-in for Play games leaderboards: keeps the scores sent to each leaderboard.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboards {
	public final Map<String, List<Long>> scores = new HashMap<>();

	/**
	 * apiClient is ignored here; Play games services require it to be connected.
	 */
	public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		scores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
	}

	public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}
}
