/*
 * Shows one puzzle page inside a ViewPager. onCreate gets the shared data, sound, image and hint
 * singletons and registers on the event bus, and onCreateView binds the views, fetches the puzzle
 * for its page and level, and restores its stored points. loadPuzzle builds the answer board and
 * keyboard and keeps their key lists, which the hint methods, savePuzzleState and
 * restorePuzzleState all work on. A wrong answer costs points through spendPoint, and a correct
 * one runs onPuzzleSolved, which stores the result, awards coins, clears saved progress and posts
 * a solved event. Progress is written to prefs under a prefix plus the puzzle id on pause, on view
 * destruction and on BackImageEvent.
 */
package com.tornevio.framework.activity.hint;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.AnimIds;
import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.RawIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.data.ImageLoader;
import com.tornevio.framework.event.BackImageEvent;
import com.tornevio.framework.event.OpenHintDialogEvent;
import com.tornevio.framework.event.OpenStatsDialogEvent;
import com.tornevio.framework.event.PuzzleSolvedEvent;
import com.tornevio.framework.keyboard.AnswerBoard;
import com.tornevio.framework.keyboard.CorrectListener;
import com.tornevio.framework.keyboard.HintListener;
import com.tornevio.framework.keyboard.KeyButton;
import com.tornevio.framework.keyboard.KeyState;
import com.tornevio.framework.keyboard.KeyboardView;
import com.tornevio.framework.keyboard.WrongListener;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.scratch.ScratchImageView;
import com.tornevio.framework.utils.AutoResizeTextView;
import com.tornevio.framework.utils.ListStorage;
import com.tornevio.framework.utils.Prefs;
import com.tornevio.framework.utils.SoundManager;
import com.tornevio.framework.utils.SoundPlayer;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Subclasses can hook in through the protected methods, such as onPuzzleLoaded, loadPuzzle,
 * bindViews and the save and restore pair.
 */
public class PuzzleFragment extends Fragment {

    /**
     * Application context taken in onCreate and used for prefs, animations, list storage and the
     * singletons.
     */
    protected Context context;
    /**
     * Pager position read from the arguments in onCreateView; nextPuzzle and prevPuzzle step from
     * it.
     */
    protected int pageNumber;
    protected int level;
    /**
     * Only stored and exposed here, through setScratchThreshold and getScratchThreshold.
     */
    protected float scratchThreshold;
    protected Puzzle puzzle;
    /**
     * Points still winnable for this puzzle: lowered by spendPoint, saved per puzzle id, and
     * passed to rewardCoins when the puzzle is solved.
     */
    protected int points;

    /**
     * Answer slots and keyboard keys come from the views built in loadPuzzle, and
     * restorePuzzleState matches saved entries to them by id.
     */
    protected List<KeyButton> answerSlots;
    protected List<KeyState> keyboardKeys;
    protected ScratchImageView scratchView;
    /**
     * Holds what getAnswerBoard returns for the board built in loadPuzzle; the bomb and
     * show-letter hints act on it.
     */
    protected AnswerBoard puzzleView;
    protected FrameLayout inputContainer;
    protected FrameLayout keyboardContainer;

    protected GameData dataManager;
    protected SoundPlayer soundPlayer;
    protected ImageLoader imageLoader;
    protected HintManager hintManager;

    protected TextView pointsView;
    protected TextView winnerPointsView;
    protected RelativeLayout pointsToWinContainer;
    protected LinearLayout winnerSummaryLayout;
    protected LinearLayout winnerPointsContainer;
    protected Button statsButton;
    protected Button winnerNextButton;
    protected ImageButton nextButton;
    protected ImageButton prevButton;
    protected RelativeLayout hintsButton;
    protected AutoResizeTextView winnerLogoName;
    protected TextView winnerText;

    public PuzzleFragment() {
        // Sets the default that onCreateView hands to Prefs.getInt, so a puzzle with no saved
        // points starts at Constants.maxPoints.
        points = Constants.maxPoints;
    }

    /**
     * The label is set again when the shake ends, so it shows the value of points at that moment
     * even if points changed during the animation.
     */
    private void shakePointsView() {
        Animation shake = AnimationUtils.loadAnimation(context, AnimIds.shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pointsView.setText("" + points);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pointsToWinContainer.startAnimation(shake);
    }

    /**
     * Removes every per-puzzle entry, including the motionEventsPrefix one, which savePuzzleState
     * never writes.
     */
    protected void clearPuzzleState(int puzzleId) {
        Prefs.remove(context, Constants.motionEventsPrefix + puzzleId);
        Prefs.remove(context, Constants.maxPointToWinPrefix + puzzleId);
        Prefs.remove(context, Constants.puzzleKeyboardPrefix + puzzleId);
        Prefs.remove(context, Constants.puzzleInputsPrefix + puzzleId);
    }

    public void setPuzzleView(AnswerBoard puzzleView) {
        this.puzzleView = puzzleView;
    }

    /**
     * Called from onCreateView after the puzzle is fetched and before its points are restored; it
     * does nothing here.
     */
    protected void onPuzzleLoaded(Puzzle puzzle) {

    }

    /**
     * Hides the toolbar, input and keyboard behind the winner summary, then saves the result.
     */
    protected void onPuzzleSolved() {
        showWinner(true);
        hintsButton.setVisibility(View.INVISIBLE);
        inputContainer.setVisibility(View.INVISIBLE);
        keyboardContainer.setVisibility(View.INVISIBLE);
        pointsToWinContainer.setVisibility(View.INVISIBLE);
        statsButton.setVisibility(View.INVISIBLE);

        //mark puzzle as solved
        puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
        // The puzzle is fetched again first, so the update is applied to the stored row, which
        // carries counters other methods wrote through their own fetched copies.
        puzzle.setSolved(true);
        puzzle.setPoints(points);
        dataManager.getDatabase().updatePuzzle(puzzle);
        applyPoints();
        // Runs after applyPoints, so coins are awarded from the in-memory points before the stored
        // points entry is deleted.
        clearPuzzleState(puzzle.getId());

        //post puzzle solved event
        PuzzleSolvedEvent event = new PuzzleSolvedEvent();
        dataManager.getBus().post(event);
    }

    /**
     * The remove count goes up only when applyBombHint reports that it changed something; the
     * other hint methods count every call.
     */
    public void useRemoveHint() {
        boolean hintUsed = hintManager.applyBombHint(keyboardKeys, puzzleView);
        if (hintUsed) {
            //increase hint usage count
            puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
            puzzle.setHintRemoveCount(puzzle.getHintRemoveCount() + 1);
            dataManager.getDatabase().updatePuzzle(puzzle);
        }
    }

    public void useShowLetterHint() {
        // Unlike the other hints, this one gets both key lists along with the board, so it can
        // change keyboard keys and answer slots together.
        hintManager.applyShowLetterHint(answerSlots, keyboardKeys, puzzleView);

        //increase hint usage count
        puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
        puzzle.setHintShowLetterCount(puzzle.getHintShowLetterCount() + 1);
        dataManager.getDatabase().updatePuzzle(puzzle);
    }

    public void useInfoHint() {
        // The usage count is increased after the hint is shown, again on a freshly fetched copy of
        // the puzzle.
        hintManager.showInfoHint(puzzle);

        //increase hint usage count
        puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
        puzzle.setHintInfoCount(puzzle.getHintInfoCount() + 1);
        dataManager.getDatabase().updatePuzzle(puzzle);
    }

    /**
     * The keys built here are the same ones read back by onCreateView for the points and by
     * restorePuzzleState for the two lists.
     */
    protected void savePuzzleState() {
        Prefs.putInt(Constants.maxPointToWinPrefix + puzzle.getId(), points, context);
        ListStorage.saveKeyStateList(context, keyboardKeys, Constants.puzzleKeyboardPrefix + puzzle.getId());
        ListStorage.saveKeyButtonList(context, answerSlots, Constants.puzzleInputsPrefix + puzzle.getId());
    }

    public ScratchImageView getScratchView() {
        return scratchView;
    }

    public float getScratchThreshold() {
        return scratchThreshold;
    }

    protected void openHints() {
        OpenHintDialogEvent event = new OpenHintDialogEvent();
        dataManager.getBus().post(event);
    }

    protected void openStats() {
        OpenStatsDialogEvent event = new OpenStatsDialogEvent();
        dataManager.getBus().post(event);
    }

    /**
     * Matches each live key to its saved copy by id, giving a nested scan of keys times saved
     * entries; a missing saved list leaves that group untouched.
     */
    protected void restorePuzzleState() {
        List<KeyState> savedStates = ListStorage.loadKeyStateList(context, Constants.puzzleKeyboardPrefix + puzzle.getId());
        if (savedStates != null) {
            for (final KeyState key : keyboardKeys) {
                for (final KeyState savedState : savedStates) {
                    if (savedState.getId() == key.getId()) {
                        key.setSelected(savedState.isSelected());
                        // Selected keys are hidden because their letter sits in an answer slot;
                        // tapping that slot brings the key back.
                        if (savedState.isSelected()) {
                            key.getButton().setVisibility(View.INVISIBLE);
                        } else {
                            key.getButton().setVisibility(View.VISIBLE);
                        }

                        key.setText(savedState.getText());
                        key.setEnabled(savedState.isEnabled());
                        key.getButton().setText(savedState.getText());
                    }
                }
            }
        }

        List<KeyButton> savedKeys = ListStorage.loadKeyButtonList(context, Constants.puzzleInputsPrefix + puzzle.getId());
        if (savedKeys != null) {
            for (final KeyButton key : answerSlots) {
                for (final KeyButton savedKey : savedKeys) {
                    if (savedKey.getId() == key.getId()) {
                        key.getButton().setText(savedKey.getText());
                        key.setText(savedKey.getText());
                        key.setPosition(savedKey.getPosition());
                        // The restored slot gets a new listener that uses the position saved in
                        // savedKey; for example, a slot saved with position 4 shows keyboard key 4
                        // again and deselects it when tapped.
                        key.getButton().setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Tapping a slot that is already empty does nothing: no sound and
                                // no colour change.
                                if (!key.getButton().getText().equals("")) {
                                    for (KeyState state : keyboardKeys) {
                                        if (state.getId() == savedKey.getPosition()) {
                                            state.getButton().setVisibility(View.VISIBLE);
                                            state.setSelected(false);
                                        }
                                    }

                                    key.getButton().setText("");
                                    key.setText("");

                                    soundPlayer.play(RawIds.click_off);

                                    // After a letter is removed, every enabled slot's text goes
                                    // back to white.
                                    for (KeyButton keyButton : answerSlots) {
                                        if (keyButton.getButton().isEnabled()) {
                                            keyButton.getButton().setTextColor(Color.WHITE);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Coins awarded equal the points left, so each penalty taken lowers the reward.
     */
    protected void applyPoints() {
        hintManager.rewardCoins(points);
    }

    /**
     * Passes this fragment, whose public getters give the hint manager the scratch view and its
     * threshold.
     */
    public void useEraseHint() {
        hintManager.applyEraseHint(this);

        //increase hint usage count
        puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
        puzzle.setHintEraseCount(puzzle.getHintEraseCount() + 1);
        dataManager.getDatabase().updatePuzzle(puzzle);
    }

    public void spendPoint() {
        // This only checks that points is above 0. Each step removes Constants.penaltyPoints,
        // so points can end below 0 when it is not a multiple of that step. Both the toolbar and
        // winner labels are updated so they show the same value.
        if (points > 0) {
            points -= Constants.penaltyPoints;
            shakePointsView();
            pointsView.setText("" + points);
            winnerPointsView.setText("" + points);
        }
    }

    /**
     * Must run before any code that touches these fields; onCreateView calls it before reading
     * arguments or setting text.
     */
    protected void bindViews(ViewGroup rootView) {
        // game toolbar
        hintsButton = (RelativeLayout) rootView.findViewById(ViewIds.hintsBtn);
        hintsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openHints();
            }
        });

        statsButton = (Button) rootView.findViewById(ViewIds.statsBtn);
        statsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStats();
            }
        });

        pointsView = (TextView) rootView.findViewById(ViewIds.pointsToWin);
        pointsToWinContainer = (RelativeLayout) rootView.findViewById(ViewIds.pointsToWinContainer);
        winnerPointsView = (TextView) rootView.findViewById(ViewIds.winnerPoints);

        // puzzle
        inputContainer = (FrameLayout) rootView.findViewById(ViewIds.input_container);
        keyboardContainer = (FrameLayout) rootView.findViewById(ViewIds.keyboard_container);


        //navigation view
        winnerNextButton = (Button) rootView.findViewById(ViewIds.winnerNextBtn);
        // The winner summary's next button and the toolbar's next arrow both lead to nextPuzzle.
        winnerNextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextPuzzle();
            }
        });

        nextButton = (ImageButton) rootView.findViewById(ViewIds.nextPuzzle);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextPuzzle();
            }
        });

        prevButton = (ImageButton) rootView.findViewById(ViewIds.prevPuzzle);
        prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prevPuzzle();
            }
        });

        winnerSummaryLayout = (LinearLayout) rootView.findViewById(ViewIds.winnerSummaryLayout);
        winnerText = (TextView) rootView.findViewById(ViewIds.winnerText);
        winnerLogoName = (AutoResizeTextView) rootView.findViewById(ViewIds.winnerLogoName);
        winnerPointsContainer = (LinearLayout) rootView.findViewById(ViewIds.winnerPointsContainer);
    }

    /**
     * Both containers are emptied before the new views are added, so calling this again replaces
     * the board instead of stacking a second one.
     */
    protected void loadPuzzle(final Puzzle puzzle) {
        AnswerBoard puzzleView = new AnswerBoard(puzzle.getNameChars(), context);
        puzzleView.setActivity(getActivity());

        KeyboardView keyboardView = new KeyboardView(puzzleView.getAnswerBoard(), 7, context);
        keyboardView.setActivity(getActivity());
        keyboardView.setKeys(puzzle.getKeyboardKeyCharsWithoutSpaces());

        puzzleView.setCorrectListener(new CorrectListener() {
            @Override
            public void onCorrect() {
                PuzzleFragment.this.onPuzzleSolved();
            }
        });

        // Fetches a separate copy to count the wrong answer, then spendPoint lowers and shows the
        // points.
        puzzleView.setWrongListener(new WrongListener() {
            @Override
            public void onWrong() {
                // increase wrong answer count
                Puzzle wrongPuzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
                wrongPuzzle.setWrongAnswerCount(wrongPuzzle.getWrongAnswerCount() + 1);
                dataManager.getDatabase().updatePuzzle(wrongPuzzle);
                spendPoint();
            }
        });

        // No methods are overridden in this listener.
        puzzleView.setHintListener(new HintListener() {
        });

        inputContainer.removeAllViews();

        inputContainer.addView(puzzleView.createView());

        keyboardContainer.removeAllViews();

        keyboardContainer.addView(keyboardView.createView(context));

        //save answer slots, keyboard keys and main puzzle view
        setKeyboardKeys(keyboardView.getKeyViews());
        setAnswerSlots(puzzleView.getInputKeys());
        setPuzzleView(puzzleView.getAnswerBoard());
    }

    public void setAnswerSlots(List<KeyButton> answerSlots) {
        this.answerSlots = answerSlots;
    }

    public void setScratchThreshold(float scratchThreshold) {
        this.scratchThreshold = scratchThreshold;
    }

    public void setKeyboardKeys(List<KeyState> keyboardKeys) {
        this.keyboardKeys = keyboardKeys;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * The summary is always shown; only the slide-up animation depends on animate.
     */
    public void showWinner(boolean animate) {
        winnerSummaryLayout.setVisibility(View.VISIBLE);
        winnerPointsContainer.setVisibility(View.VISIBLE);

        if (animate) {
            winnerSummaryLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.slide_up));
        }
    }

    /**
     * Wraps to the first page past the end: with 5 pages, page 4 becomes 5, which is not below the
     * count, so it goes to 0. The cast requires the host activity to be a PuzzleActivity.
     */
    protected void nextPuzzle() {
        ViewPager pager = ((PuzzleActivity) getActivity()).getPager();
        int pageNumber = this.getPageNumber();
        pageNumber += 1;
        if (pager.getAdapter().getCount() <= pageNumber) {
            pageNumber = 0;
        }
        pager.setCurrentItem(pageNumber);
    }

    /**
     * Delivered through the bus registration made in onCreate, and saves the current progress
     * whenever a BackImageEvent is posted.
     */
    @Subscribe
    public void onBackImageEvent(BackImageEvent backImageEvent) {
        savePuzzleState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every singleton fetched here is used by later lifecycle methods, and registration lets
        // onBackImageEvent receive events until onDestroy.
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        soundPlayer = SoundManager.getPlayer(context);
        imageLoader = ImageLoader.getInstance(context);
        dataManager = GameData.getInstance(context);
        hintManager = HintManager.getInstance(context);
        // Registers this fragment so that the @Subscribe method can receive BackImageEvent.
        dataManager.getBus().register(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(LayoutIds.main_scratch, container, false);

        bindViews(rootView);

        // The arguments must exist and hold "postion" and "level"; missing ints read as 0.
        pageNumber = getArguments().getInt("postion");
        level = getArguments().getInt("level");
        puzzle = dataManager.getPuzzle(pageNumber, level);

        onPuzzleLoaded(puzzle);

        // load points
        // Nothing saved reads as the constructor default, Constants.maxPoints; a saved 0
        // stays 0.
        points = Prefs.getInt(Constants.maxPointToWinPrefix + puzzle.getId(), points, context);
        pointsView.setText("" + points);
        winnerPointsView.setText("" + points);

        winnerLogoName.setText("" + puzzle.getName());
        // Gives the winner summary the puzzle name, sized to fit its view.
        winnerLogoName.autoResize(1000, 120);
        // Praise text is looked up by puzzle id, not by page.
        winnerText.setText("" + dataManager.getPraise(puzzle.getId()));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Saves progress before the views that hold it are released.
        savePuzzleState();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Mirrors the register(this) call in onCreate, so a fragment whose view is rebuilt without
        // a new onCreate stays registered.
        dataManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saving here as well as in onDestroyView keeps progress when the app is backgrounded, not
        // only when the page is swiped away.
        savePuzzleState();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * From page 0 it passes the adapter count to setCurrentItem; ViewPager clamps an index past
     * the end to the last page, so this lands on the last puzzle.
     */
    protected void prevPuzzle() {
        ViewPager pager = ((PuzzleActivity) getActivity()).getPager();
        int pageNumber = this.getPageNumber();
        pageNumber -= 1;
        if (pageNumber < 0) {
            pageNumber = pager.getAdapter().getCount();
        }
        pager.setCurrentItem(pageNumber);
    }

    /**
     * Public entry point that does the same as the next buttons.
     */
    public void winnerNextBtn() {
        nextPuzzle();
    }
}
