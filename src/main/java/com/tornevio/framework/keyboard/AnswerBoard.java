/*
 * Builds the rows of empty answer slots for a puzzle's answer and manages filling them from
 * keyboard keys. createView lays out one square button per letter, wrapping words onto new rows,
 * and records the buttons as KeyButtons. fillNextSlot and shakeHintKey copy a key's letter into a
 * slot, and once no slot is empty, checkAnswer compares the letters with the answer and calls the
 * correct or wrong listener. setActivity must precede createView, which measures the screen
 * through it; createView must precede any fill; and both listeners must be set before the last
 * slot is filled.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tornevio.framework.R;
import com.tornevio.framework.utils.DimenUtils;
import com.tornevio.framework.utils.SoundManager;
import com.tornevio.framework.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AnswerBoard {
    private Context context;
    private Activity activity;
    private char[] answer;

    private CorrectListener correctListener;
    private WrongListener wrongListener;
    private HintListener hintListener;
    private SoundPlayer soundPlayer;

    private List<KeyButton> inputKeys = null;

    /**
     * Uppercases the passed array in place and keeps a reference to it, so the caller's array is
     * changed too.
     */
    public AnswerBoard(char[] answer, Context context) {
        for (int i = 0; i < answer.length; i++) answer[i] = Character.toUpperCase(answer[i]);
        this.answer = answer;
        this.context = context;
        soundPlayer = SoundManager.getPlayer(context);
    }

    /**
     * Returns the length of the longest space-separated word, e.g. 4 for NEW YORK; createView
     * divides the screen width by it.
     */
    private int maxWordLength(char[] answer) {
        int result = 0;
        String answerStr = String.valueOf(answer);
        List<String> words = splitWords(answerStr);
        for (String word : words) {
            result = word.length() > result ? word.length() : result;
        }
        return result;
    }

    /**
     * Copies the key's label into the slot, records the key's id as the slot position, hides the
     * key and marks it selected. The click listener set here undoes that: it shows the key again,
     * clears the slot and resets enabled slots to white, which removes the red of a wrong answer
     * while disabled hint slots stay green. Filling the last empty slot triggers checkAnswer, and
     * a null slot, when none is empty, does nothing.
     */
    private void fillSlot(final KeyState keyState, final KeyButton slot, boolean withoutSound) {
        if (slot != null) {
            slot.getButton().setText(keyState.getButton().getText());
            slot.setText(keyState.getButton().getText().toString());
            slot.setPosition(keyState.getId());
            keyState.getButton().setVisibility(View.INVISIBLE);
            keyState.setSelected(true);
            slot.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!slot.getButton().getText().equals("")) {
                        keyState.getButton().setVisibility(View.VISIBLE);
                        keyState.setSelected(false);
                        slot.getButton().setText("");
                        slot.setText("");
                        soundPlayer.play(R.raw.click_off);
                        for (KeyButton key : inputKeys) {
                            if (key.getButton().isEnabled()) {
                                key.getButton().setTextColor(Color.WHITE);
                            }
                        }
                    }
                }
            });
            if (!withoutSound) {
                soundPlayer.play(R.raw.click_on);
            }
            if (findEmptySlot() == null) {
                checkAnswer();
            }
        }
    }

    private boolean containsSpace(char[] word) {
        boolean containsSpace = false;
        for (char c : word) {
            if (c == ' ') {
                containsSpace = true;
                break;
            }
        }
        return containsSpace;
    }

    /**
     * Uses Display.getSize and falls back to the older getWidth on an exception or below SDK 11;
     * the result is in pixels.
     */
    @SuppressLint("NewApi")
    private int getScreenWidth() {
        WindowManager wm = activity.getWindowManager();
        int width = 0;
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                width = size.x;
            } catch (Exception ex) {
                Display display = wm.getDefaultDisplay();
                width = display.getWidth();
            }
        } else {
            Display display = wm.getDefaultDisplay();
            width = display.getWidth();
        }
        return width;
    }

    /**
     * Spaces are removed from the answer, so NEW YORK is compared with the seven slot letters
     * NEWYORK; each slot contributes the first character of its text, which requires every slot to
     * be filled.
     */
    private void checkAnswer() {
        String answerStr = String.valueOf(answer).replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        for (KeyButton key : inputKeys) sb.append(key.getButton().getText().charAt(0));
        boolean correct = sb.toString().equals(answerStr);
        if (correct) {
            correctListener.onCorrect();
        } else {
            soundPlayer.play(R.raw.wrong_answer);
            // Only enabled slots turn red, so letters placed by a hint keep their green.
            for (KeyButton key : inputKeys) {
                if (key.getButton().isEnabled()) {
                    key.getButton().setTextColor(Color.RED);
                }
            }
            wrongListener.onWrong();
        }
    }

    /**
     * Counts letters per word. For AB CDE, size starts at 1 and reaches 3 after B; at the space it
     * drops to 2 and is stored, then restarts at 1 and ends at 4. The final decrement stores 3,
     * giving [2, 3].
     */
    private List<Integer> getWordLengths() {
        List<Integer> list = new ArrayList<Integer>();
        int size = 1;
        for (char c : answer) {
            if (c == ' ') {
                size--;
                list.add(size);
                size = 0;
            }
            size++;
        }
        size--;
        list.add(size);
        return list;
    }

    /**
     * Returns the first slot in board order whose text is empty, or null when all are filled.
     */
    private KeyButton findEmptySlot() {
        KeyButton result = null;
        for (KeyButton key : inputKeys) {
            if (key.getButton().getText().equals("")) {
                result = key;
                break;
            }
        }
        return result;
    }

    private LinearLayout createRow(Context context) {
        LinearLayout newRow = new LinearLayout(context);
        newRow.setOrientation(LinearLayout.HORIZONTAL);
        newRow.setGravity(Gravity.CENTER_HORIZONTAL);
        return newRow;
    }

    private FrameLayout createSpacer(Context context) {
        FrameLayout spacer = new FrameLayout(context);
        // setMinimumWidth takes pixels, so the gap between words on a row is 25 px regardless of
        // screen density.
        spacer.setMinimumWidth(25);
        return spacer;
    }

    private List<String> splitWords(String answer) {
        return Arrays.asList(answer.split(" "));
    }

    public void setCorrectListener(CorrectListener correctListener) {
        this.correctListener = correctListener;
    }

    /**
     * Plays the explosion sound and shakes the key; only when the shake ends does it swap in the
     * explosion background and run the explosion animation, hiding the button when that finishes.
     */
    public void explodeKey(final KeyState key) {
        final Button button = key.getButton();
        soundPlayer.play(R.raw.explosion_sound);
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                final Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.explosion_animation);
                button.setBackgroundResource(R.drawable.explosion);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        button.setVisibility(View.INVISIBLE);
                    }
                });
                button.startAnimation(animation1);
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
        button.startAnimation(animation);
    }

    /**
     * The slot is filled, and the answer possibly checked, only when the shake animation ends, not
     * when this method returns.
     */
    public void shakeHintKey(final KeyState keyState, final KeyButton slot) {
        soundPlayer.play(R.raw.shake_sound);
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                fillSlot(keyState, slot, false);
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
        keyState.getButton().startAnimation(animation);
    }

    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    public void setWrongListener(WrongListener wrongListener) {
        this.wrongListener = wrongListener;
    }

    /**
     * With no empty slot left, findEmptySlot returns null and fillSlot ignores the key.
     */
    public void fillNextSlot(KeyState key) {
        fillSlot(key, findEmptySlot(), false);
    }

    public List<KeyButton> getInputKeys() {
        return inputKeys;
    }

    public View createView() {
        // Resets inputKeys, so every call replaces the slots that the fill and check methods use.
        inputKeys = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.input_letters, null);

        int wordIndex = 0;

        LinearLayout newRow = createRow(context);
        view.addView(newRow);
        int elementCounter = 0;
        List<Integer> wordLengths = getWordLengths();
        StringBuilder rowText = new StringBuilder();
        float fontSize;
        boolean containsSpace = containsSpace(answer);
        // Key size in dp is the screen width divided by the longest word; below 35 the font is
        // half the key, e.g. 30 gives 15, otherwise the key is capped at 35 with font 23.
        int keySize = DimenUtils.pxToDp(getScreenWidth() / maxWordLength(answer), context);
        if (keySize < 35) fontSize = keySize / 2.0f;
        else {
            fontSize = 23.f;
            keySize = 35;
        }
        String[] words = new String(answer).split(" ");
        HashSet<Integer> addedSpacers = new HashSet<>();
        for (char key : answer) {
            // rowText counts the characters placed in the current row, spaces included, and is
            // reset when a new row starts.
            rowText.append(key + "");
            // For NEW YORK CITY, the first space has a row text of NEW plus the space (4 chars)
            // and 4 + 4 = 8, so a spacer is added. At the second space the row text is 9 chars and
            // 9 + 4 = 13, so CITY starts a new row.
            if (key == ' ') {
                wordIndex++;
                // Words share a row only while the row stays within 9 characters
                if (words[wordIndex - 1].length() + words[wordIndex].length() > 9 || rowText.toString().length() + words[wordIndex].length() > 9) {
                    newRow = createRow(context);
                    view.addView(newRow);
                    rowText = new StringBuilder();
                } else {
                    newRow.addView(createSpacer(context));
                }
                continue;
            }

            Button btnKey = new Button(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(keySize, context),
                    DimenUtils.dpToPx(keySize, context));
            btnKey.setLayoutParams(params);
            btnKey.setPadding(0, 0, 0, DimenUtils.dpToPx(3, context));
            btnKey.setBackgroundResource(R.drawable.input_key2);
            btnKey.setText("");
            btnKey.setTextColor(Color.WHITE);
            btnKey.setTextSize(fontSize);
            newRow.addView(btnKey);
            // elementCounter counts letters only, so slot ids skip spaces; the expected letter is
            // passed to KeyButton while the button text stays empty until filled.
            inputKeys.add(new KeyButton(elementCounter, btnKey, key));
            elementCounter++;
        }
        return view;
    }

    public AnswerBoard getAnswerBoard() {
        return this;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
