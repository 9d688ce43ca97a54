package com.tornevio.classic.animalsquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.data.ImageLoader;
import com.tornevio.framework.utils.SoundManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts screens the way the app does and drives the clock. The app's singletons outlive a test
 * in the shared class loader, so each test starts them afresh on its own application.
 */
public abstract class GameTestSupport {

    @Before
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {GameData.class, HintManager.class, ImageLoader.class}) {
            setStatic(type, "instance", null);
        }
        setStatic(SoundManager.class, "soundSettings", null);
        // The menu card turns forever; frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the app from its launcher activity and returns the screen that it opens. */
    protected static Activity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launch));
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            advance(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that the given one started last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getLocalClassName() + " started no activity");
        }
        return start(next);
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets Picasso's background threads deliver the pictures that are on their way. */
    protected static void waitForPictures() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            advance(50);
        }
    }
}
