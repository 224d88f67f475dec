/*
 * Drives the PopFish activity under Robolectric and checks three behaviours. Each launch keeps the
 * screen on and raises a launch counter in the "popfish" preferences, which stops at 3. Scores
 * submitted through the static calls appear on a leaderboard dialog, highest first. note shows its
 * text as a toast. Work that PopFish posts runs only when the main looper is idled, so each check
 * follows an idle.
 */
package com.lanbeno.popfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopFishTest {

    @Test
    public void launchKeepsScreenOnAndCountsLaunchesUpToThree() {
        // All four launches in this test share one preferences file, so the counter reads 1, 2 and
        // 3 and then stays at 3 on the fourth launch.
        int[] expected = {1, 2, 3, 3};
        for (int count : expected) {
            PopFish activity = Robolectric.buildActivity(PopFish.class).setup().get();
            int flags = activity.getWindow().getAttributes().flags;
            assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
            assertEquals(count, activity.getSharedPreferences("popfish", 0).getInt("launch_count", 0));
        }
    }

    @Test
    public void submittedScoresShowOnTheLeaderboardHighestFirst() {
        Robolectric.buildActivity(PopFish.class).setup();
        PopFish.submitScores(120);
        // Idling 50 ms lets the delayed submission run before the next score is sent.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        PopFish.submitScores(80);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // Two scores within the 50 ms delay are both kept.
        PopFish.submitScores(60);
        PopFish.submitScores(100);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        PopFish.openLeaderBoard();
        // The leaderboard dialog exists only after the posted openLeaderBoard work has run.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("popfishleaderboard1", shadowOf(board).getTitle().toString());
        // Scores were sent as 120, 80, 60 and 100; the board lists them in descending order,
        // joined by newlines.
        assertEquals("120\n100\n80\n60", shadowOf(board).getMessage().toString());
    }

    @Test
    public void noteShowsAToast() {
        Robolectric.buildActivity(PopFish.class).setup();
        PopFish.note("hello");
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
