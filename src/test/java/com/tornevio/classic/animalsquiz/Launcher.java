package com.tornevio.classic.animalsquiz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the launcher activity that the manifest names, then the
 * activity it opens. Prints the texts on screen, with those of a dialog over it, and writes a
 * picture of the screen to target/screen-main.png. Not part of the test run; the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends GameTestSupport {

    @Test
    public void start() throws Exception {
        Activity screen = launchApp();
        // One more second lets the screen settle and any dialog appear before the texts are read.
        advance(1000);

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getLocalClassName());
        printTexts(root);
        // Dialogs shown earlier are listed too, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog over it:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // The root must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; if target is missing, opening the file fails.
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen-main.png");
    }

    private static void printTexts(View view) {
        // isShown skips views hidden by themselves or an ancestor; line breaks are flattened to
        // keep one text per line.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
