/*
 * Forwards setup, point spending and the offer wall to its PurchaseManager backend. Each call
 * passes its context and arguments through unchanged, and any Exception the backend throws reaches
 * the caller.
 */
package com.ixrovo.purchase;

import android.content.Context;

/**
 * Wraps a PurchaseManager. The backend is always DianjinManager, fixed in the constructor.
 */
public class GamePurchaseManager {

	private PurchaseManager purchase;

	public GamePurchaseManager() {
		this.purchase = new DianjinManager();
	}

	public void initial(Context context, PurchaseListener pListener, String gameId, String gameKey)
			throws Exception {
		purchase.initial(context, pListener, gameId, gameKey);
	}

	public void consume(Context context, float price) throws Exception {
		purchase.consume(context, price);
	}

	public void showOfferWall(Context context) throws Exception {
		purchase.showOfferWall(context);
	}

}
