/*
 * Tests PopFish.getItems against the shared points balance. setUp launches an activity and resets
 * the balance to 0. buy then requests a tier and idles 10 ms so the posted purchase runs. The
 * tests check what is charged and which dialog appears with enough points, with too few points and
 * with a tier index outside the range.
 */
package com.lanbeno.popfish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.mobile.app.main.GEInstance;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Buying gems through PopFish's getItems, paid with points on the offer-wall service. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private PopFish activity;
    /**
     * getInstance returns one static instance, so points added here are the same points the
     * purchase reads and spends.
     */
    private final GEInstance points = GEInstance.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PopFish.class).setup().get();
        // Adding the negative of the current balance brings it to 0; without this, points would
        // carry over from earlier tests in the same process.
        points.addScore(-points.getScore());
    }

    private AlertDialog buy(int tier) {
        PopFish.getItems(tier);
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void buyingWithEnoughPointsSpendsThePriceAndShowsSuccess() {
        points.addScore(500);
        AlertDialog alert = buy(2);
        // Tier 2 costs 500, so 500 - 500 leaves 0.
        assertEquals(0, points.getScore());
        assertEquals(activity.getString(R.string.purchase_property), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(R.string.purchase_success), shadowOf(alert).getMessage().toString());

        // Two purchases within the 10 ms delay each charge their own tier.
        points.addScore(600);
        // Tier 0 costs 100 and tier 2 costs 500, so 600 - 100 - 500 leaves 0 only if both
        // purchases are charged.
        PopFish.getItems(0);
        buy(2);
        assertEquals(0, points.getScore());
    }

    @Test
    public void buyingWithTooFewPointsOffersTheOfferWall() {
        AlertDialog dialog = buy(0);
        assertEquals(activity.getString(R.string.purchase_no_gem), shadowOf(dialog).getMessage().toString());

        // The positive button opens the offer wall, and its toast is the only visible result.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No offers are available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIndexOutsideTheTiersChargesTierZero() {
        points.addScore(150);
        // Index 7 is charged at the tier-0 price: 150 - 100 leaves 50.
        buy(7);
        assertEquals(50, points.getScore());
    }
}
