/*
 * Framework level list screen: onCreate sets a full-screen portrait layout and fetches the
 * GameData and ImageLoader singletons, then a subclass sets nextActivity and calls setupLevels to
 * fill the list. Each row is built from GameData on demand; unlocked rows show points and solved
 * progress and open nextActivity with the level id, while locked rows show how many more guesses
 * unlock them.
 */
package com.tornevio.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.DrawableIds;
import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.StringIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.ImageLoader;
import com.tornevio.framework.model.Level;

import java.util.List;

/**
 * Shows every level; a level is playable only when getGuessesNeeded returns zero or less.
 */
public class BaseLevelActivity extends Activity {

	TextView centerText;
	RelativeLayout hintsCounterLayout;
	GameData gameManager;
	ImageLoader imageLoader;
	/**
	 * Screen opened when an unlocked level is tapped; it is read when a row is tapped, not when
	 * the list is built.
	 */
	protected Class nextActivity;

	/**
	 * Needs onCreate to have run first, since it looks up views in the inflated layout and reads
	 * levels from gameManager.
	 */
	protected void setupLevels() {
		

		centerText = (TextView) findViewById(ViewIds.menuCenterText);
		hintsCounterLayout = (RelativeLayout) findViewById(ViewIds.relativeHintsCounter);
		ListView listView = (ListView) findViewById(ViewIds.listview);

		LevelAdapter adapter = new LevelAdapter(getApplicationContext(),
				gameManager.getLevels());
		listView.setAdapter(adapter);

		centerText.setText("Choose level");

		hintsCounterLayout.setVisibility(View.GONE);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutIds.level_selection_layout);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		gameManager = GameData.getInstance(getApplicationContext());
		imageLoader = ImageLoader.getInstance(getApplicationContext());
	}

    /**
     * Adapter over the level list; getItem and getItemId both return the position, so callers
     * index levels by row.
     */
    class LevelAdapter extends BaseAdapter {
		
        private Context context;
        List<Level> levels;
        
		public LevelAdapter(Context context, List<Level> levels) {

			this.context = context;
            this.levels = levels;
		}

		@Override
		public int getCount() {
			return levels.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated for every call, so the visibility and listener changes below
			// never carry over from another level's row.
			View view = LayoutInflater.from(context).inflate(
					LayoutIds.level_elem, null);

			// Row data comes from gameManager.getLevels() at draw time, not from the adapter's
			// stored list.
			Level level = gameManager.getLevels().get(position);
            final int levelId = level.getLevelId();
            TextView nameText = (TextView) view.findViewById(ViewIds.levelName);
            nameText.setText("" + level.getName());

            TextView points = (TextView) view.findViewById(ViewIds.levelPoints);
            points.setText(gameManager.getPointsForLevel(levelId) + " points");


            TextView progressText = (TextView) view.findViewById(ViewIds.solvedPuzzleTsPerLevelText);
            progressText.setText("" + gameManager.getProgressText(levelId));
            int guessesNeeded = gameManager.getGuessesNeeded(levelId);

            final ProgressBar progressBar = (ProgressBar) view
                    .findViewById(ViewIds.levelProgressBar);

			// Zero or negative guessesNeeded means unlocked: progress shows solved against total,
			// and only these rows get a click listener.
			if(guessesNeeded <= 0) {
                // Bar range is this level's puzzle count: with 12 puzzles and 5 solved it shows 5
                // of 12.
                progressBar.setMax((int) gameManager.getDatabase().getCountByLevel(level.getLevelId()));
                progressBar.setProgress(gameManager.getSolvedCount(levelId));
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, nextActivity);

                        // The chosen screen reads levelId to know which level to load; finish
                        // drops this list from the back stack.
                        intent.putExtra("levelId", levelId);
                        startActivity(intent);
                        finish();
                    }
                });
			} else {
                progressBar.setVisibility(View.GONE);
                points.setVisibility(View.INVISIBLE);
				nameText.setText("LOCKED");
				progressText.setVisibility(View.INVISIBLE);

                TextView toUnlock = (TextView) view.findViewById(ViewIds.to_unlock_text);
                toUnlock.setVisibility(View.VISIBLE);
                // With guessesNeeded 3 the label reads 3, a space, then the guessneedtounlock
                // string.
                toUnlock.setText(String.valueOf(guessesNeeded) + " " + getResources().getString(StringIds.guessneedtounlock));

                RelativeLayout rLayout = (RelativeLayout) view.findViewById(ViewIds.solvedPuzzlesPerLevel);

                rLayout.setBackgroundResource(DrawableIds.level_button_locked_circle);


			}

			return view;
		}
	}

}
