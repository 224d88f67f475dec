package com.ixrovo.purchase;

import android.content.Context;

/**
 * Backend contract for buying with points. initial is expected to run before the other calls.
 */
public interface PurchaseManager {

	public void getBalance(Context context) throws Exception;

	public void consume(Context context, float money) throws Exception;

	public void initial(Context context, PurchaseListener pListener, String gameId, String gameKey)
			throws Exception;

	public void onDestroyed();

	public void showOfferWall(Context context) throws Exception;

}
