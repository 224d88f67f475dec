package com.ixrovo.purchase;

/**
 * Receives the results of a PurchaseManager's calls.
 */
public interface PurchaseListener {

	public void showDialog(String title, String message);

	public void onDownloadComplete(int responseCode, Float money);

	public void onGetBalanceComplete(int responseCode, Float t);

	public void onConsumeComplete(int responseCode, Integer t);

}
