/*
 * Shows a puzzle whose image lies under a scratchable layer. Scratching reports progress through a
 * callback that fills the progress bar, charges points for progress beyond what was already saved,
 * and locks the layer once the threshold is passed. Past strokes are replayed from ListStorage and
 * the saved percentage is read from Prefs, both keyed by puzzle id. savePuzzleState runs on pause
 * and when the view is destroyed, and marks the puzzle as scratched in the database whenever
 * strokes exist.
 */
package com.tornevio.framework.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.scratch.ScratchImageView;
import com.tornevio.framework.scratch.ScratchTouchEvent;
import com.tornevio.framework.utils.ListStorage;
import com.tornevio.framework.utils.Prefs;

import java.util.List;

public class ScratchPuzzleFragment extends PuzzleFragment {
	ScratchImageView scratchView;
	protected float scratchedPercent, threshold = Constants.scratchThreshold;
	protected ProgressBar progressBar;
	float savedScratchPercent = 0;

	/**
	 * Charges two points per percentage point between the new value and the last recorded one, and
	 * runs before scratchedPercent is updated. Example: going from 20 to 30 percent takes (30 -
	 * 20) * 2 = 20 points, and both point labels are refreshed.
	 */
	private void deductScore(int percentOnStart) {
		int changedPercentage = (percentOnStart - (int)scratchedPercent) * 2;
		points -= changedPercentage;
		pointsView.setText("" + points);
		winnerPointsView.setText("" + points);
	}
	
	private void loadSavedScratches(Puzzle puzzle) {
		List<ScratchTouchEvent> motionEvents = ListStorage.loadScratchList(context, Constants.motionEventsPrefix + puzzle.getId());
		if (motionEvents != null && motionEvents.size() > 0)
			scratchView.addMotionEvents(motionEvents);
	}
	
	public static ScratchPuzzleFragment newInstance(int postion, int level) {
		ScratchPuzzleFragment fragment = new ScratchPuzzleFragment();
			Bundle args = new Bundle();
			args.putInt("postion", postion);
			args.putInt("level", level);
			fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onPuzzleLoaded(Puzzle puzzle) {
		// solved is fixed at load time, so both callbacks below keep ignoring events for a puzzle
		// that was already solved when the page opened.
		final boolean solved = puzzle.isSolved();
		
		scratchView.setPuzzleId(puzzle.getId());
		if (solved) {
			scratchView.setScratchable(false);
			scratchView.setScratched(true);
			progressBar.setVisibility(View.INVISIBLE);
			inputContainer.setVisibility(View.INVISIBLE);
			pointsToWinContainer.setVisibility(View.INVISIBLE);
			hintsButton.setVisibility(View.INVISIBLE);
			
			showWinner(false);
		} else {
			loadPuzzle(puzzle);
			restorePuzzleState();
		}
		// Main image
		imageLoader.getPicasso()
			.load(puzzle.getDrawableId())
			.resizeDimen(AppResourceIds.DimenIds.scratchImageWidth, AppResourceIds.DimenIds.scratchImageWidth)
			.into(scratchView);
		
		scratchView.setOnScratchCallback(new ScratchImageView.ScratchCallback() {
			@Override
			public void onScratchProgress(float percent) {
				if (!solved) {
					updateScratchPercent(percent);
					progressBar.setProgress(Math.round(percent));
					
					if (scratchedPercent > threshold) {
						scratchView.setScratchable(false);
					} else {
						scratchView.setScratchable(true);
					}
				}
			}
		});
		scratchView.setOnChangeWidthCallback(new ScratchImageView.WidthChangeCallback() {
			@Override
			public void onWidthChanged(int width) {
				if (!solved) {
					progressBar.getLayoutParams().width = width;
				    progressBar.requestLayout();
				}
			}
		});
			
		// The saved percentage is read before the strokes are replayed, so updateScratchPercent
		// charges only for progress above it.
		savedScratchPercent = Prefs.getFloat(Constants.scratchPercentagePrefix + puzzle.getId(), context);
		loadSavedScratches(puzzle);
	}

	@Override
	protected void onPuzzleSolved() {
		scratchView.revealAll();
		scratchView.setScratchable(false);
		scratchView.setScratched(true);
		progressBar.setVisibility(View.INVISIBLE);
		super.onPuzzleSolved();
	}
	
	@Override
	protected void savePuzzleState() {
		super.savePuzzleState();
		if (scratchView.getMotionEvents() != null && scratchView.getMotionEvents().size() > 0) {
			// The record is reread by id before the flag is set, so the update writes the stored
			// puzzle with scratched set rather than this fragment's copy.
			puzzle = dataManager.getDatabase().getPuzzle(puzzle.getId());
			puzzle.setScratched(true);
			dataManager.getDatabase().updatePuzzle(puzzle);
		} 

	}
	
	@Override
	public ScratchImageView getScratchView() {
		return scratchView;
	}
	@Override
	public float getScratchThreshold() {
		return threshold;
	}
	
	
	@Override
	protected void bindViews(ViewGroup rootView) {
		super.bindViews(rootView);
		scratchView = (ScratchImageView)rootView.findViewById(AppResourceIds.ViewIds.image);
		progressBar = (ProgressBar)rootView.findViewById(AppResourceIds.ViewIds.progress_bar);
	}

	protected void updateScratchPercent(float percent) {
		// Progress at or below the saved percentage costs nothing, yet scratchedPercent still
		// follows every report.
		if (percent > savedScratchPercent)
			deductScore((int)percent);
		scratchedPercent = percent;
	}

	@Override
	public void setScratchThreshold(float scratchThreshold) {
		this.threshold = scratchThreshold;
		// The bar's maximum equals the threshold, so the bar is full at the point where scratching
		// locks.
		progressBar.setMax(Math.round(scratchThreshold));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		ViewGroup rootView = (ViewGroup) inflater.inflate(AppResourceIds.LayoutIds.main_scratch, container, false); 
		bindViews(rootView);
		
		// Must follow bindViews, because setScratchThreshold writes to progressBar.
		setScratchThreshold(threshold);
		
		pageNumber = getArguments().getInt("postion");
		level = getArguments().getInt("level");
		// Get current puzzle
		puzzle = dataManager.getPuzzle(pageNumber, level);
										
		onPuzzleLoaded(puzzle);

		points = Prefs.getInt(Constants.maxPointToWinPrefix + puzzle.getId(), points, context);
		pointsView.setText("" + points);
		winnerPointsView.setText("" + points);
		
		winnerLogoName.setText("" + puzzle.getName());
		winnerLogoName.autoResize(1000, 120);
		winnerText.setText(""+dataManager.getPraise(puzzle.getId()));
		
		return rootView; 
	} 
	
	@Override 
	public void onDestroyView() {
		savePuzzleState();
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		// State is saved on pause as well as in onDestroyView, so progress is kept even when the
		// view is not torn down.
		savePuzzleState();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
