/*
 * Drives the scratch variant of the quiz under Robolectric with native graphics, so colours drawn
 * by a view can be read back from a bitmap. Each test opens one puzzle of a scratch game and
 * scratches it by tapping one spot with a down and an up touch. It then checks the cover, the
 * progress bar, the points left, the erase hint, the coins, and what stays after leaving and
 * reopening the puzzle. The scratch game data is put into the GameData singleton before any puzzle
 * opens, so later lookups from the screens find it.
 */
package com.tornevio.classic.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.tornevio.classic.animalsquiz.activities.LogoSelectionActivity;
import com.tornevio.framework.Constants;
import com.tornevio.framework.R;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.scratch.ScratchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scratch game, reached by making GameData with a context whose gameType string reads
 * SCRATCH; the app itself ships the classic game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchGameTest extends GameTestSupport {
    /**
     * Colour the picture shows once its cover is cleared. assertColor compares against it with a
     * tolerance of 2 per channel.
     */
    private static final int CAT = 0xFFFF8A65;

    /** Starts the app, then makes the game data anew as a scratch game on the same bus. */
    private static Activity openScratchGame() throws Exception {
        Activity menu = launchApp();
        final Resources resources = menu.getResources();
        // Wraps the application context so that only the gameType string reads SCRATCH. Every
        // other id goes to resources built from the real assets, metrics and configuration.
        Context scratch = new ContextWrapper(menu.getApplicationContext()) {
            @Override
            public Resources getResources() {
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(),
                        resources.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.gameType ? "SCRATCH" : super.getString(id);
                    }
                };
            }
        };
        GameData scratchGame = new GameData(scratch);
        // Gives the new game data the App's event bus, the same bus that StartTest expects the
        // shipped game data to hold.
        scratchGame.setBus(((App) menu.getApplication()).getEventBus());
        // Replaces the private static instance field, so GameData.getInstance calls made after
        // this return the scratch game instead of the one made at launch.
        setStatic(GameData.class, "instance", scratchGame);
        return menu;
    }

    /**
     * Opens a puzzle of the scratch game and waits until its picture is ready, so pixels can be
     * read at once. The database checks later in this class refer to it as puzzle 1.
     */
    private static Activity openCat() throws Exception {
        Activity play = openPuzzle(openScratchGame(), 1, 0);
        waitForPicture(() -> picture(play));
        return play;
    }

    private static ScratchImageView picture(Activity play) {
        return page(play).findViewById(R.id.image);
    }

    private static ProgressBar progress(Activity play) {
        return page(play).findViewById(R.id.progress_bar);
    }

    private static int points(Activity play) {
        return Integer.parseInt(text(page(play), R.id.pointsToWin));
    }

    /**
     * Renders the whole view, cover included, into a new ARGB_8888 bitmap of the view's size. x
     * and y must lie inside the view's width and height.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** Compares colours channel by channel, allowing for the gradient's rounding. */
    private static void assertColor(int expected, int actual) {
        // Steps over the four 8-bit channels, blue at shift 0 up to alpha at shift 24. Example:
        // 0xFFB0BEC5 against 0xFFB1BDC5 gives differences 0, 1, -1, 0, all within 2, so the check
        // passes. A failing check reports the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            int difference = ((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF);
            assertTrue(Integer.toHexString(actual), Math.abs(difference) <= 2);
        }
    }

    /** A touch that scratches one round spot, as wide as the scratch stroke. */
    private static void touch(View view, int x, int y) {
        // Down and up share one time and one spot, so the view sees a tap with no movement.
        // Advancing 100 afterwards lets work the view posts run before the next read.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        advance(100);
    }

    @Test
    public void pictureLiesUnderGradientCoverWithProgressBarAsWide() throws Exception {
        Activity play = openCat();
        ScratchImageView picture = picture(play);
        // The top row and the bottom row give the two ends of the gradient over the picture. x = 2
        // stays off the left edge.
        assertColor(0xFFB0BEC5, pixel(picture, 2, 0));
        assertColor(0xFF455A64, pixel(picture, 2, picture.getHeight() - 1));
        assertEquals(picture.getWidth(), progress(play).getLayoutParams().width);
        // Three answer slots, as many as the letters later typed as the answer, and 14 letter
        // buttons.
        assertEquals(3, buttons(page(play), R.id.input_container).size());
        assertEquals(14, buttons(page(play), R.id.keyboard_container).size());
    }

    @Test
    public void scratchingClearsCoverAndCostsTwoPointsAPercentUntilThreshold() throws Exception {
        Activity play = openCat();
        ScratchImageView picture = picture(play);
        // A tap at the top-left corner clears a round spot there. Point 5,5 now shows the picture,
        // while the top-right corner stays covered.
        touch(picture, 0, 0);
        assertColor(CAT, pixel(picture, 5, 5));
        assertColor(0xFFB0BEC5, pixel(picture, picture.getWidth() - 3, 0));
        int cleared = progress(play).getProgress();
        assertTrue(cleared > 0 && cleared < Constants.scratchThreshold);
        // Each cleared percent costs two points from 200, so paid is even and half of it is within
        // 1 of the progress. Example: progress 7 and 200 - 186 = 14 paid passes, since 14 / 2 = 7.
        int paid = 200 - points(play);
        assertEquals(0, paid % 2);
        assertTrue(Math.abs(paid / 2 - cleared) <= 1);

        // A tap in the centre takes progress to its maximum, which locks the picture. A later tap
        // at the far corner then costs nothing and leaves that corner covered.
        touch(picture, picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(progress(play).getMax(), progress(play).getProgress());
        assertFalse(picture.isScratchable());
        int pointsAtThreshold = points(play);
        touch(picture, picture.getWidth() - 1, picture.getHeight() - 1);
        assertEquals(pointsAtThreshold, points(play));
        assertNotEquals(CAT, pixel(picture, picture.getWidth() - 3, picture.getHeight() - 3));
    }

    @Test
    public void eraseHintRaisesThresholdByTwentyUpToAHundred() throws Exception {
        Activity play = openCat();
        ScratchImageView picture = picture(play);
        GameData gameData = GameData.getInstance(play);
        // Taps at the bottom-left and then the centre reach the threshold, so the picture is
        // locked before the hint is used.
        touch(picture, 0, picture.getHeight() - 1);
        touch(picture, picture.getWidth() / 2, picture.getHeight() / 2);
        assertFalse(picture.isScratchable());

        // Hint index 2 is the erase hint, costing 2 coins. One use sets the maximum to 60, unlocks
        // scratching and makes a new tap cost points again.
        Dialog hints = chooseHint(page(play), 2);
        ListView list = hints.findViewById(R.id.hintList);
        assertEquals(4, list.getAdapter().getCount());
        View erase = list.getAdapter().getView(2, null, list);
        assertEquals("Uncover a larger part of the picture", text(erase, R.id.hint_name));
        assertEquals("2", text(erase, R.id.hint_cost));
        assertEquals(60, progress(play).getMax());
        assertTrue(picture.isScratchable());
        assertEquals(38, gameData.getCoins());
        int before = points(play);
        touch(picture, 0, 0);
        assertTrue(points(play) < before);

        // Three more uses at 20 each would reach 120, but the maximum stops at 100. The coins read
        // 36, and the puzzle records four erase uses.
        for (int use = 0; use < 3; use++) {
            chooseHint(page(play), 2);
        }
        assertEquals(100, progress(play).getMax());
        assertEquals(36, gameData.getCoins());
        assertEquals(4, gameData.getDatabase().getPuzzle(1).getHintEraseCount());
    }

    @Test
    public void leavingKeepsScratchesWithoutChargingAgainAndGridShowsPlaceholders() throws Exception {
        Activity play = openCat();
        solve(play, 3, 150);
        ScratchImageView picture = picture(play);
        touch(picture, 0, 0);
        int points = points(play);
        int cleared = progress(play).getProgress();
        // Going back leads to the grid, with the puzzle stored as scratched. Cell 0 then uses the
        // scratched selector and cell 1 the plain one. The wait is on cell 2, whose picture loads
        // on its own, and its colour is checked exactly.
        play.findViewById(R.id.backButton).performClick();
        Activity grid = follow(play);
        assertTrue(grid instanceof LogoSelectionActivity);
        assertTrue(GameData.getInstance(grid).getDatabase().getPuzzle(1).isScratched());
        waitForPicture(() -> gridCell(grid, 2));
        assertEquals(R.drawable.logo_scratched_selector, shadowOf(gridCell(grid, 0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.logo_selector, shadowOf(gridCell(grid, 1).getDrawable()).getCreatedFromResId());
        assertEquals(0xFF6D4C41, pixel(gridCell(grid, 2), 10, 10));

        // Reopening the puzzle shows the cleared spot again with the same points and progress, so
        // scratches already paid for are not charged twice.
        gridCell(grid, 0).performClick();
        Activity again = follow(grid);
        waitForPicture(() -> picture(again));
        assertColor(CAT, pixel(picture(again), 5, 5));
        assertEquals(points, points(again));
        assertEquals(cleared, progress(again).getProgress());
    }

    @Test
    public void solvingRevealsWholePictureAndStatsShowErase() throws Exception {
        Activity play = openCat();
        ScratchImageView picture = picture(play);
        // Typing the answer uncovers the whole picture, stops scratching and hides the progress
        // bar.
        type(page(play), "CAT");
        advance(1000);
        assertColor(CAT, pixel(picture, picture.getWidth() - 3, picture.getHeight() - 3));
        assertFalse(picture.isScratchable());
        assertEquals(View.INVISIBLE, progress(play).getVisibility());

        page(play).findViewById(R.id.winnerNextBtn).performClick();
        advance(1000);
        // The stats dialog shows the erase row with 0 erase uses and 1 of 27 puzzles solved.
        page(play).findViewById(R.id.statsBtn).performClick();
        Dialog stats = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, stats.findViewById(R.id.eraseStatsLayout).getVisibility());
        assertEquals("0", text(stats, R.id.statsMoreEraseValue));
        assertEquals("1/27", text(stats, R.id.statsLogosSolvedValue));
    }
}
