/*
 * Framework puzzle grid screen for one level: onCreate sets a full-screen layout and fetches the
 * GameData and ImageLoader singletons, then a subclass sets gameActivity and calls setupLogoGrid.
 * That method reads the level id from the intent, loads the level's puzzles, and puts a
 * four-column grid as the only page of a ViewPager. Each tile shows the real image when solved or
 * in classic mode, otherwise a placeholder that marks whether it was scratched, and tapping any
 * tile opens gameActivity at that puzzle.
 */
package com.tornevio.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.DimenIds;
import com.tornevio.framework.AppResourceIds.DrawableIds;
import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.ImageLoader;
import com.tornevio.framework.model.GameType;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.utils.pager.PageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseLogoActivity extends Activity {

    List<Puzzle> puzzles;
    private int logoSize = 80;
    private int gridColumns = 4;

    /**
     * Level shown by the grid; starts at 1 and is replaced from the intent in setupLogoGrid.
     */
    private int levelId = 1;

    TextView centerText;
    RelativeLayout hintsCounterLayout;

    /**
     * Screen started when a tile is tapped; read at click time.
     */
    protected Class gameActivity;
    GameData gameManager;
    ImageLoader imageLoader;

    /**
     * Must run after onCreate, since it looks up views in the set layout and reads puzzles through
     * gameManager.
     */
    protected void setupLogoGrid() {

        centerText = (TextView) findViewById(ViewIds.menuCenterText);
        hintsCounterLayout = (RelativeLayout) findViewById(ViewIds.relativeHintsCounter);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // With no extras at all getExtras() is null and the catch sets level 1; extras without a
        // levelId key make getInt return 0 instead.
        try {
            levelId = getIntent().getExtras().getInt("levelId");
        } catch (Exception e) {
            levelId = 1;
        }

        centerText.setText("Level " + levelId);


        // The adapter keeps this list, so tile positions are indexes into this level's puzzles.
        puzzles = gameManager.getPuzzles(levelId);

        LayoutInflater layoutInflater = getLayoutInflater();
        List<View> pageViews = new ArrayList<>();

        // Every puzzle of the level goes into this one grid; the pager gets a one-item list, so
        // there is a single page to show.
        GridView gridView = (GridView) layoutInflater.inflate(LayoutIds.logo_grid_view, null);
        gridView.setNumColumns(gridColumns);

        PuzzleAdapter adapter = new PuzzleAdapter(this, puzzles);
        gridView.setAdapter(adapter);

        pageViews.add(gridView);

        PageListAdapter pagerAdapter = new PageListAdapter(pageViews);
        ViewPager viewPager = (ViewPager) findViewById(ViewIds.logo_view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        hintsCounterLayout.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gameManager = GameData.getInstance(getApplicationContext());
        imageLoader = ImageLoader.getInstance(getApplicationContext());
        setContentView(LayoutIds.logo_selection_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    class PuzzleAdapter extends BaseAdapter {

        private Context context;
        List<Puzzle> puzzles;

        public PuzzleAdapter(Context context, List<Puzzle> puzzles) {

            this.context = context;
            this.puzzles = puzzles;

        }

        @Override
        public int getCount() {
            return puzzles.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh tile per call, so the status and alpha settings below start from the layout
            // defaults rather than another puzzle's tile.
            View view = LayoutInflater.from(context).inflate(LayoutIds.logo_image_view, null);

            view.findViewById(ViewIds.logoStatusView).setVisibility(View.VISIBLE);

            ImageView imageView = (ImageView) view.findViewById(ViewIds.logoImageView);

            final Puzzle puzzle = puzzles.get(position);

            boolean solved = gameManager.isSolved(puzzle);
            boolean scratched = gameManager.isScratched(puzzle);

            GameType gameType = gameManager.getGameType();
            // In classic mode every image is visible; in other modes an unsolved puzzle hides
            // behind a placeholder, scratched or plain, as read from gameManager.
            if (solved || gameType == GameType.CLASSIC) {
                // Picasso resizes to the logoSelection dimension resources before loading into the
                // tile.
                imageLoader.getPicasso().load(puzzle.getDrawableId()).resizeDimen(DimenIds.logoSelectionImageWidth,
                        DimenIds.logoSelectionImageHeight).into(imageView);

            } else {
                if (scratched) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            DrawableIds.logo_scratched_selector));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            DrawableIds.logo_selector));
                }
            }

            // Same view made visible above; it stays shown only for solved puzzles, at 0.9 alpha.
            ImageView statusView = (ImageView) view.findViewById(ViewIds.logoStatusView);

            if (solved) {
                imageView.setAlpha(1.0f);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.INVISIBLE);
            }

            if (solved) {
                statusView.setAlpha(0.9f);
            }

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, gameActivity);
                    // Passes the puzzle's own level and the tile's index in this level's list, so
                    // the game screen gets both.
                    intent.putExtra("levelId", puzzle.getLevel());
                    intent.putExtra("position", position);
                    startActivity(intent);
                    // Finishing removes the grid; the puzzle screen's back action starts a new one
                    // for the level.
                    finish();
                }
            });

            return view;
        }

    }
}
