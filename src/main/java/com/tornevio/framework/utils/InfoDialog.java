/*
 * Shows a dialog with no title that lists each hint type from gameData with its localized
 * description, cost and icon, above a line giving the player's coin count. Tapping a row posts a
 * HintTypeHolder for that hint type on gameData's event bus and cancels the dialog. The close
 * button only cancels it. The adapter reads gameData.getHintTypes() each time it counts rows or
 * builds one.
 */
package com.tornevio.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevio.framework.AppResourceIds.LayoutIds;
import com.tornevio.framework.AppResourceIds.StyleIds;
import com.tornevio.framework.AppResourceIds.ViewIds;
import com.tornevio.framework.data.GameData;
import com.tornevio.framework.data.HintManager;
import com.tornevio.framework.event.HintTypeHolder;
import com.tornevio.framework.model.dict.HintType;

/**
 * Диалоговое окно с информацией о существующих игровых бонусах
 */
public class InfoDialog extends Dialog {
    GameData gameData;
    HintManager hintManager;

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            InfoDialog.this.cancel();
        }
    };

    public InfoDialog(Activity context, GameData gameData, HintManager hintManager) {
        super(context, StyleIds.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.hint_dialog);
        this.gameData = gameData;
        this.hintManager = hintManager;
        ListView listView = (ListView) findViewById(ViewIds.hintList);

        listView.setAdapter(new HintAdapter());

        TextView coins = (TextView) findViewById(ViewIds.hint_text);
        // Read once at construction; the text does not update while the dialog is open.
        coins.setText("You have " + gameData.getCoins() + " hints");

        findViewById(ViewIds.closeBtn).setOnClickListener(closeListener);
    }

    /**
     * Rows map one to one, by position, onto gameData.getHintTypes().
     */
    class HintAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gameData.getHintTypes().size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position rather than the HintType; code that needs the hint must index
            // gameData.getHintTypes() itself.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup arg2) {
            // Inflated with no parent, as a new row on every call.
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.hint_elem, null);

            final HintType hintType = gameData.getHintTypes().get(position);

            TextView hintName = (TextView) view.findViewById(ViewIds.hint_name);
            // getDescription is used as a string resource id.
            hintName.setText(getContext().getResources().getString(hintType.getDescription()));

            TextView hintCost = (TextView) view.findViewById(ViewIds.hint_cost);
            hintCost.setText(hintType.getCost() + "");

            ImageView hintIcon = (ImageView) view.findViewById(ViewIds.hint_icon);
            // Finds the icon's drawable by name in the app's package; getIdentifier returns 0 when
            // no drawable has that name.
            int iconId = getContext().getResources().getIdentifier(hintType.getIconName(), "drawable", getContext().getPackageName());
            hintIcon.setImageResource(iconId);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the hint type captured for this row, not one looked up again at tap
                    // time.
                    gameData.getBus().post(new HintTypeHolder(hintType));
                    InfoDialog.this.cancel();
                }
            });

            return view;
        }
    }

}
