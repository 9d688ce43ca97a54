/*
 * Applies paid hints to the current puzzle and keeps the coin balance, stored through GameData, in
 * step with the UI via the Otto bus. Each hint first calls hasCoins, then changes the keyboard,
 * answer board or scratch view, and charges through spendCoins, which posts a HintEvent after the
 * balance changes. It is a lazily created singleton that registers itself on GameData's bus when
 * built, so setBus must have been called on GameData before the first getInstance.
 */
package com.tornevio.framework.data;

import android.content.Context;
import android.graphics.Color;

import com.tornevio.framework.Constants;
import com.tornevio.framework.activity.hint.PuzzleFragment;
import com.tornevio.framework.event.HintEvent;
import com.tornevio.framework.event.HintText;
import com.tornevio.framework.event.NotEnoughHintsEvent;
import com.tornevio.framework.keyboard.AnswerBoard;
import com.tornevio.framework.keyboard.KeyButton;
import com.tornevio.framework.keyboard.KeyState;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.model.dict.HintType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Charges coins for hints; whenever the balance is too low a NotEnoughHintsEvent is posted on the
 * bus instead.
 */
public class HintManager {
    private static HintManager instance;
    Context context;
    GameData gameData;

    public HintManager(Context context) {
        this.context = context;
        gameData = GameData.getInstance(context);
        gameData.getBus().register(this);
    }

    public static HintManager getInstance(Context context) {
        if (instance == null) instance = new HintManager(context);
        return instance;
    }

    public void applyEraseHint(PuzzleFragment puzzleFragment) {
        if (hasCoins(HintType.ERASE.getCost())) {
            // Each use raises the scratch threshold by 20: from 70 it becomes 90 and is charged;
            // from 90 the sum 110 is capped to 100 and nothing is charged, yet scratching is still
            // enabled.
            float threshold = puzzleFragment.getScratchThreshold() + 20;
            // Coins are only charged while the threshold can still grow
            if (threshold >= 100) {
                threshold = 100;
            } else {
                spendCoins(HintType.ERASE.getCost());
            }
            puzzleFragment.getScratchView().setScratchable(true);
            puzzleFragment.setScratchThreshold(threshold);
        }
    }

    /**
     * Pairs each empty answer slot with the first keyboard key that is enabled, available and
     * shows the slot's expected letter. It then picks one pair at random, locks that slot in green
     * and lets shakeHintKey fill it after the shake animation.
     */
    public void applyShowLetterHint(List<KeyButton> inputKeys, List<KeyState> keyStates, AnswerBoard answerBoard) {
        if (hasCoins(HintType.SHOW_LETTER.getCost())) {
            List<KeyState> hintList = new ArrayList<KeyState>();
            List<KeyButton> keysToFill = new ArrayList<KeyButton>();
            for (KeyButton keyButton : inputKeys) {
                for (KeyState key : keyStates) {
                    if (key.isEnabled() && !key.isUnavailable() &&
                            key.getButton().getText().charAt(0) == keyButton.getLetter()) {
                        String text = keyButton.getButton().getText().toString();
                        if (text.equals("")) {
                            hintList.add(key);
                            keysToFill.add(keyButton);
                            break;
                        }
                    }
                }
            }
            // Coins are charged only when at least one empty slot had a matching key; otherwise
            // nothing changes.
            if (hintList.size() > 0) {
                int index = new Random().nextInt(hintList.size());
                KeyState keyToHint = hintList.get(index);
                KeyButton keyToFill = keysToFill.get(index);
                keyToFill.getButton().setEnabled(false);
                keyToFill.getButton().setTextColor(Color.GREEN);
                answerBoard.shakeHintKey(keyToHint, keyToFill);
                spendCoins(HintType.SHOW_LETTER.getCost());
            }
        }
    }

    /**
     * Explodes every key that is neither unavailable nor enabled, charging one BOMB cost for the
     * whole batch; returns true only when some key matched and coins were spent.
     */
    public boolean applyBombHint(List<KeyState> keyStates, AnswerBoard answerBoard) {
        boolean success = false;
        if (hasCoins(HintType.BOMB.getCost())) {
            List<KeyState> hintList = new ArrayList<KeyState>();
            for (KeyState key : keyStates) {
                if (!key.isUnavailable() && !key.isEnabled()) {
                    hintList.add(key);
                }
            }
            if (hintList.size() > 0) {
                for (KeyState keyToHint : hintList) {
                    keyToHint.setSelected(true);
                    answerBoard.explodeKey(keyToHint);
                }
                success = true;
                spendCoins(HintType.BOMB.getCost());
            }
        }
        return success;
    }

    public boolean hasCoins(int coinsNeeded) {
        // Exactly enough coins passes: a balance of 5 against a cost of 5 returns true.
        boolean hasCoins = gameData.getCoins() >= coinsNeeded;
        if (!hasCoins) {
            gameData.getBus().post(new NotEnoughHintsEvent());
        }
        return hasCoins;
    }

    public void rewardCoins(int points) {
        if (points > 0) {
            // Integer division: points below pointsPerCoin give no coins and remainders
            // are lost.
            int rewardCoins = points / Constants.pointsPerCoin;
            if (rewardCoins > 0) {
                addCoins(rewardCoins);
            }
        }
    }

    /**
     * The HintEvent is posted after the balance is written, so subscribers reading
     * GameData.getCoins see the new value.
     */
    public void addCoins(int coinsToAdd) {
        gameData.addCoins(coinsToAdd);
        gameData.getBus().post(new HintEvent());
    }

    public void spendCoins(int coinsToSpend) {
        gameData.spendCoins(coinsToSpend);
        gameData.getBus().post(new HintEvent());
    }

    public void showInfoHint(Puzzle puzzle) {
        if (hasCoins(HintType.INFO.getCost())) {
            // Posts HintText and a HintEvent before charging; spendCoins then posts a second
            // HintEvent with the updated balance.
            gameData.getBus().post(new HintText(puzzle.getInfoHint()));
            gameData.getBus().post(new HintEvent());
            spendCoins(HintType.INFO.getCost());
        }
    }
}
