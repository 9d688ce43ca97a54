/*
 * Lists the four hint kinds, each with a string resource id for its description, a cost and the
 * name of its icon drawable.
 */
package com.tornevio.framework.model.dict;

import com.tornevio.framework.AppResourceIds;

public enum HintType {
    SHOW_LETTER(AppResourceIds.StringIds.show_correct_desc, 1, "hint_correct_letter"),
    BOMB(AppResourceIds.StringIds.remove_letter_desc, 3, "hint_remove"),
    ERASE(AppResourceIds.StringIds.more_erase_desc, 2, "hint_erase"),
    INFO(AppResourceIds.StringIds.hint_show_clue_desc, 1, "hint_clue");

    int description;
    /**
     * SHOW_LETTER and INFO cost 1, ERASE costs 2 and BOMB costs 3.
     */
    int cost;
    String iconName;

    HintType(int description, int cost, String iconName) {
        this.description = description;
        this.cost = cost;
        this.iconName = iconName;
    }

    public int getCost() {
        return cost;
    }

    public int getDescription() {
        return description;
    }

    public String getIconName() {
        return iconName;
    }
}
