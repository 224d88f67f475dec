/*
 * Implements SNSManager on the PPYSocial library. Only initSocial, openLeaderBoard and setScore
 * call into it; the other methods do nothing. initSocial sets up the library with a fixed
 * configuration, so it should run before the leaderboard and score calls.
 */
package com.lanbeno.sns;

import android.content.Context;

import com.papaya.social.PPYSNSRegion;
import com.papaya.social.PPYSocial;

public class PapayaManager implements SNSManager {

	@Override
	public void openDashBoard(Context context) {

	}

	@Override
	public void openLeaderBoard(Context context, String leaderBoardId) {
		PPYSocial.showLeaderboard(context, leaderBoardId, true);
	}

	@Override
	public void setScore(Context context, String leaderBoardId,
			String showScore, long score, String blob) {
		// Only the numeric score and leaderboard id are passed on; showScore and blob are dropped,
		// and a long outside the int range wraps when cast.
		PPYSocial.setScore(context, (int) score, leaderBoardId);
	}

	@Override
	public void unlockAchievement(String achievementId) {

	}

	@Override
	public void progressAchievement(String achievementId, float progress) {

	}

	@Override
	public void buyItem(String id, int count) {

	}

	@Override
	public void openGameBox() {

	}

	@Override
	public void editMyProfile() {

	}

	@Override
	public void openDiscussion() {

	}

	@Override
	public void initSocial(Context context) {
		// Configuration: a single API key, no China key, the GLOBAL region and "auto" as the
		// preferred language.
		PPYSocial.initWithConfig(context, new PPYSocial.Config() {

			@Override
			public String getApiKey() {
				return "YOUR_PAPAYA_API_KEY";
			}

			@Override
			public String getChinaApiKey() {
				return null;
			}

			@Override
			public PPYSNSRegion getSNSRegion() {
				return PPYSNSRegion.GLOBAL;
			}

			@Override
			public String getPreferredLanguage() {
				return "auto";
			}

		});
	}

}
