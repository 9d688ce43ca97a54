/*
 * Checks the menu that the launcher opens. It covers the info card, which alternates between
 * solved puzzles and points, the first-run and daily hint grants, and the play, stats, reset, rate
 * and more-games buttons. Progress is written straight to the database or to preferences, and
 * reopenMenu starts a new menu so its start-up runs again over that state.
 */
package com.tornevio.classic.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.tornevio.classic.animalsquiz.activities.LevelSelectionActivity;
import com.tornevio.classic.animalsquiz.activities.MainActivity;
import com.tornevio.framework.Constants;
import com.tornevio.framework.R;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.database.PuzzleDao;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The menu that the launcher opens: its card, its grants and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestSupport {

    /**
     * Starts a new MainActivity directly rather than through the launcher, so its counts and
     * grants run again on the current data.
     */
    private static Activity reopenMenu() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static String cardText(Activity menu) {
        return text(menu, R.id.infoText);
    }

    @Test
    public void cardShowsSolvedPuzzlesThenPointsAndCountsAfreshOnReturn() {
        Activity menu = launchApp();
        assertEquals("puzzle\n0/27", cardText(menu));
        // After 5100 ms of frames the card has turned from the solved count to the points total.
        advance(5100);
        assertEquals("points\n0", cardText(menu));

        solve(menu, 1, 150);
        solve(menu, 2, 90);
        // The new menu counts both solves: 2 of 27 puzzles and 150 + 90 = 240 points.
        Activity back = reopenMenu();
        assertEquals("puzzle\n2/27", cardText(back));
        advance(5100);
        assertEquals("points\n240", cardText(back));
    }

    @Test
    public void newInstallGetsItsFirstHintsOnce() {
        // Rewarded today already, so only the first-run grant counts here.
        Prefs.putLong(Constants.lastDailyReward, System.currentTimeMillis(), RuntimeEnvironment.getApplication());
        // The first launch grants Constants.initialHints, and a second menu start grants nothing
        // more.
        Activity menu = launchApp();
        assertEquals(Constants.initialHints, GameData.getInstance(menu).getCoins());
        reopenMenu();
        assertEquals(Constants.initialHints, GameData.getInstance(menu).getCoins());
    }

    @Test
    public void dailyRewardComesOnceACalendarDay() {
        Activity menu = launchApp();
        GameData gameData = GameData.getInstance(menu);
        // A first launch gets both the first-run hints and the 20 daily hints, and a dialog says
        // so.
        assertEquals(Constants.initialHints + 20, gameData.getCoins());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Daily reward", shadowOf(dialog).getTitle().toString());
        assertEquals("20 hints were added to your account.\nThanks for playing every day!",
                shadowOf(dialog).getMessage().toString());

        // The count of dialogs shown so far lets the test prove that a second start on the same
        // day adds none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        reopenMenu();
        assertEquals(Constants.initialHints + 20, gameData.getCoins());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Putting the last reward 24 hours back makes it a previous calendar day. The next start
        // then grants 20 more, initialHints + 40 in all, and shows one more dialog.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        Prefs.putLong(Constants.lastDailyReward, yesterday, menu);
        reopenMenu();
        assertEquals(Constants.initialHints + 40, gameData.getCoins());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Play finishes the menu before the level list is opened.
     */
    @Test
    public void playOpensLevelListAndClosesMenu() {
        Activity menu = launchApp();
        menu.findViewById(R.id.playBtn).performClick();
        assertTrue(menu.isFinishing());
        assertTrue(follow(menu) instanceof LevelSelectionActivity);
        // The closed menu's card turns no more.
        advance(5100);
        assertEquals("puzzle\n0/27", cardText(menu));
    }

    /**
     * Two puzzles are stored with their own hint and wrong-answer counts, so each stats row can be
     * traced back to them.
     */
    @Test
    public void statsDialogShowsCountsFromDatabaseWithoutEraseRowInClassicGame() {
        Activity menu = launchApp();
        PuzzleDao dao = GameData.getInstance(menu).getDatabase();
        Puzzle cat = dao.getPuzzle(1);
        cat.setSolved(true);
        cat.setPoints(150);
        cat.setHintShowLetterCount(2);
        cat.setHintInfoCount(1);
        dao.updatePuzzle(cat);
        Puzzle dog = dao.getPuzzle(2);
        dog.setSolved(true);
        dog.setPoints(60);
        dog.setWrongAnswerCount(3);
        dog.setHintRemoveCount(1);
        dao.updatePuzzle(dog);

        menu.findViewById(R.id.statsBtn).performClick();
        Dialog stats = ShadowDialog.getLatestDialog();
        assertEquals("2/27", text(stats, R.id.statsLogosSolvedValue));
        // Only one of the two solved puzzles counts as perfect, and the wrong attempts are the
        // dog's 3.
        assertEquals("1", text(stats, R.id.statsPerfectAttemptsValue));
        assertEquals("3", text(stats, R.id.statsWrongAttemptsValue));
        // Points are 150 + 60 = 210. The show-letter, remove-letters and clue rows are the sums of
        // the per-puzzle hint counts.
        assertEquals("210", text(stats, R.id.statsPointsValue));
        assertEquals("2", text(stats, R.id.statsShowLetterValue));
        assertEquals("1", text(stats, R.id.statsRemoveLettersValue));
        assertEquals("1", text(stats, R.id.statsShowClueValue));
        // The erase row is hidden in this classic game.
        assertEquals(View.GONE, stats.findViewById(R.id.eraseStatsLayout).getVisibility());

        stats.findViewById(R.id.closeBtn).performClick();
        assertFalse(stats.isShowing());
    }

    @Test
    public void resetAsksFirstAndOnlyOkClearsProgress() {
        Activity menu = launchApp();
        GameData gameData = GameData.getInstance(menu);
        solve(menu, 1, 150);
        // The preference keyed by maxPointToWinPrefix and 2 is set to 130, so the test can see
        // whether reset deletes preferences.
        Prefs.putInt(Constants.maxPointToWinPrefix + 2, 130, menu);

        menu.findViewById(R.id.resetBtn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset game", shadowOf(ask).getTitle().toString());
        assertEquals("All your progress will be lost. Continue?", shadowOf(ask).getMessage().toString());
        // Cancel leaves the solve and the preference as they were.
        press(ask, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, gameData.getSolvedTotal());
        assertEquals(130, Prefs.getInt(Constants.maxPointToWinPrefix + 2, menu));

        menu.findViewById(R.id.resetBtn).performClick();
        // OK zeroes solves, points and coins and empties the default preferences, including the
        // one set above.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, gameData.getSolvedTotal());
        assertEquals(0, gameData.getTotalPoints());
        assertEquals(0, gameData.getCoins());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getAll().isEmpty());
        // After the reset the card shows points first and the solved count 5100 ms later, both
        // read afresh as zero.
        advance(5100);
        assertEquals("points\n0", cardText(menu));
        advance(5100);
        assertEquals("puzzle\n0/27", cardText(menu));
    }

    @Test
    public void rateAndMoreGamesOpenTheStore() {
        Activity menu = launchApp();
        menu.findViewById(R.id.rateBtn).performClick();
        // Rate opens the store page for the app's own package by a VIEW intent.
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.tornevio.classic.animalsquiz", rate.getDataString());

        menu.findViewById(R.id.moreGamesBtn).performClick();
        Intent more = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q="));
        // Each button starts exactly one intent, and neither finishes the menu.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }
}
