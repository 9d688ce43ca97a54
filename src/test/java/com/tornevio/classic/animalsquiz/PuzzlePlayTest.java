/*
 * Plays the classic game on the puzzle screen. It covers paging and counters, typing into answer
 * slots and giving letters back, wrong answers and their point cost, solving and its coin payout,
 * and the three paid hints. It also covers the rate dialog and interstitial that follow some
 * solves, and what a page keeps when it is taken down or left. Screens are opened directly at a
 * level and position, letters are typed by tapping visible keys, and results are read from the
 * views, the database and the Ads log tag.
 */
package com.tornevio.classic.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.tornevio.classic.animalsquiz.activities.LogoSelectionActivity;
import com.tornevio.framework.Constants;
import com.tornevio.framework.R;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.utils.Prefs;
import com.tornevio.framework.utils.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Playing the classic game on the puzzle screen that a tap on the grid opens. */
@RunWith(RobolectricTestRunner.class)
public class PuzzlePlayTest extends GameTestSupport {

    /**
     * Texts of the given buttons in order, so slot and key contents compare as lists.
     */
    private static List<String> texts(List<Button> buttons) {
        List<String> texts = new ArrayList<>();
        for (Button button : buttons) {
            texts.add(button.getText().toString());
        }
        return texts;
    }

    /**
     * Counts the buttons in each row under the container's first child, giving the row layout,
     * e.g. [6, 3] for a nine-letter answer shown in two rows.
     */
    private static List<Integer> rowSizes(View page, int containerId) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.findViewById(containerId)).getChildAt(0);
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<Button> row = new ArrayList<>();
            collectButtons(rows.getChildAt(i), row);
            sizes.add(row.size());
        }
        return sizes;
    }

    /**
     * Reads the puzzle afresh from the database, so counts written by the screen are seen as
     * stored.
     */
    private static Puzzle stored(Activity activity, int puzzleId) {
        return GameData.getInstance(activity).getDatabase().getPuzzle(puzzleId);
    }

    @Test
    public void screenOpensAtTappedPuzzleAndCountsPagesAndCoins() {
        // Opening at zero-based position 3 titles the screen 4/9. That answer has three slots, and
        // the counter shows the 40 hints held.
        Activity play = openPuzzle(1, 3);
        assertEquals("4/9", text(play, R.id.menuCenterText));
        assertEquals(3, buttons(page(play), R.id.input_container).size());
        assertEquals("40", text(play, R.id.hints_count));
        // The second entry under the Ads tag tells that the banner has loaded.
        assertEquals("banner loaded", ShadowLog.getLogsForTag("Ads").get(1).msg);

        ((ViewPager) play.findViewById(R.id.pager)).setCurrentItem(4);
        // Paging to position 4 moves the title to 5/9 and shows that page's answer, PIG.
        advance(1000);
        assertEquals("5/9", text(play, R.id.menuCenterText));
        assertEquals("PIG", text(page(play), R.id.winnerLogoName));
    }

    @Test
    public void typingPutsLettersInSlotsAndTappingSlotGivesLetterBack() {
        // The ninth puzzle of level 1, GUINEAPIG, has nine empty slots in rows of six and three,
        // and fourteen keys in two rows of seven.
        View page = page(openPuzzle(1, 8));
        assertEquals(Collections.nCopies(9, ""), texts(buttons(page, R.id.input_container)));
        assertEquals(List.of(6, 3), rowSizes(page, R.id.input_container));
        assertEquals(List.of(7, 7), rowSizes(page, R.id.keyboard_container));
        List<String> keys = texts(buttons(page, R.id.keyboard_container));
        // Each letter of the answer is removed once from a copy of the key texts, which proves the
        // keys hold every letter with its repeats.
        for (char letter : "GUINEAPIG".toCharArray()) {
            assertTrue(keys.remove(String.valueOf(letter)));
        }

        // Typed letters fill the slots from the left, and each key used is hidden.
        type(page, "GU");
        List<Button> slots = buttons(page, R.id.input_container);
        assertEquals(List.of("G", "U", "", ""), texts(slots).subList(0, 4));
        // Finds the hidden G key, which the tap on the first slot must show again.
        Button usedKey = null;
        for (Button key : buttons(page, R.id.keyboard_container)) {
            if (key.getText().toString().equals("G") && key.getVisibility() != View.VISIBLE) {
                usedKey = key;
            }
        }
        // Emptying slot 0 gives its G back, and the next typed letter fills the first empty slot,
        // slot 0, not the one after U.
        slots.get(0).performClick();
        assertEquals("", slots.get(0).getText().toString());
        assertEquals(View.VISIBLE, usedKey.getVisibility());
        type(page, "N");
        assertEquals("N", slots.get(0).getText().toString());
    }

    @Test
    public void longNameGetsItsOwnLettersOnlyNineToARow() {
        // Level 3's ninth answer has 17 letters, and the keyboard gets exactly 17 keys, in rows of
        // nine and eight.
        View page = page(openPuzzle(3, 8));
        assertEquals(17, buttons(page, R.id.input_container).size());
        assertEquals(List.of(9, 8), rowSizes(page, R.id.keyboard_container));
        // Nine keys share the 320 px wide screen at density 1: 35 dp each.
        assertEquals(35, buttons(page, R.id.keyboard_container).get(0).getLayoutParams().width);
    }

    @Test
    public void wrongAnswerTurnsSlotsRedCountsItAndCostsTenPointsDownToAZeroThatIsKept() {
        // ACT fills all three slots of CAT, so the answer is checked and found wrong.
        Activity play = openPuzzle(1, 0);
        View page = page(play);
        type(page, "ACT");
        for (Button slot : buttons(page, R.id.input_container)) {
            assertEquals(Color.RED, slot.getCurrentTextColor());
        }
        // One wrong answer is stored, the puzzle stays unsolved, and the points drop from 200 to
        // 190.
        assertEquals(1, stored(play, 1).getWrongAnswerCount());
        assertFalse(stored(play, 1).isSolved());
        assertEquals("190", text(page, R.id.pointsToWin));

        // Nineteen more rounds of emptying every slot and typing ACT make 20 wrong answers: 200 -
        // 20 * 10 = 0.
        for (int wrong = 2; wrong <= 20; wrong++) {
            for (Button slot : buttons(page, R.id.input_container)) {
                slot.performClick();
            }
            type(page, "ACT");
        }
        assertEquals("0", text(page, R.id.pointsToWin));
        // The zero survives the page being taken down and built again.
        pageAwayAndBack(play);
        assertEquals("0", text(page(play), R.id.pointsToWin));
    }

    @Test
    public void solvingShowsWinnerStoresPuzzleAndPaysCoins() {
        Activity play = openPuzzle(1, 0);
        View page = page(play);
        // Solving CAT shows the winner summary with 200 points and hides the slots, the keys and
        // the hints button.
        type(page, "CAT");
        advance(1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.winnerSummaryLayout).getVisibility());
        assertEquals("CAT", text(page, R.id.winnerLogoName));
        assertEquals("Awesome!", text(page, R.id.winnerText));
        assertEquals("200", text(page, R.id.winnerPoints));
        for (int id : new int[] {R.id.input_container, R.id.keyboard_container, R.id.hintsBtn}) {
            assertEquals(View.INVISIBLE, page.findViewById(id).getVisibility());
        }
        // The puzzle is stored solved with 200 points, 200 / pointsPerCoin coins are added to the
        // 40 held, and the counter shows the new total.
        assertTrue(stored(play, 1).isSolved());
        assertEquals(200, stored(play, 1).getPoints());
        assertEquals(40 + 200 / Constants.pointsPerCoin, GameData.getInstance(play).getCoins());
        assertEquals("46", text(play, R.id.hints_count));

        // Back finishes the puzzle screen and opens the grid, where the cat's cell now has its
        // solved mark and level 1 reads 1/9.
        play.findViewById(R.id.backButton).performClick();
        Activity grid = follow(play);
        assertTrue(grid instanceof LogoSelectionActivity);
        View catCell = (View) gridCell(grid, 0).getParent();
        assertEquals(View.VISIBLE, catCell.findViewById(R.id.logoStatusView).getVisibility());
        assertEquals("1/9", GameData.getInstance(play).getProgressText(1));
    }

    @Test
    public void periodicSolvesBringRateDialogAndInterstitial() {
        // Level 2 at position 5 is puzzle 15, since ids run on from level 1's nine: 9 + 5 + 1 =
        // 15.
        Activity play = openPuzzle(2, 5);
        // Eleven solves come first, so CHEETAH is the twelfth, which brings the rate dialog but no
        // interstitial.
        for (int id = 1; id <= 11; id++) {
            solve(play, id, 100);
        }
        type(page(play), "CHEETAH");
        advance(1000);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rate_app_button).isShown());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(item -> item.msg.startsWith("interstitial")));

        // With the game marked rated, ids 12 to 26 except 15 and 17 add thirteen solves, 25 in
        // all.
        GameData.getInstance(play).setRated(true);
        for (int id = 12; id <= 26; id++) {
            if (id != 15 && id != 17) {
                solve(play, id, 100);
            }
        }
        ((ViewPager) play.findViewById(R.id.pager)).setCurrentItem(7);
        // Position 7 of level 2 is puzzle 17, which was left unsolved for GORILLA.
        advance(1000);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // GORILLA is the 26th solve. It shows no dialog, and the last Ads entry names the shown
        // interstitial.
        type(page(play), "GORILLA");
        advance(1000);
        assertEquals(26, GameData.getInstance(play).getSolvedTotal());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("interstitial shown interstitial-ad-unit",
                ShadowLog.getLogsForTag("Ads").get(ShadowLog.getLogsForTag("Ads").size() - 1).msg);
    }

    @Test
    public void nextPreviousAndWinnerNextWrapAroundTheLevel() {
        // From the last puzzle, next wraps to 1/9 and previous goes back to 9/9. After a solve,
        // the winner's next button wraps the same way.
        Activity play = openPuzzle(1, 8);
        page(play).findViewById(R.id.nextPuzzle).performClick();
        advance(1000);
        assertEquals("1/9", text(play, R.id.menuCenterText));
        page(play).findViewById(R.id.prevPuzzle).performClick();
        advance(1000);
        assertEquals("9/9", text(play, R.id.menuCenterText));
        type(page(play), "GUINEAPIG");
        advance(1000);
        page(play).findViewById(R.id.winnerNextBtn).performClick();
        advance(1000);
        assertEquals("1/9", text(play, R.id.menuCenterText));
    }

    /**
     * Key texts in order, each hidden key tagged " used", so a whole keyboard state compares as
     * one list.
     */
    private static List<String> keyboard(View page) {
        List<String> keys = new ArrayList<>();
        for (Button key : buttons(page, R.id.keyboard_container)) {
            keys.add(key.getText() + (key.getVisibility() == View.VISIBLE ? "" : " used"));
        }
        return keys;
    }

    /** Pages two away, which takes the page down, and back again. */
    private static void pageAwayAndBack(Activity play) {
        // Both jumps are made without animation, and 100 ms of frames let the pager settle after
        // each one.
        ViewPager pager = play.findViewById(R.id.pager);
        int position = pager.getCurrentItem();
        pager.setCurrentItem(position + 2, false);
        advance(100);
        pager.setCurrentItem(position, false);
        advance(100);
    }

    @Test
    public void leavingKeepsPointsTypedLettersAndUsedKeys() {
        // ACT and then a tap on the third slot leave A and C typed, one wrong answer counted and
        // the T key returned.
        Activity play = openPuzzle(1, 0);
        View page = page(play);
        type(page, "ACT");
        buttons(page, R.id.input_container).get(2).performClick();
        List<String> keyboard = keyboard(page);
        // The rebuilt page must show the same slots and the same used keys.
        pageAwayAndBack(play);
        assertEquals(List.of("A", "C", ""), texts(buttons(page(play), R.id.input_container)));
        assertEquals(keyboard, keyboard(page(play)));
        // Back to the grid and a tap on the first cell open a new puzzle screen, which restores
        // the 190 points, the slots and the keyboard.
        play.findViewById(R.id.backButton).performClick();
        Activity grid = follow(play);
        assertEquals("Level 1", text(grid, R.id.menuCenterText));

        gridCell(grid, 0).performClick();
        View restored = page(follow(grid));
        assertEquals("190", text(restored, R.id.pointsToWin));
        List<Button> slots = buttons(restored, R.id.input_container);
        assertEquals(List.of("A", "C", ""), texts(slots));
        assertEquals(keyboard, keyboard(restored));

        // A restored slot still gives its letter back, so one more A key shows than before.
        slots.get(0).performClick();
        assertEquals(List.of("", "C", ""), texts(slots));
        assertEquals(Collections.frequency(keyboard, "A") + 1, Collections.frequency(keyboard(restored), "A"));
    }

    @Test
    public void hintsDialogListsClassicHintsWithCostsAndCoins() {
        // The dialog shows the 40 hints held and lists three hints; the clue row costs 1 and the
        // second row costs 3.
        View page = page(openPuzzle(1, 0));
        page.findViewById(R.id.hintsBtn).performClick();
        Dialog hints = ShadowDialog.getLatestDialog();
        assertEquals("You have 40 hints", text(hints, R.id.hint_text));
        ListView list = hints.findViewById(R.id.hintList);
        assertEquals(3, list.getAdapter().getCount());
        View clue = list.getAdapter().getView(2, null, list);
        assertEquals("Show a clue about the animal", text(clue, R.id.hint_name));
        assertEquals("1", text(clue, R.id.hint_cost));
        assertEquals("3", text(list.getAdapter().getView(1, null, list), R.id.hint_cost));
    }

    @Test
    public void showLetterHintPutsRightLetterInGreenForACoinAndTenPoints() {
        // HORSE is puzzle 3 at position 2. The show-letter row puts one right letter in its slot,
        // green and disabled, and closes the dialog.
        Activity play = openPuzzle(1, 2);
        View page = page(play);
        Dialog hints = chooseHint(page, 0);
        assertFalse(hints.isShowing());
        int filled = 0;
        List<Button> slots = buttons(page, R.id.input_container);
        for (int i = 0; i < slots.size(); i++) {
            if (!slots.get(i).getText().toString().isEmpty()) {
                filled++;
                assertEquals(String.valueOf("HORSE".charAt(i)), slots.get(i).getText().toString());
                assertEquals(Color.GREEN, slots.get(i).getCurrentTextColor());
                assertFalse(slots.get(i).isEnabled());
            }
        }
        assertEquals(1, filled);
        // The key for the shown letter is hidden, and that state survives the page being taken
        // down.
        List<String> keyboard = keyboard(page);
        assertTrue(keyboard.toString(), keyboard.stream().anyMatch(key -> key.endsWith(" used")));
        pageAwayAndBack(play);
        assertEquals(keyboard, keyboard(page(play)));
        // The hint costs one coin, 40 to 39, and ten points, 200 to 190, and it is counted on the
        // puzzle.
        assertEquals(39, GameData.getInstance(play).getCoins());
        assertEquals("190", text(page(play), R.id.pointsToWin));
        assertEquals(1, stored(play, 3).getHintShowLetterCount());

        // A slot emptied by a tap and restored after a leave still counts as empty.
        ((ViewPager) play.findViewById(R.id.pager)).setCurrentItem(1);
        advance(1000);
        // GOD is a wrong answer, which takes 10 points off. DO is then typed into the emptied
        // slots, and after the page is rebuilt the hint fills the last slot with G, solving DOG.
        type(page(play), "GOD");
        for (Button slot : buttons(page(play), R.id.input_container)) {
            slot.performClick();
        }
        type(page(play), "DO");
        pageAwayAndBack(play);
        chooseHint(page(play), 0);
        advance(1000);
        assertEquals(List.of("D", "O", "G"), texts(buttons(page(play), R.id.input_container)));
        assertTrue(stored(play, 2).isSolved());
        // 200 - 10 for the wrong answer - 10 for the hint = 180 points, and the coins are 39 - 1 =
        // 38 plus 180 / pointsPerCoin.
        assertEquals(180, stored(play, 2).getPoints());
        assertEquals(38 + 180 / Constants.pointsPerCoin, GameData.getInstance(play).getCoins());
    }

    @Test
    public void removeLettersHintBlowsAwayKeysNotInTheName() {
        Activity play = openPuzzle(1, 2);
        View page = page(play);
        // The remove row costs 3 coins, 40 to 37, and ten points, and it hides every key whose
        // letter is not in HORSE.
        chooseHint(page, 1);
        List<String> left = new ArrayList<>();
        for (Button key : buttons(page, R.id.keyboard_container)) {
            if (key.getVisibility() == View.VISIBLE) {
                left.add(key.getText().toString());
            }
        }
        Collections.sort(left);
        // The keys left visible, sorted, are exactly the five letters of HORSE.
        assertEquals(List.of("E", "H", "O", "R", "S"), left);
        assertEquals(37, GameData.getInstance(play).getCoins());
        assertEquals("190", text(page, R.id.pointsToWin));
        assertEquals(1, stored(play, 3).getHintRemoveCount());
    }

    @Test
    public void clueHintShowsTheCluesDialog() {
        // The clue row costs one coin and shows the puzzle's clue in an alert titled Hint.
        Activity play = openPuzzle(1, 2);
        chooseHint(page(play), 2);
        AlertDialog clue = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hint", shadowOf(clue).getTitle().toString());
        assertEquals("It gallops and can be ridden.", shadowOf(clue).getMessage().toString());
        assertEquals(39, GameData.getInstance(play).getCoins());
        assertEquals(1, stored(play, 3).getHintInfoCount());
    }

    @Test
    public void hintWithTooFewCoinsShowsRunningOutInsteadAndSpendsNoCoins() {
        Activity play = openPuzzle(1, 2);
        // Spending 39 of 40 leaves one coin, fewer than the remove hint's cost of 3.
        GameData.getInstance(play).spendCoins(39);
        chooseHint(page(play), 1);
        AlertDialog out = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are running out of hints", shadowOf(out).getTitle().toString());
        // The running-out dialog shows instead, the coin stays, and no slot is filled.
        assertEquals(1, GameData.getInstance(play).getCoins());
        for (Button slot : buttons(page(play), R.id.input_container)) {
            assertEquals("", slot.getText().toString());
        }
    }

    @Test
    public void statsButtonOnPuzzleOpensStatsDialog() {
        Activity play = openPuzzle(1, 0);
        // One wrong ACT shows in the stats as one wrong attempt, with none of the 27 puzzles
        // solved.
        type(page(play), "ACT");
        page(play).findViewById(R.id.statsBtn).performClick();
        Dialog stats = ShadowDialog.getLatestDialog();
        assertEquals("1", text(stats, R.id.statsWrongAttemptsValue));
        assertEquals("0/27", text(stats, R.id.statsLogosSolvedValue));
    }

    @Test
    public void rateDialogRatesRemindsOrDeclines() {
        Activity play = openPuzzle(1, 0);
        GameData gameData = GameData.getInstance(play);
        HintManager hintManager = HintManager.getInstance(play);

        // Each RateDialog is built on the same GameData and HintManager, so the rated state and
        // the coins carry from one case to the next.
        RateDialog rate = new RateDialog(play, gameData, hintManager, play.getPackageName());
        rate.show();
        // Rating closes the dialog, marks the game rated, leaves 240 coins and opens the store
        // page for the app's package.
        rate.findViewById(R.id.rate_app_button).performClick();
        assertFalse(rate.isShowing());
        assertTrue(gameData.isRated());
        assertEquals(240, gameData.getCoins());
        Intent store = shadowOf(play).getNextStartedActivity();
        assertEquals("market://details?id=com.tornevio.classic.animalsquiz", store.getDataString());

        // Remind-later closes the dialog, leaves the game unrated and stores the remindMeLater
        // preference.
        gameData.setRated(false);
        RateDialog later = new RateDialog(play, gameData, hintManager, play.getPackageName());
        later.show();
        later.findViewById(R.id.rate_remind_button).performClick();
        assertFalse(later.isShowing());
        assertFalse(gameData.isRated());
        assertTrue(Prefs.getBoolean(Constants.remindMeLater, play));

        RateDialog no = new RateDialog(play, gameData, hintManager, play.getPackageName());
        no.show();
        // Declining also marks the game rated but adds no coins, so the count stays at 240.
        no.findViewById(R.id.rate_cancel_button).performClick();
        assertFalse(no.isShowing());
        assertTrue(gameData.isRated());
        assertEquals(240, gameData.getCoins());
    }
}
