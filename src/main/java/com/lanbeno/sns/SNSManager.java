/*
 * Social-platform operations used through GameSNSManager. Only openDashBoard, openLeaderBoard,
 * setScore and initSocial take a Context; the achievement, item, game box, profile and discussion
 * methods take none.
 */
package com.lanbeno.sns;

import android.content.Context;

public interface SNSManager {

	public void openDashBoard(Context context);

	public void openLeaderBoard(Context context, String leaderBoardId);

	/**
	 * showScore is display text and blob extra data; an implementation may ignore either.
	 */
	public void setScore(Context context, String leaderBoardId,
			String showScore, long score, String blob);

	public void unlockAchievement(String achievementId);

	public void progressAchievement(String achievementId, float progress);

	public void buyItem(String id, int count);

	public void openGameBox();

	public void editMyProfile();

	public void openDiscussion();

	public void initSocial(Context context);

}
