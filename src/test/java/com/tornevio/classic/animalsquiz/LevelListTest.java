/*
 * Checks the level list and the puzzle grid that a level row opens. On the list it checks each
 * row's name, points, solved count and lock, and the unlock of the second level after six solves
 * in the first. On the grid it checks the pictures, the solved marks and the extras handed to the
 * puzzle screen. Screens are opened through the menu as a player would, and progress is written
 * straight to the database with solve.
 */
package com.tornevio.classic.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.tornevio.classic.animalsquiz.activities.LevelSelectionActivity;
import com.tornevio.classic.animalsquiz.activities.LogoSelectionActivity;
import com.tornevio.classic.animalsquiz.activities.MainActivity;
import com.tornevio.classic.animalsquiz.activities.slide.ScreenSlideActivity;
import com.tornevio.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The level list and the puzzle grid of a level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelListTest extends GameTestSupport {

    /**
     * Launches the app, taps play on the menu and opens the activity the menu started, which the
     * tests expect to be the level list.
     */
    private static Activity openLevels() {
        Activity menu = launchApp();
        menu.findViewById(R.id.playBtn).performClick();
        return follow(menu);
    }

    /**
     * Builds a fresh row view from the list's adapter rather than reading a laid-out child, so a
     * row at any position can be checked.
     */
    private static View row(Activity levels, int position) {
        ListView list = levels.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void rowsShowEachLevelsProgressAndLockTheOnesNotEarned() {
        Activity levels = openLevels();
        assertEquals("Choose level", text(levels, R.id.menuCenterText));
        assertEquals(3, ((ListView) levels.findViewById(R.id.listview)).getAdapter().getCount());
        View farm = row(levels, 0);
        assertEquals("Farm", text(farm, R.id.levelName));
        assertEquals("0 points", text(farm, R.id.levelPoints));
        assertEquals("0/9", text(farm, R.id.solvedPuzzleTsPerLevelText));

        View savanna = row(levels, 1);
        assertEquals("LOCKED", text(savanna, R.id.levelName));
        // With nothing solved, the locked second row shows its unlock text and hides its points
        // and progress bar.
        assertEquals("6 more solved puzzles needed to unlock", text(savanna, R.id.to_unlock_text));
        assertEquals(View.VISIBLE, savanna.findViewById(R.id.to_unlock_text).getVisibility());
        assertEquals(View.INVISIBLE, savanna.findViewById(R.id.levelPoints).getVisibility());
        assertEquals(View.GONE, savanna.findViewById(R.id.levelProgressBar).getVisibility());
        assertEquals(R.drawable.level_button_locked_circle,
                shadowOf(savanna.findViewById(R.id.solvedPuzzlesPerLevel).getBackground()).getCreatedFromResId());
        // A tap on a locked row must start nothing.
        savanna.performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());

        // Solves puzzles 1 to 6 with 101 to 106 points each, so the first level sums to 101 + 102
        // + 103 + 104 + 105 + 106 = 621 and reads 6/9.
        for (int id = 1; id <= 6; id++) {
            solve(levels, id, 100 + id);
        }
        // A new list is started so that it reads the updated database.
        Activity again = start(new Intent(levels, LevelSelectionActivity.class));
        farm = row(again, 0);
        assertEquals("621 points", text(farm, R.id.levelPoints));
        assertEquals("6/9", text(farm, R.id.solvedPuzzleTsPerLevelText));
        ProgressBar progress = farm.findViewById(R.id.levelProgressBar);
        assertEquals(9, progress.getMax());
        assertEquals(6, progress.getProgress());
        assertEquals("Savanna", text(row(again, 1), R.id.levelName));
        // The third row still reads six more, though six puzzles are now solved.
        assertEquals("6 more solved puzzles needed to unlock", text(row(again, 2), R.id.to_unlock_text));

        // A tap on the now unlocked row finishes the list and opens the grid, titled with the
        // level's one-based number.
        row(again, 1).performClick();
        assertTrue(again.isFinishing());
        Activity grid = follow(again);
        assertTrue(grid instanceof LogoSelectionActivity);
        assertEquals("Level 2", text(grid, R.id.menuCenterText));
    }

    @Test
    public void backFromLevelListReturnsToMenu() {
        Activity levels = openLevels();
        levels.findViewById(R.id.backButton).performClick();
        assertTrue(levels.isFinishing());
        assertTrue(follow(levels) instanceof MainActivity);
    }

    /**
     * Puzzle 2 is solved first, so of the grid's first two cells only the second carries the
     * solved mark.
     */
    @Test
    public void gridShowsLevelPicturesWithSolvedMarksAndOpensTappedPuzzle() throws Exception {
        Activity levels = openLevels();
        solve(levels, 2, 120);
        row(levels, 0).performClick();
        Activity grid = follow(levels);
        // The pictures arrive on Picasso's threads, so the test waits until the first cell has a
        // drawable and a size before reading pixels.
        waitForPicture(() -> gridCell(grid, 0));
        assertEquals("Level 1", text(grid, R.id.menuCenterText));
        // The cell's image sits two levels below the GridView, which holds all nine puzzles of the
        // level.
        assertEquals(9, ((GridView) gridCell(grid, 0).getParent().getParent()).getCount());
        ImageView cat = gridCell(grid, 0);
        assertEquals(0xFFFF8A65, ((BitmapDrawable) cat.getDrawable()).getBitmap().getPixel(10, 10));
        View catCell = (View) cat.getParent();
        View dogCell = (View) gridCell(grid, 1).getParent();
        assertEquals(View.INVISIBLE, catCell.findViewById(R.id.logoStatusView).getVisibility());
        assertEquals(View.VISIBLE, dogCell.findViewById(R.id.logoStatusView).getVisibility());

        // Tapping the fourth cell finishes the grid and passes level 1 and the zero-based position
        // 3 to the puzzle screen.
        gridCell(grid, 3).performClick();
        assertTrue(grid.isFinishing());
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ScreenSlideActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("levelId", 0));
        assertEquals(3, open.getIntExtra("position", -1));
    }

    /**
     * launchApp runs first so the app's start-up has happened. The grid is then opened with no
     * level extra, and it falls back to level 1.
     */
    @Test
    public void gridWithoutLevelShowsFirstLevelAndBackReturnsToLevelList() {
        launchApp();
        Activity grid = start(new Intent(RuntimeEnvironment.getApplication(), LogoSelectionActivity.class));
        assertEquals("Level 1", text(grid, R.id.menuCenterText));
        grid.findViewById(R.id.backButton).performClick();
        assertTrue(grid.isFinishing());
        assertTrue(follow(grid) instanceof LevelSelectionActivity);
        // The hints counter is not shown on the grid.
        assertFalse(grid.findViewById(R.id.relativeHintsCounter).isShown());
    }
}
