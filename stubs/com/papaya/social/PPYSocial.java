// Stand-in for the Papaya social SDK, a sign-in and leaderboard service that is not rebuilt here:
// it keeps the config, records scores per leaderboard in memory and shows a board in a dialog.
package com.papaya.social;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PPYSocial {

	public interface Config {
		String getApiKey();

		String getChinaApiKey();

		PPYSNSRegion getSNSRegion();

		String getPreferredLanguage();
	}

	private static Config config;
	private static final Map<String, List<Integer>> boards = new HashMap<String, List<Integer>>();

	public static void initWithConfig(Context context, Config c) {
		config = c;
	}

	public static void setScore(Context context, int score, String leaderboardId) {
		List<Integer> board = boards.get(leaderboardId);
		if (board == null) {
			board = new ArrayList<Integer>();
			boards.put(leaderboardId, board);
		}
		board.add(score);
	}

	public static void showLeaderboard(Context context, String leaderboardId, boolean unused) {
		List<Integer> board = new ArrayList<Integer>();
		if (boards.containsKey(leaderboardId)) {
			board.addAll(boards.get(leaderboardId));
		}
		Collections.sort(board, Collections.reverseOrder());
		StringBuilder text = new StringBuilder();
		for (int score : board) {
			text.append(score).append('\n');
		}
		new AlertDialog.Builder(context).setTitle(leaderboardId).setMessage(text.toString().trim()).show();
	}
}
