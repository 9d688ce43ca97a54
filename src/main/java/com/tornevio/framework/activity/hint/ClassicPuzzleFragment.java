/*
 * Shows one puzzle page in classic mode. onCreateView inflates the layout and binds the views,
 * then fetches the puzzle for the page number and level held in the arguments. It then either
 * shows the winner state or loads the puzzle and restores its saved progress, and finally reads
 * the stored points. onDestroyView saves the state again. Three of the hint actions also charge a
 * point through spendPoint once the base class has applied the hint.
 */
package com.tornevio.framework.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.utils.ScalableImageView;
import com.tornevio.framework.utils.Prefs;

public class ClassicPuzzleFragment extends PuzzleFragment {
	private ScalableImageView imageView;


	/**
	 * Arguments are stored under the keys "postion" and "level", which onCreateView reads back, so
	 * the fragment has to be built through this method or getArguments yields null there.
	 */
	public static ClassicPuzzleFragment newInstance(int postion, int level) {
		ClassicPuzzleFragment fragment = new ClassicPuzzleFragment();
			Bundle args = new Bundle();
			args.putInt("postion", postion);
			args.putInt("level", level);
			fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onPuzzleLoaded(Puzzle puzzle) {
		// A solved puzzle hides the input, points and hint controls and goes straight to the
		// winner view. For an unsolved one, saved state is restored only after loadPuzzle has set
		// it up. The image is loaded in both cases.
		boolean solved = puzzle.isSolved();
		if (solved) {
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
			.resizeDimen(AppResourceIds.DimenIds.scratchImageWidth, AppResourceIds.DimenIds.scratchImageHeight)
			.into(imageView);
	}
	
	@Override
	protected void onPuzzleSolved() {
		super.onPuzzleSolved();
	}
	
	
	@Override
	protected void bindViews(ViewGroup rootView) {
		super.bindViews(rootView);
		imageView = (ScalableImageView)rootView.findViewById(AppResourceIds.ViewIds.image);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		ViewGroup rootView = (ViewGroup) inflater.inflate(AppResourceIds.LayoutIds.main_classic, container, false); 
		
		// Views must be bound before onPuzzleLoaded, which changes their visibility and loads the
		// image into imageView.
		bindViews(rootView);

		pageNumber = getArguments().getInt("postion");
		level = getArguments().getInt("level");
		// Get current puzzle
		puzzle = dataManager.getPuzzle(pageNumber, level);
										
		onPuzzleLoaded(puzzle);
		
		// Nothing saved keeps the default points; a saved 0 stays 0.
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
	public void onResume() {
		super.onResume();
	}
	
	// USE HINT
	@Override
	public void useRemoveHint() {
		// useEraseHint is not overridden here, so only this hint and the two below also call
		// spendPoint after the base behaviour.
		super.useRemoveHint();
		spendPoint();
	}
	
	@Override
	public void useShowLetterHint() {
		super.useShowLetterHint();
		spendPoint();
	}
	
	@Override
	public void useInfoHint() {
		super.useInfoHint();
		spendPoint();
	}
}
