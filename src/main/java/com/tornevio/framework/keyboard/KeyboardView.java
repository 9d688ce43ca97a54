/*
 * Builds the letter keyboard: createView inflates a container layout and lays one Button per
 * LetterKey into centred horizontal rows, recording a KeyState for each. Call setKeys before
 * createView, and call setActivity too whenever more than 14 keys are shown, because only then is
 * the display width measured to shrink the buttons. Clicking a key marks its KeyState selected and
 * hands it to the AnswerBoard. keysPerRow is static, so the value set by any constructor or by
 * createView applies to every instance.
 */
package com.tornevio.framework.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView {

    /**
     * Shared across instances; createView raises it to 9 when there are more than 14 keys, and
     * that value persists afterwards.
     */
    public static int keysPerRow = 8;

    private List<KeyState> keyViews = new ArrayList<>();
    private AnswerBoard answerBoard;
    private List<LetterKey> keys;
    private Context context;
    private Activity activity;

    public KeyboardView(AnswerBoard answerBoard, int keysPerRow, Context context) {
        this.answerBoard = answerBoard;
        KeyboardView.keysPerRow = keysPerRow;
        this.context = context;
    }

    /**
     * Needs setActivity to be called first.
     */
    @SuppressLint("NewApi")
    private int getDisplayWidth() {
        WindowManager wm = activity.getWindowManager();
        int width = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            Display d = wm.getDefaultDisplay();
            width = d.getWidth();
        }
        return width;
    }

    public List<KeyState> getKeyViews() {
        return keyViews;
    }

    /**
     * Rebuilds keyViews from scratch, so KeyState objects from an earlier call are no longer in
     * the list returned by getKeyViews.
     */
    public View createView(Context context) {
        keyViews = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(AppResourceIds.LayoutIds.keyboard_classic, null);
        LinearLayout row = new LinearLayout(context);
        boolean overFlow = false;
        // With 16 keys this forces 9 per row, giving one row of 9 and one of 7 and turning on
        // width fitting.
        if (keys.size() > 14) {
            keysPerRow = 9;
            overFlow = true;
        }
        int index = 0;
        for (final LetterKey letterKey : keys) {
            // A new row starts at every multiple of keysPerRow; 14 keys at 8 per row give rows of
            // 8 and 6.
            if (index % keysPerRow == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                layout.addView(row);
            }

            // The KeyState id is the key's index in the keys list, and it takes the enabled flag
            // from the LetterKey.
            final KeyState keyState = new KeyState(index, new Button(context), letterKey.isEnabled());

            // Default size is 46 by 48 dp with 28 sp text, used unless fitting below shrinks it.
            int buttonWidth = 46;
            int buttonHeight = 48;
            float textSize = 28;
            if (overFlow) {
                // Splits the display width evenly among the keys in a row; if the fitted width is
                // 40 dp, the button becomes 40 wide, 39 high, with 20 sp text.
                int dpWidth = DimenUtils.getFittingDp(getDisplayWidth() / keysPerRow, this.context);
                if (dpWidth < buttonWidth) {
                    buttonWidth = dpWidth;
                    buttonHeight = dpWidth - 1;
                    textSize = buttonWidth / 2f;
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(buttonWidth, context),
                    DimenUtils.dpToPx(buttonHeight, context));

            keyState.getButton().setLayoutParams(layoutParams);
            keyState.getButton().setPadding(0, 0, 0, DimenUtils.dpToPx(5, context));
            keyState.getButton().setBackgroundResource(AppResourceIds.DrawableIds.keyboard_button);
            keyState.getButton().setText(String.valueOf(letterKey.getLetter()));
            keyState.setText(String.valueOf(letterKey.getLetter()));
            keyState.getButton().setTextSize(textSize);

            if (keyState.getButton().isEnabled()) {
                keyState.getButton().setTextColor(Color.WHITE);
            } else {
                keyState.getButton().setTextColor(Color.GREEN);
            }

            // Each listener captures its own KeyState, so the answer board receives the exact key
            // that was pressed.
            keyState.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyState.setSelected(true);
                    answerBoard.fillNextSlot(keyState);
                }
            });
            keyViews.add(keyState);
            row.addView(keyState.getButton());
            index++;
        }
        return layout;
    }

    /**
     * Must be called before createView, which iterates this list.
     */
    public void setKeys(List<LetterKey> keys) {
        this.keys = keys;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
