/*
 * Hosts a swipeable pager of puzzle pages for one level, with a page counter, a coin count, a
 * banner ad and an interstitial. onCreate sets the layout, fetches the shared GameData and
 * HintManager and registers on the game bus. initViews reads the level id and start position from
 * the intent extras, builds the pager and starts the ads. Hint buttons go through useHint to the
 * fragment on the current page, and showPeriodicPrompts uses the solved total to decide whether to
 * offer rating or an interstitial.
 */
package com.tornevio.framework.activity.hint;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.model.GameType;
import com.tornevio.framework.model.Level;
import com.tornevio.framework.model.dict.HintType;
import com.tornevio.framework.utils.InfoDialog;
import com.tornevio.framework.utils.RateDialog;
import com.tornevio.framework.utils.StatsDialog;

public class PuzzleActivity extends FragmentActivity {
	protected Context context;
	protected ViewPager pager;
	protected GameData gameManager;
	protected HintManager hintManager;
	private PuzzlePagerAdapter pagerAdapter;
	protected int level = 1;
	
	TextView centerText;
	TextView hintsCountText;
	private AdView adView;
	private InterstitialAd interstitialAd;
	
	/**
	 * Needs the content view already set, since it looks up ad_view. loadInterstitial must only
	 * run after this method has created interstitialAd.
	 */
	private void initAds() {
		MobileAds.initialize(this, getString(AppResourceIds.StringIds.banner_ad_unit_id));
		adView = (AdView)findViewById(AppResourceIds.ViewIds.ad_view);
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .build();
	    adView.loadAd(adRequest);
	    
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(AppResourceIds.StringIds.ad_unit_id));
	    loadInterstitial();
	}
	
	
	/**
	 * instantiateItem hands back the fragment the adapter already holds for the current page when
	 * there is one, and the hint is forwarded to it. A type with no case here does nothing.
	 */
	protected void useHint(HintType type) {
		PuzzleFragment fragment = (PuzzleFragment) pagerAdapter.instantiateItem(null, pager.getCurrentItem());
		switch(type) {
		case BOMB:
			fragment.useRemoveHint();
			break;
		case ERASE:
			fragment.useEraseHint();
			break;
		case INFO:
			fragment.useInfoHint();
			break;
		case SHOW_LETTER:
			fragment.useShowLetterHint();
			break;

		}
		
	}
	
	private int startPosition;
	
	/**
	 * Requires the intent extras "levelId" and "position" and an initialized gameManager. level is
	 * set before the adapter is created because getItem and getCount read it. The counter is
	 * 1-based: a start position of 2 in a level of 40 puzzles shows "3/40".
	 */
	protected void initViews() {
		centerText = (TextView)findViewById(AppResourceIds.ViewIds.menuCenterText);
		hintsCountText = (TextView)findViewById(AppResourceIds.ViewIds.hints_count);
		level = getIntent().getExtras().getInt("levelId");
		Level levelObject = gameManager.getLevelOrFirst(level);
		startPosition = getIntent().getExtras().getInt("position");
		final int puzzleCount = (int)gameManager.getDatabase().getCountByLevel(levelObject.getLevelId());

		centerText.setText((startPosition+1) +"/"+ puzzleCount);
		
		pager = (ViewPager) findViewById(AppResourceIds.ViewIds.pager);
		pagerAdapter = new PuzzlePagerAdapter(getFragmentManager());
		pager.setAdapter(pagerAdapter);
		
		context = getApplicationContext();
		// The page listener is attached after this jump, so the start page's counter text comes
		// from the line above rather than from onPageSelected.
		pager.setCurrentItem(startPosition);
		// page change callback
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				centerText.setText((position + 1) + "/" + puzzleCount);
			} 
		});
		
		hintsCountText.setText(gameManager.getCoins() + "");
		initAds();
	}
	
	// Pager adapter
	private class PuzzlePagerAdapter extends FragmentStatePagerAdapter {

		public PuzzlePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			{
				if (gameManager.getGameType() == GameType.CLASSIC) 
					return ClassicPuzzleFragment.newInstance(position, level);
				else
					return ScratchPuzzleFragment.newInstance(position, level);
			}
		}

		@Override
		public int getCount() {
			return gameManager.getPuzzleCount(level);
		}
	}
	
	public ViewPager getPager() {
		return pager;
	}
	
	// animation
	protected void animateHintsCount() {
		// Uses context, which initViews sets. The coin text is refreshed only when the shake ends,
		// so the new count appears after the animation.
		final Animation shakeAnim = AnimationUtils.loadAnimation(context, AppResourceIds.AnimIds.shake);
		shakeAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) {
				hintsCountText.setText("" + gameManager.getCoins());	
			}
		});
        hintsCountText.startAnimation(shakeAnim);
	}
	
	protected void showInterstitial() {
		// Only an ad that has finished loading is shown; otherwise the call does nothing.
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
	}
	
	protected void loadInterstitial() {
		// A new request starts only when none is in flight and none is waiting to be shown, so
		// repeated calls do not stack loads.
		if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitialAd.loadAd(adRequest);
		}
	}
	
	public void showInfoDialog() {
		InfoDialog info = new InfoDialog(this, gameManager, hintManager);
		info.show();
	}
	
	public void showStatsDialog() {
		StatsDialog stats = new StatsDialog(this, gameManager, hintManager);
		stats.show();
	}
	
	public void showPeriodicPrompts() {
		// Offers rating while not yet rated, whenever the solved total is a multiple of
		// ratePromptInterval or, after remind later, a multiple of 65. A total of 0 is a multiple of
		// both.
		if (!gameManager.isRated()
				&& ((gameManager.getSolvedTotal() % Constants.ratePromptInterval) == 0
				|| (gameManager.isRemindLater() && gameManager.getSolvedTotal() % 65 == 0))) {
			// After remind later, a total of 130 passes the second check whatever
			// ratePromptInterval is. The rating dialog and the interstitial can both appear for
			// the same total.
			RateDialog rate = new RateDialog(this, gameManager, hintManager, getPackageName());
			rate.show();
		}
		// Shows an interstitial on every interstitialInterval-th solved puzzle.
		if (gameManager.getSolvedTotal() % Constants.interstitialInterval == 0)
			showInterstitial();
	}
	
	public void showNoHintsDialog() {
		// The message is empty and the title comes from a string resource. The OK button does
		// nothing beyond closing the dialog.
		new AlertDialog.Builder(this)
			.setMessage("")
			.setTitle(AppResourceIds.StringIds.runningoutofhints)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
				       // User clicked OK button
				   }
			})
			.show();
	}
	
	public void showHintDialog(String hint) {
		new AlertDialog.Builder(this)
			.setMessage(hint)
			.setTitle("Hint")
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
				       // User clicked OK button
				   }
			})
			.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// content
		setContentView(AppResourceIds.LayoutIds.activity_screen_slide);
		
		// Get data
		gameManager = GameData.getInstance(getApplicationContext());
		hintManager = HintManager.getInstance(getApplicationContext());
		// This pairs with the unregister in onDestroy, so the activity receives bus events for its
		// whole lifetime.
		gameManager.getBus().register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		gameManager.getBus().unregister(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
