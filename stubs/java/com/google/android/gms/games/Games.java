// Stand-in for Google Play Games: each leaderboard keeps the player's best score, and its screen's
// Intent carries the leaderboard's id and that score.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "games";

	public static final class Leaderboards {
		public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
		public static final String EXTRA_SCORE = "score";

		private static final Map<String, Long> sBestScores = new HashMap<String, Long>();

		/**
		 * Ignores the client, so a score is kept even when it is not connected; Play Games needs a
		 * connected client for this call.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			sBestScores.merge(leaderboardId, score, Math::max);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			if (!client.isConnected()) {
				throw new IllegalStateException("not connected");
			}
			Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
			intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
			if (sBestScores.containsKey(leaderboardId)) {
				intent.putExtra(EXTRA_SCORE, sBestScores.get(leaderboardId).longValue());
			}
			return intent;
		}
	}
}
