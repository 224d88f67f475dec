/*
 * Forwards each call to an SNSManager that the constructor fixes as a PapayaManager. It passes the
 * stored context to the four methods whose interface signature takes one, so callers give a
 * context only once, at construction.
 */
package com.lanbeno.sns;

import android.content.Context;

public class GameSNSManager {

	private SNSManager sns;
	private Context context;

	public GameSNSManager(Context context) {
		this.context = context;
		// Fixed choice of back end; changing the platform means changing this line.
		this.sns = new PapayaManager();
	}
	
	public void openDashboard() {
		sns.openDashBoard(context);
	}

	public void openLeaderBoard(String leaderBoardId) {
		sns.openLeaderBoard(context, leaderBoardId);
	}

	public void setScore(String leaderBoardId, String showScore,
			long score, String blob) {
		sns.setScore(context, leaderBoardId, showScore, score, blob);
	}

	public void unlockAchievement(String achievementId) {
		sns.unlockAchievement(achievementId);
	}

	public void progressAchievement(String achievementId, float progress) {
		sns.progressAchievement(achievementId, progress);
	}

	public void buyItem(String id, int count) {
		sns.buyItem(id, count);
	}

	public void openGameBox() {
		sns.openGameBox();
	}

	public void editMyProfile() {
		sns.editMyProfile();
	}

	public void openDiscussion() {
		sns.openDiscussion();
	}

	public void initSocial() {
		sns.initSocial(context);
	}

}
