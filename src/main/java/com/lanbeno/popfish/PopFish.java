/*
 * Cocos2d-x activity that links the game's native code to social, purchase and notice services on
 * the Java side. onCreate loads the services and builds Handlers and Runnables held in static
 * fields, so it must run before any static entry point such as submitScores or getItems. A
 * purchase goes from getItems through purchaseRunner, which shows a spinner, picks the price and
 * item count and calls gpm.consume. The result comes back through onConsumeComplete, which cancels
 * the spinner, reports to native code and shows a dialog. Static fields carry the score, tier,
 * price and item count between these steps.
 */
package com.lanbeno.popfish;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanbeno.sns.GameSNSManager;
import com.ixrovo.purchase.GamePurchaseManager;
import com.ixrovo.purchase.PurchaseListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PopFish extends Cocos2dxActivity implements PurchaseListener {

    /**
     * Created in onCreate on the thread that runs it, so every runnable posted here runs on that
     * thread.
     */
    private static Handler snsHandler;
    private static Runnable snsScoreRunner;
    private static Runnable leaderBoardRunner;

    private static GamePurchaseManager gpm;
    private static Handler purchaseHandler;
    private static Runnable purchaseRunner;
    private static Runnable wallRunner;

    private static Handler adHandler;
    private static Runnable adShowRunner;
    private static Runnable adHideRunner;

    public static Handler noteHandler;
    /**
     * Counts calls to submitScores; each multiple of five triggers showFullScreenAd.
     */
    public static int adCount = 0;

    /**
     * Read by snsScoreRunner when it runs, so it must hold the score to send at that moment.
     */
    public static int scores;
    private static int getItemIndex = 0;
    /**
     * Set by purchaseRunner from the tier; buyItemCount is what onConsumeComplete credits to
     * native code on success.
     */
    private static int price;
    private static int buyItemCount = 0;

    /**
     * Replaced on each purchase and cancelled by onConsumeComplete, so purchaseRunner must have
     * run before a result arrives.
     */
    private ProgressDialog pDialog;

    /**
     * Used by note as the Toast context; it is null until onCreate runs.
     */
    public static PopFish instance;

    private GameSNSManager snsManager;

    private static SharedPreferences settings;

    static {
        // Loads the native library that implements nativeEarnMoney and nativeEarnMoneyFailed,
        // before any code in the class runs.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        instance = this;

        // 初始化社交平台接口
        snsManager = new GameSNSManager(PopFish.this);
        snsManager.initSocial();

        // 社交平台线程支持
        snsHandler = new Handler();

        // 提交分数
        snsScoreRunner = new Runnable() {
            @Override
            public void run() {
                // Sends the score to one fixed leaderboard, with a display text such as "1200
                // scores" for 1200 and no blob.
                snsManager.setScore("popfishleaderboard1", scores + " scores", scores, null);
            }
        };

        // 打开排行榜
        leaderBoardRunner = new Runnable() {

            @Override
            public void run() {
                snsManager.openLeaderBoard("popfishleaderboard1");
            }
        };

        // 购买平台
        gpm = new GamePurchaseManager();
        try {
            // The activity is both the context and the listener, so results arrive in
            // onConsumeComplete; any exception from initial is ignored and onCreate goes on.
            gpm.initial(PopFish.this, PopFish.this, "YOUR_PURCHASE_APP_KEY",
                    "YOUR_PURCHASE_APP_KEY");
        } catch (Exception e1) {
        }

        // 购买宝石线程
        purchaseHandler = new Handler();

        // 显示购买菊花
        purchaseRunner = new Runnable() {

            @Override
            public void run() {
                try {
                    // Shown before consume is called; only onConsumeComplete cancels it, so an
                    // exception from consume leaves it showing.
                    pDialog = new ProgressDialog(PopFish.this);
                    pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    pDialog.setMessage(getResources().getString(R.string.purchase_waiting));
                    pDialog.show();

                    // Maps the tier to price and item count: 0 is 100 for 10, 1 is 200 for 26, 2
                    // is 500 for 70, 3 is 1000 for 200 and 4 is 2000 for 600. Any other index
                    // falls back to tier 0, so getItems(7) costs 100 for 10.
                    switch (getItemIndex) {
                        case 0:
                            price = 100;
                            buyItemCount = 10;
                            break;
                        case 1:
                            price = 200;
                            buyItemCount = 26;
                            break;
                        case 2:
                            price = 500;
                            buyItemCount = 70;
                            break;
                        case 3:
                            price = 1000;
                            buyItemCount = 200;
                            break;
                        case 4:
                            price = 2000;
                            buyItemCount = 600;
                            break;
                        default:
                            price = 100;
                            buyItemCount = 10;
                            break;
                    }

                    gpm.consume(PopFish.this, price);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 显示可免费获取的广告
        wallRunner = new Runnable() {

            @Override
            public void run() {
                try {
                    gpm.showOfferWall(PopFish.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 广告线程
        adHandler = new Handler();

        // 显示广告条
        adShowRunner = new Runnable() {

            @Override
            public void run() {

            }
        };

        // 隐藏广告条
        adHideRunner = new Runnable() {

            @Override
            public void run() {

            }
        };

        // 提示线程
        noteHandler = new Handler();

        // The first three launches only raise the stored count (0 to 1, 1 to 2, 2 to 3); every
        // later launch reads 3 and calls showFullScreenAd without changing the count.
        settings = getSharedPreferences("popfish", MODE_PRIVATE);
        int launchCount = settings.getInt("launch_count", 0);
        if (launchCount < 3) {
            launchCount++;
            // commit writes synchronously, so the new count is stored before onCreate goes on.
            settings.edit().putInt("launch_count", launchCount).commit();
        } else {
            showFullScreenAd();
        }
    }

    /**
     * Each post sets the static score back to the value it was called with before the runner reads
     * it, so a second call within 50 ms does not replace the first score.
     */
    public static void submitScores(int s) {
        scores = s;
        snsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scores = s;
                snsScoreRunner.run();
            }
        }, 50);
        // For example, the 5th, 10th and 15th calls call showFullScreenAd.
        adCount++;
        System.out.println("adCount: " + adCount);
        if (adCount % 5 == 0) {
            showFullScreenAd();
        }
    }

    public static void openLeaderBoard() {
        // Posts the shared runner, so the leaderboard opens 50 ms later on the snsHandler thread.
        snsHandler.postDelayed(leaderBoardRunner, 50);
    }

    public static void showAd() {
        // A zero delay still queues the runner rather than running it inline.
        adHandler.postDelayed(adShowRunner, 0);
    }

    public static void hideAd() {
        adHandler.postDelayed(adHideRunner, 0);
    }

    public static void showFullScreenAd() {

    }

    /**
     * count is a tier index for purchaseRunner, not a quantity. Each post sets it back before the
     * runner reads it, so a second call within 10 ms does not replace the first tier.
     */
    public static void getItems(int count) {
        getItemIndex = count;
        purchaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getItemIndex = count;
                purchaseRunner.run();
            }
        }, 10);
    }

    public static void note(final String note) {
        // Shows the toast on the noteHandler thread, using the activity instance from onCreate.
        noteHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PopFish.instance, note, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showAlert(String title, String message) {
        ShowAlert s = new ShowAlert();
        s.setMess(title, message);
        // Builds the dialog on the UI thread by handing the Runnable to runOnUiThread.
        runOnUiThread(s);
    }

    @Override
    public void showDialog(String title, String message) {
        ShowDialog s = new ShowDialog();
        s.setMess(title, message);
        runOnUiThread(s);
    }

    @Override
    public void onDownloadComplete(int responseCode, Float money) {

    }

    @Override
    public void onGetBalanceComplete(int responseCode, Float t) {

    }

    @Override
    public void onConsumeComplete(int responseCode, Integer t) {
        // Only code 0 credits buyItemCount to native code; 6001 (the code DianjinManager sends
        // when the score is too low), 6002 and any other code take the same path: report -1 and
        // offer the dialog with a get-gem button.
        switch (responseCode) {
            case 0:
                pDialog.cancel();
                nativeEarnMoney(buyItemCount);
                showAlert(getResources().getString(R.string.purchase_property), getResources().getString(R.string.purchase_success));
                break;
            case 6001:
                pDialog.cancel();
                nativeEarnMoneyFailed(-1);
                showDialog(getResources().getString(R.string.purchase_failed), getResources().getString(R.string.purchase_no_gem));
                break;
            case 6002:
                pDialog.cancel();
                nativeEarnMoneyFailed(-1);
                showDialog(getResources().getString(R.string.purchase_failed), getResources().getString(R.string.purchase_no_gem));
                break;
            default:
                pDialog.cancel();
                nativeEarnMoneyFailed(-1);
                showDialog(getResources().getString(R.string.purchase_failed), getResources().getString(R.string.purchase_no_gem));
                break;
        }
    }

    /**
     * Implemented in the native library loaded in the static block.
     */
    private static native void nativeEarnMoney(int getItem);

    private static native void nativeEarnMoneyFailed(int spendItem);

    /**
     * Shows a title and message with one confirm button that only closes the dialog.
     */
    class ShowAlert implements Runnable {
        private String message = "", title = "";

        public void setMess(String title, String message) {
            this.message = message;
            this.title = title;
        }

        @Override
        public void run() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(PopFish.this);
            dialog.setTitle(title).setMessage(message)
                    .setPositiveButton(getResources().getString(R.string.purchase_confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                        }

                    }).create().show();
        }

    }

    /**
     * Failure dialog: the positive button opens the offer wall and the negative button only closes
     * it.
     */
    class ShowDialog implements Runnable {
        private String message = "", title = "";

        public void setMess(String title, String message) {
            this.message = message;
            this.title = title;
        }

        @Override
        public void run() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(PopFish.this);
            dialog.setTitle(title).setMessage(message)
                    .setPositiveButton(getResources().getString(R.string.purchase_get_gem), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            try {
                                // Any exception from the offer wall is printed and the dialog
                                // stays closed.
                                gpm.showOfferWall(PopFish.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    })
                    .setNegativeButton(getResources().getString(R.string.purchase_cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                        }

                    })
                    .create().show();
        }

    }

}
