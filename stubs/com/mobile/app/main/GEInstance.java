// Stand-in for the Dianjin offer-wall SDK, a billing service that is not rebuilt here: the points
// balance starts at 0 and only addScore changes it; the offer wall offers nothing.
package com.mobile.app.main;

import android.content.Context;
import android.widget.Toast;

public class GEInstance {

	private static final GEInstance instance = new GEInstance();

	private Context context;
	private boolean openIntegralWall;
	private boolean scoreRemind;
	private String scoreUnit;
	private int score;

	public static GEInstance getInstance() {
		return instance;
	}

	public void initialize(Context context, String gameId, String channel) {
		this.context = context;
	}

	public void setOpenIntegralWall(boolean open) {
		openIntegralWall = open;
	}

	public void setScoreRemind(boolean remind) {
		scoreRemind = remind;
	}

	public void setSocreUnit(String unit) {
		scoreUnit = unit;
	}

	public int getScore() {
		return score;
	}

	public void addScore(int amount) {
		score += amount;
	}

	public void finalize(Context context) {
		this.context = null;
	}

	public void loadListAd() {
		Toast.makeText(context, "No offers are available here", Toast.LENGTH_SHORT).show();
	}
}
