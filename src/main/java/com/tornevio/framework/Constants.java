/*
 * Holds the game's preference keys and tuning numbers as public static fields; none is final, so
 * any code can reassign them at runtime. In the shown code, firstInitApp and lastDailyReward key
 * the Prefs entries BaseIntroActivity reads and writes, and initialHints is the coin count granted
 * on first launch.
 */
package com.tornevio.framework;

public class Constants {
    public static String lastDailyReward      = "LAST_DAILY_REWARD";
    public static String firstInitApp         = "FIRST_INIT_APP";
    public static String maxPointToWinPrefix  = "MAX_POINT_TO_WIN_";
    public static String scratchPercentagePrefix  = "SCRATCH_PERCENTAGE_";
    public static String motionEventsPrefix = "MOTION_EVENTS_";
    public static String hintsCount           = "HINTS_COUNT";
    public static String lastUpdateCodeVersion = "LAST_UPDATE_CODE_VER";
    public static String puzzleKeyboardPrefix = "PUZZLE_KEYBOARD_";
    public static String puzzleInputsPrefix = "PUZZLE_INPUTS_";
    public static String remindMeLater = "REMIND_ME_LATER";

    public static float scratchThreshold = 40.0f;
    public static int maxPoints = 200;
    public static int pointsPerCoin   = 30;
    public static int initialHints       = 20;
    public static int rateRewardCoins = 200;
    public static int ratePromptInterval = 12;
    public static int interstitialInterval = 26;
    public static int penaltyPoints = 10;
}
