/*
 * Checks the app from its launcher. The first screen is the menu, the game data shares the App's
 * event bus and holds the shipped puzzles, and going from the menu through levels and grid to a
 * puzzle logs one screen view per screen, in order.
 */
package com.tornevio.classic.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.tornevio.classic.animalsquiz.activities.MainActivity;
import com.tornevio.framework.R;
import com.tornevio.framework.data.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starting the app from the launcher that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestSupport {

    @Test
    public void launcherReachesMenuWithShippedPuzzlesInDatabase() {
        Activity screen = launchApp();
        assertTrue(screen instanceof MainActivity);
        GameData gameData = GameData.getInstance(screen);
        assertSame(((App) screen.getApplication()).getEventBus(), gameData.getBus());
        // The database holds 27 puzzles over 3 levels, and getPuzzle(8, 3) must return the dolphin
        // puzzle with its info hint.
        assertEquals(27, gameData.getDatabase().getCount());
        assertEquals(3, gameData.getLevels().size());
        assertEquals("BOTTLENOSE DOLPHIN", gameData.getPuzzle(8, 3).getName());
        assertEquals("A clever sea mammal with a short beak.", gameData.getPuzzle(8, 3).getInfoHint());
    }

    @Test
    public void eachScreenSendsItsScreenView() {
        Activity menu = launchApp();
        // Play, then the first level row, then the first grid cell. Each follow takes the screen
        // that the click before it opened.
        menu.findViewById(R.id.playBtn).performClick();
        Activity levels = follow(menu);
        ListView list = levels.findViewById(R.id.listview);
        list.getAdapter().getView(0, null, list).performClick();
        Activity grid = follow(levels);
        gridCell(grid, 0).performClick();
        follow(grid);

        // The tracker logs each hit under the tag Analytics as tracking id, hit type and screen
        // name. The log lines are therefore the hits in order, and any missing or extra screen
        // view changes the list.
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            hits.add(item.msg);
        }
        assertEquals(Arrays.asList(
                "analytics-tracker-id screenview activities.MainActivity",
                "analytics-tracker-id screenview activities.LevelSelectionActivity",
                "analytics-tracker-id screenview activities.LogoSelectionActivity",
                "analytics-tracker-id screenview activities.slide.ScreenSlideActivity"), hits);
    }
}
