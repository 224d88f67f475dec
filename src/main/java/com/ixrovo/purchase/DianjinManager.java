/*
 * Charges in-game purchases against the score balance of the GEInstance singleton and reports each
 * result to a PurchaseListener. initial must run first, because it stores the listener and context
 * and sets up the singleton that every other method uses; consume then deducts the price or
 * reports code 6001, and onDestroyed tears the singleton down with the stored context.
 */
package com.ixrovo.purchase;

import android.content.Context;

import com.mobile.app.main.GEInstance;

public class DianjinManager implements PurchaseManager {

	private PurchaseListener purchaseListener;
	private Context context;
	private GEInstance geInstance;

	@Override
	public void getBalance(Context context) throws Exception {
	}

	@Override
	public void consume(Context context, float money) throws Exception {
		try {
			if (geInstance.getScore() >= money) {
				// The balance check compares against the full float price, but the cast truncates
				// the amount deducted, so a price of 100.9 removes 100 points.
				geInstance.addScore(-(int) money);
				purchaseListener.onConsumeComplete(0, 0);
			} else {
				// not enough score to pay the price
				purchaseListener.onConsumeComplete(6001, 0);
			}
		} catch (Exception e) {
			// An exception here is only printed, so the listener gets no onConsumeComplete call
			// for this purchase.
			System.out.println("abc: " + e.toString());
		}

	}

	@Override
	public void initial(final Context context, PurchaseListener pListener, String gameId, String gameKey)
			throws Exception {
		purchaseListener = pListener;
		this.context = context;
		geInstance = GEInstance.getInstance();
		geInstance.initialize(context, gameId, "mumayi");
		geInstance.setOpenIntegralWall(true);
		geInstance.setScoreRemind(true);
		geInstance.setSocreUnit("宝石");
	}

	@Override
	public void onDestroyed() {
		geInstance.finalize(context);
	}

	@Override
	public void showOfferWall(Context context) throws Exception {
		geInstance.loadListAd();
	}

}
