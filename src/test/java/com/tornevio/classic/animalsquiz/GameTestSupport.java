package com.tornevio.classic.animalsquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevio.classic.animalsquiz.activities.slide.ScreenSlideActivity;
import com.tornevio.framework.R;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.data.ImageLoader;
import com.tornevio.framework.database.PuzzleDao;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.utils.SoundManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Starts screens the way the app does and drives the clock. The app's singletons outlive a test
 * in the shared class loader, so each test starts them afresh on its own application.
 */
public abstract class GameTestSupport {

    /**
     * Lets follow tear down a finishing activity; cleared for each test.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void freshProcess() throws Exception {
        controllers.clear();
        // Nulled so each getInstance builds the singleton again on this test's application; the
        // field name must match.
        for (Class<?> type : new Class<?>[] {GameData.class, HintManager.class, ImageLoader.class}) {
            setStatic(type, "instance", null);
        }
        // Static field named player; a rename breaks this reflection.
        setStatic(SoundManager.class, "player", null);
        // The menu card turns forever; frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // The platform's clock starts in 1970 here; the app stores times from java.util.Date.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
    }

    /**
     * getDeclaredField sees only fields of that exact class; an unknown name throws
     * NoSuchFieldException.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the app from its launcher activity and returns the screen that it opens. */
    protected static Activity launchApp() {
        // Uses the manifest's launcher entry rather than a named class, so a changed launcher is
        // followed.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launch));
    }

    protected static Activity start(Intent intent) {
        try {
            // The intent must name its component; an implicit one gives getComponent() null.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            // The clock is paused, so 100 ms is run to let posted work and first frames happen.
            advance(100);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the activity that the given one started last; a finishing one is paused first and
     * destroyed after, as the system does.
     */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getLocalClassName() + " started no activity");
        }
        // Only a finishing activity is torn down; one left open keeps its controller.
        ActivityController<?> leaving = from.isFinishing() ? controllers.remove(from) : null;
        if (leaving != null) {
            leaving.pause();
        }
        Activity opened = start(next);
        if (leaving != null) {
            leaving.stop().destroy();
        }
        return opened;
    }

    /** Stores a puzzle as solved with its points, as a solve on the puzzle screen does. */
    protected static void solve(Context context, int puzzleId, int points) {
        // Writes straight to the database; only the solved flag and points change.
        PuzzleDao dao = GameData.getInstance(context).getDatabase();
        Puzzle puzzle = dao.getPuzzle(puzzleId);
        puzzle.setSolved(true);
        puzzle.setPoints(points);
        dao.updatePuzzle(puzzle);
    }

    /** The picture of a puzzle on the grid, which opens it when tapped. */
    protected static ImageView gridCell(Activity grid, int position) {
        // The pager's first child is taken as the grid; getChildAt counts from the first cell laid
        // out.
        GridView cells = (GridView) ((ViewGroup) grid.findViewById(R.id.logo_view_pager)).getChildAt(0);
        return cells.getChildAt(position).findViewById(R.id.logoImageView);
    }

    /** Opens the puzzle screen at a puzzle, as a tap on the grid does after the launcher. */
    protected static Activity openPuzzle(int levelId, int position) {
        return openPuzzle(launchApp(), levelId, position);
    }

    protected static Activity openPuzzle(Activity from, int levelId, int position) {
        Intent intent = new Intent(from, ScreenSlideActivity.class);
        intent.putExtra("levelId", levelId);
        intent.putExtra("position", position);
        return start(intent);
    }

    /** The view of the page on screen. */
    protected static View page(Activity puzzleScreen) {
        ViewPager pager = puzzleScreen.findViewById(R.id.pager);
        for (Fragment fragment : puzzleScreen.getFragmentManager().getFragments()) {
            // Matches the fragment whose stored position equals the pager's current item.
            if (fragment.getArguments().getInt("postion") == pager.getCurrentItem()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    /** The buttons under a container of a page: its answer slots or its keys. */
    protected static List<Button> buttons(View page, int containerId) {
        List<Button> found = new ArrayList<>();
        collectButtons(page.findViewById(containerId), found);
        return found;
    }

    /**
     * Depth-first, so buttons come in layout order.
     */
    protected static void collectButtons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps, for each letter, a shown key that carries it. */
    protected static void type(View page, String letters) {
        // Keys are searched for each letter by current visibility; the first visible match is
        // tapped, and a missing letter fails.
        for (char letter : letters.toCharArray()) {
            Button key = null;
            for (Button candidate : buttons(page, R.id.keyboard_container)) {
                if (candidate.getVisibility() == View.VISIBLE
                        && candidate.getText().toString().equals(String.valueOf(letter))) {
                    key = candidate;
                    break;
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + letter);
            }
            key.performClick();
        }
    }

    /** Chooses a row of the hints dialog that the page's hints button opens. */
    protected static Dialog chooseHint(View page, int row) {
        page.findViewById(R.id.hintsBtn).performClick();
        Dialog hints = ShadowDialog.getLatestDialog();
        ListView list = hints.findViewById(R.id.hintList);
        // The row view is built fresh from the adapter and clicked, not the one drawn in the list.
        list.getAdapter().getView(row, null, list).performClick();
        // 2000 ms lets what the hint starts run to its end.
        advance(2000);
        return hints;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Moves the clock on frame by frame, so animations run their course. */
    protected static void advance(long millis) {
        // Steps of 16 ms, about one 60 Hz frame; 100 ms runs 7 steps, 112 ms in all.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Dialog buttons hand their click on through the main looper. */
    protected static void press(AlertDialog dialog, int button) {
        // The click is handed on through the looper, so the clock runs before the caller checks.
        dialog.getButton(button).performClick();
        advance(100);
    }

    /** Lets Picasso's background threads deliver pictures until the given one has faded in. */
    protected static void waitForPicture(Supplier<ImageView> picture) throws InterruptedException {
        // Up to 200 rounds of 50 ms real sleep plus 50 ms of clock; stops once a drawable is set
        // and the view has width.
        for (int i = 0; i < 200 && (picture.get().getDrawable() == null || picture.get().getWidth() == 0); i++) {
            Thread.sleep(50);
            advance(50);
        }
        // 300 ms more for the fade-in to finish.
        advance(300);
    }
}
