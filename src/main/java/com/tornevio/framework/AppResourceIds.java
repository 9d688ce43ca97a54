/*
 * Re-exposes the Android build's R resource ids under nine static nested holder classes, one per
 * resource type: animations, colors, dimensions, drawables, layouts, raw files, strings, styles
 * and view ids. Each field reads its value straight from the R field of the same name, so
 * AppResourceIds.DrawableIds.logo and R.drawable.logo are the same int. Nothing is computed, no
 * field changes after initialization, and the groups never refer to one another, so no call order
 * is needed. No import appears, so the bare name R resolves to the class of that name in
 * com.tornevio.framework.
 */
package com.tornevio.framework;

/**
 * Resource id constants, grouped by resource type.
 */
public final class AppResourceIds {
    /**
     * Holds animation ids taken from R.anim. A caller passes AnimIds.fadein wherever R.anim.fadein
     * would go, for example to AnimationUtils.loadAnimation, and gets the same animation. Because
     * it is a static nested class, it is initialized on its own first use and does not initialize
     * the sibling groups.
     */
    public static final class AnimIds {
        /**
         * Values are copied, never derived. If the fadein animation file is renamed or deleted,
         * R.anim.fadein disappears and this line stops compiling, which points at the stale
         * reference in one place. Renaming only the field on the left leaves the resource as it
         * was but breaks every caller that still uses the old field name.
         */
        public static final int fadein = R.anim.fadein;
        /**
         * When R's fields are compile-time constants, these fields are constants too and javac
         * copies their numbers into calling classes. In that case callers have to be recompiled
         * along with the resources to see new ids. When R's fields are not constants, each value
         * is read once, as the nested class initializes.
         */
        public static final int fadeout = R.anim.fadeout;
        public static final int shake_cycle = R.anim.shake_cycle;
        public static final int slide_down = R.anim.slide_down;
        public static final int slide_up = R.anim.slide_up;
        public static final int shake = R.anim.shake;
        /**
         * Each right-hand side in a group must name an entry of that group's R type. Pointing a
         * field here at R.drawable would still compile, because every id is a plain int, but the
         * id would not load as an animation at run time.
         */
        public static final int explosion_animation = R.anim.explosion_animation;
    }

    /**
     * Holds color ids from R.color. The int is a key, not an ARGB color. To get the color a caller
     * resolves it through Resources.getColor or ContextCompat.getColor. Using ColorIds.white
     * directly where a color is expected paints whatever color its bits happen to form, not white.
     */
    public static final class ColorIds {
        /**
         * Line order inside a group has no effect on any value, since each field reads its own R
         * entry independently. Sorting, regrouping or moving lines between positions in the same
         * class is harmless.
         */
        public static final int backgroundGradientCenterColor = R.color.backgroundGradientCenterColor;
        public static final int backgroundGradientEndColor = R.color.backgroundGradientEndColor;
        public static final int backgroundGradientStartColor = R.color.backgroundGradientStartColor;
        public static final int bggame = R.color.bggame;
        public static final int black = R.color.black;
        public static final int blue = R.color.blue;
        public static final int blue0 = R.color.blue0;
        public static final int blue1 = R.color.blue1;
        public static final int blue2 = R.color.blue2;
        public static final int blue3 = R.color.blue3;
        /**
         * The build tool assigns these numbers, and a value can change when resources are added or
         * removed. None of these ints should be saved to preferences, files or a database. Store
         * the resource name or an app-level key instead, and map it back to the field at run time.
         */
        public static final int common_action_bar_splitter = R.color.common_action_bar_splitter;
        /**
         * The common_google_signin and common_plus_signin color families each come in dark and
         * light variants. Each variant has default, disabled, focused and pressed ids, which gives
         * sixteen state ids here. Every id is separate, so a view shows the pressed color only if
         * something selects that id or a selector resource does it.
         */
        public static final int common_google_signin_btn_text_dark_default = R.color.common_google_signin_btn_text_dark_default;
        public static final int common_google_signin_btn_text_dark_disabled = R.color.common_google_signin_btn_text_dark_disabled;
        public static final int common_google_signin_btn_text_dark_focused = R.color.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_pressed = R.color.common_google_signin_btn_text_dark_pressed;
        public static final int common_google_signin_btn_text_light_default = R.color.common_google_signin_btn_text_light_default;
        public static final int common_google_signin_btn_text_light_disabled = R.color.common_google_signin_btn_text_light_disabled;
        public static final int common_google_signin_btn_text_light_focused = R.color.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_pressed = R.color.common_google_signin_btn_text_light_pressed;
        public static final int common_plus_signin_btn_text_dark_default = R.color.common_plus_signin_btn_text_dark_default;
        public static final int common_plus_signin_btn_text_dark_disabled = R.color.common_plus_signin_btn_text_dark_disabled;
        public static final int common_plus_signin_btn_text_dark_focused = R.color.common_plus_signin_btn_text_dark_focused;
        public static final int common_plus_signin_btn_text_dark_pressed = R.color.common_plus_signin_btn_text_dark_pressed;
        public static final int common_plus_signin_btn_text_light_default = R.color.common_plus_signin_btn_text_light_default;
        public static final int common_plus_signin_btn_text_light_disabled = R.color.common_plus_signin_btn_text_light_disabled;
        public static final int common_plus_signin_btn_text_light_focused = R.color.common_plus_signin_btn_text_light_focused;
        public static final int common_plus_signin_btn_text_light_pressed = R.color.common_plus_signin_btn_text_light_pressed;
        public static final int cyan = R.color.cyan;
        public static final int cyan2 = R.color.cyan2;
        public static final int darkgray = R.color.darkgray;
        public static final int gray = R.color.gray;
        public static final int green = R.color.green;
        public static final int green0 = R.color.green0;
        public static final int green1 = R.color.green1;
        public static final int green2 = R.color.green2;
        public static final int lightgray = R.color.lightgray;
        public static final int magenta = R.color.magenta;
        public static final int magenta0 = R.color.magenta0;
        public static final int magenta1 = R.color.magenta1;
        public static final int magenta2 = R.color.magenta2;
        public static final int red0 = R.color.red0;
        public static final int red1 = R.color.red1;
        public static final int scratch_end_gradient = R.color.scratch_end_gradient;
        public static final int scratch_start_gradient = R.color.scratch_start_gradient;
        public static final int transblack = R.color.transblack;
        public static final int transcyan = R.color.transcyan;
        public static final int white = R.color.white;
        public static final int yellow0 = R.color.yellow0;
        public static final int yellow1 = R.color.yellow1;
        /**
         * button_text_selector and the four common_*_btn_text entries below it carry no state in
         * their names. Each is one id for a whole resource. If that resource is a selector, a
         * caller that wants the per-state colors must load it with getColorStateList, because
         * getColor returns only the default state.
         */
        public static final int button_text_selector = R.color.button_text_selector;
        public static final int common_google_signin_btn_text_dark = R.color.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_light = R.color.common_google_signin_btn_text_light;
        public static final int common_plus_signin_btn_text_dark = R.color.common_plus_signin_btn_text_dark;
        public static final int common_plus_signin_btn_text_light = R.color.common_plus_signin_btn_text_light;
    }

    /**
     * Holds dimension ids from R.dimen. Resources.getDimensionPixelSize converts the stored size
     * to pixels for the current screen. For example, a 16dp margin comes back as 32 on a
     * density-2.0 screen and as 24 on a density-1.5 screen. The int here is only the lookup key,
     * never a size in any unit.
     */
    public static final class DimenIds {
        public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
        public static final int adViewHeight = R.dimen.adViewHeight;
        public static final int askButtonMargin = R.dimen.askButtonMargin;
        public static final int askButtonSize = R.dimen.askButtonSize;
        public static final int baseMargin = R.dimen.baseMargin;
        public static final int basePadding = R.dimen.basePadding;
        public static final int buttonHeight = R.dimen.buttonHeight;
        /**
         * Stroke widths and radii such as buttonStrokeSize and menuCornerRadius are read like any
         * other dimension. getDimension returns a float. getDimensionPixelSize rounds it and
         * getDimensionPixelOffset truncates it, so a value that scales to 1.5 px gives 2 from the
         * first and 1 from the second.
         */
        public static final int buttonStrokeSize = R.dimen.buttonStrokeSize;
        public static final int cleanTextButtonHeight = R.dimen.cleanTextButtonHeight;
        public static final int cleanTextButtonWidth = R.dimen.cleanTextButtonWidth;
        public static final int closeButtonSize = R.dimen.closeButtonSize;
        public static final int correctViewButtonWidth = R.dimen.correctViewButtonWidth;
        public static final int correctViewPadding = R.dimen.correctViewPadding;
        public static final int dialogContentPadding = R.dimen.dialogContentPadding;
        public static final int doubleMargin = R.dimen.doubleMargin;
        /**
         * Font sizes such as hintFontSize and keyboardFontSize share R.dimen with margins and view
         * sizes. If a size is stored in sp, getDimension also applies the user's font scale. For
         * example, 14sp at density 2.0 and font scale 1.15 gives 32.2 px. The same number in dp
         * would give 28.
         */
        public static final int hintFontSize = R.dimen.hintFontSize;
        public static final int hintInternalViewHeight = R.dimen.hintInternalViewHeight;
        public static final int hintViewHeight = R.dimen.hintViewHeight;
        public static final int keyboardButtonHeight = R.dimen.keyboardButtonHeight;
        public static final int keyboardButtonMargin = R.dimen.keyboardButtonMargin;
        public static final int keyboardFontSize = R.dimen.keyboardFontSize;
        public static final int largeFontSize = R.dimen.largeFontSize;
        public static final int largeLogoSize = R.dimen.largeLogoSize;
        public static final int levelButtonSize = R.dimen.levelButtonSize;
        public static final int levelPagerHeight = R.dimen.levelPagerHeight;
        public static final int logoSelectionImageHeight = R.dimen.logoSelectionImageHeight;
        public static final int logoSelectionImageWidth = R.dimen.logoSelectionImageWidth;
        public static final int logoSize = R.dimen.logoSize;
        public static final int menuButtonFontSize = R.dimen.menuButtonFontSize;
        public static final int menuButtonMargin = R.dimen.menuButtonMargin;
        public static final int menuCornerRadius = R.dimen.menuCornerRadius;
        public static final int menuTitleFontSize = R.dimen.menuTitleFontSize;
        public static final int normalFontSize = R.dimen.normalFontSize;
        public static final int notificationHeight = R.dimen.notificationHeight;
        public static final int notificationPadding = R.dimen.notificationPadding;
        public static final int scratchImageHeight = R.dimen.scratchImageHeight;
        public static final int scratchImageWidth = R.dimen.scratchImageWidth;
        public static final int selectionLogoSize = R.dimen.selectionLogoSize;
        public static final int smallFontSize = R.dimen.smallFontSize;
        public static final int statusImageSize = R.dimen.statusImageSize;
        public static final int storeTitleFontSize = R.dimen.storeTitleFontSize;
        public static final int titleButtonHeight = R.dimen.titleButtonHeight;
        public static final int titleButtonWidth = R.dimen.titleButtonWidth;
        public static final int titleFontSize = R.dimen.titleFontSize;
    }

    /**
     * Holds drawable ids from R.drawable. They are resolved with ContextCompat.getDrawable or set
     * on views with setImageResource or setBackgroundResource. Drawables loaded from the same id
     * share constant state, so changing one's alpha or color filter can change the others too
     * unless mutate() is called on it first.
     */
    public static final class DrawableIds {
        /**
         * Images and their *_pressed partners, such as back_button and back_button_pressed, are
         * unrelated ints. A view switches to the pressed image only if a selector drawable or code
         * swaps the id, because nothing in this class ties the pair together.
         */
        public static final int back_button = R.drawable.back_button;
        public static final int back_button_pressed = R.drawable.back_button_pressed;
        public static final int back_button_white = R.drawable.back_button_white;
        /**
         * Field names are spelled exactly as R spells them, for instance back_button_white_selctor
         * and list_backgroud_pressed2. Changing the left side alone breaks callers. Changing the
         * right side alone breaks compilation unless the resource file is renamed to match.
         */
        public static final int back_button_white_selctor = R.drawable.back_button_white_selctor;
        public static final int background_splash = R.drawable.background_splash;
        public static final int btn_black_shape_rounded = R.drawable.btn_black_shape_rounded;
        public static final int bulb2 = R.drawable.bulb2;
        public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
        /**
         * The common_google_signin_btn and common_plus_signin_btn drawables come in icon and text
         * forms, each with dark and light variants. Every variant has a base id plus disabled,
         * focused, normal and pressed ids, which makes forty drawable ids across the two families.
         */
        public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
        public static final int common_google_signin_btn_icon_dark_disabled = R.drawable.common_google_signin_btn_icon_dark_disabled;
        public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
        public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
        public static final int common_google_signin_btn_icon_dark_pressed = R.drawable.common_google_signin_btn_icon_dark_pressed;
        public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
        public static final int common_google_signin_btn_icon_light_disabled = R.drawable.common_google_signin_btn_icon_light_disabled;
        public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
        public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
        public static final int common_google_signin_btn_icon_light_pressed = R.drawable.common_google_signin_btn_icon_light_pressed;
        /**
         * This name also exists as an R.color id in ColorIds. The two are different resources with
         * different ints, so the group prefix decides which one a caller gets. Statically
         * importing both groups on demand and using the bare name is a compile error, because the
         * reference is ambiguous.
         */
        public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_disabled = R.drawable.common_google_signin_btn_text_dark_disabled;
        public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
        public static final int common_google_signin_btn_text_dark_pressed = R.drawable.common_google_signin_btn_text_dark_pressed;
        public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_disabled = R.drawable.common_google_signin_btn_text_light_disabled;
        public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
        public static final int common_google_signin_btn_text_light_pressed = R.drawable.common_google_signin_btn_text_light_pressed;
        public static final int common_ic_googleplayservices = R.drawable.common_ic_googleplayservices;
        public static final int common_plus_signin_btn_icon_dark = R.drawable.common_plus_signin_btn_icon_dark;
        public static final int common_plus_signin_btn_icon_dark_disabled = R.drawable.common_plus_signin_btn_icon_dark_disabled;
        public static final int common_plus_signin_btn_icon_dark_focused = R.drawable.common_plus_signin_btn_icon_dark_focused;
        public static final int common_plus_signin_btn_icon_dark_normal = R.drawable.common_plus_signin_btn_icon_dark_normal;
        public static final int common_plus_signin_btn_icon_dark_pressed = R.drawable.common_plus_signin_btn_icon_dark_pressed;
        public static final int common_plus_signin_btn_icon_light = R.drawable.common_plus_signin_btn_icon_light;
        public static final int common_plus_signin_btn_icon_light_disabled = R.drawable.common_plus_signin_btn_icon_light_disabled;
        public static final int common_plus_signin_btn_icon_light_focused = R.drawable.common_plus_signin_btn_icon_light_focused;
        public static final int common_plus_signin_btn_icon_light_normal = R.drawable.common_plus_signin_btn_icon_light_normal;
        public static final int common_plus_signin_btn_icon_light_pressed = R.drawable.common_plus_signin_btn_icon_light_pressed;
        public static final int common_plus_signin_btn_text_dark = R.drawable.common_plus_signin_btn_text_dark;
        public static final int common_plus_signin_btn_text_dark_disabled = R.drawable.common_plus_signin_btn_text_dark_disabled;
        public static final int common_plus_signin_btn_text_dark_focused = R.drawable.common_plus_signin_btn_text_dark_focused;
        public static final int common_plus_signin_btn_text_dark_normal = R.drawable.common_plus_signin_btn_text_dark_normal;
        public static final int common_plus_signin_btn_text_dark_pressed = R.drawable.common_plus_signin_btn_text_dark_pressed;
        public static final int common_plus_signin_btn_text_light = R.drawable.common_plus_signin_btn_text_light;
        public static final int common_plus_signin_btn_text_light_disabled = R.drawable.common_plus_signin_btn_text_light_disabled;
        public static final int common_plus_signin_btn_text_light_focused = R.drawable.common_plus_signin_btn_text_light_focused;
        public static final int common_plus_signin_btn_text_light_normal = R.drawable.common_plus_signin_btn_text_light_normal;
        public static final int common_plus_signin_btn_text_light_pressed = R.drawable.common_plus_signin_btn_text_light_pressed;
        /**
         * explosion and explosion_old are both still reachable as separate resources, and a caller
         * shows whichever id it passes. Deleting either image file also requires deleting its line
         * here, or the build fails on the missing R field.
         */
        public static final int explosion = R.drawable.explosion;
        public static final int explosion_old = R.drawable.explosion_old;
        public static final int game_arrow_left = R.drawable.game_arrow_left;
        public static final int game_arrow_right = R.drawable.game_arrow_right;
        public static final int game_button_points2 = R.drawable.game_button_points2;
        public static final int gift = R.drawable.gift;
        public static final int green_frame = R.drawable.green_frame;
        public static final int hint_button_selector = R.drawable.hint_button_selector;
        public static final int hint_close_button_selector = R.drawable.hint_close_button_selector;
        public static final int hint_clue = R.drawable.hint_clue;
        public static final int hint_correct_letter = R.drawable.hint_correct_letter;
        public static final int hint_erase = R.drawable.hint_erase;
        public static final int hint_remove = R.drawable.hint_remove;
        public static final int ic_action_new = R.drawable.ic_action_new;
        public static final int ic_action_refresh = R.drawable.ic_action_refresh;
        public static final int ic_action_search = R.drawable.ic_action_search;
        public static final int ic_action_sort_by_size = R.drawable.ic_action_sort_by_size;
        public static final int img_avatar = R.drawable.img_avatar;
        public static final int img_avatar_pressed = R.drawable.img_avatar_pressed;
        public static final int img_avatar_scratch = R.drawable.img_avatar_scratch;
        public static final int img_avatar_scratch_pressed = R.drawable.img_avatar_scratch_pressed;
        public static final int input_key2 = R.drawable.input_key2;
        public static final int key_button2 = R.drawable.key_button2;
        public static final int key_button2_pressed = R.drawable.key_button2_pressed;
        public static final int keyboard_button = R.drawable.keyboard_button;
        public static final int level_button_locked_circle = R.drawable.level_button_locked_circle;
        public static final int level_element_selector = R.drawable.level_element_selector;
        public static final int list_backgroud_pressed2 = R.drawable.list_backgroud_pressed2;
        public static final int list_hints_button = R.drawable.list_hints_button;
        public static final int list_hints_button_push = R.drawable.list_hints_button_push;
        public static final int list_hints_close = R.drawable.list_hints_close;
        public static final int list_hints_close_push = R.drawable.list_hints_close_push;
        public static final int logo = R.drawable.logo;
        /**
         * Drawables named *_selector are loaded exactly like plain images. Any switching between
         * states happens inside the Drawable the resource describes, so the id and the loading
         * code are the same for both kinds.
         */
        public static final int logo_scratched_selector = R.drawable.logo_scratched_selector;
        public static final int logo_selector = R.drawable.logo_selector;
        public static final int main_bottom2 = R.drawable.main_bottom2;
        public static final int main_option_more_selector = R.drawable.main_option_more_selector;
        public static final int main_option_notification_selector = R.drawable.main_option_notification_selector;
        public static final int main_option_rate_selector = R.drawable.main_option_rate_selector;
        public static final int main_option_reset_selector = R.drawable.main_option_reset_selector;
        public static final int main_option_sound_selector = R.drawable.main_option_sound_selector;
        public static final int main_option_stats_selector = R.drawable.main_option_stats_selector;
        public static final int main_play_button = R.drawable.main_play_button;
        public static final int main_play_button_pressed = R.drawable.main_play_button_pressed;
        public static final int main_play_selector = R.drawable.main_play_selector;
        public static final int menu_shape = R.drawable.menu_shape;
        public static final int more_games = R.drawable.more_games;
        public static final int more_games_push = R.drawable.more_games_push;
        public static final int notification_off = R.drawable.notification_off;
        public static final int notification_off_push = R.drawable.notification_off_push;
        public static final int offer_bg = R.drawable.offer_bg;
        public static final int offer_cross_icon = R.drawable.offer_cross_icon;
        public static final int rate = R.drawable.rate;
        public static final int rate_push = R.drawable.rate_push;
        public static final int reset = R.drawable.reset;
        public static final int reset_push = R.drawable.reset_push;
        public static final int scratch_bitmap = R.drawable.scratch_bitmap;
        public static final int show_hint_button = R.drawable.show_hint_button;
        public static final int show_hint_button_pressed = R.drawable.show_hint_button_pressed;
        public static final int show_hint_button_selector = R.drawable.show_hint_button_selector;
        public static final int sound_off = R.drawable.sound_off;
        public static final int sound_off_push = R.drawable.sound_off_push;
        public static final int sound_on = R.drawable.sound_on;
        public static final int sound_on_push = R.drawable.sound_on_push;
        public static final int stats = R.drawable.stats;
        public static final int stats_push = R.drawable.stats_push;
        public static final int summary_green_shape = R.drawable.summary_green_shape;
    }

    /**
     * Holds layout ids from R.layout, which are passed to setContentView or
     * LayoutInflater.inflate. Inflating the same id twice builds two independent view trees. An id
     * from ViewIds is found with findViewById only in a tree whose layout actually declares it.
     */
    public static final class LayoutIds {
        public static final int activity_screen_slide = R.layout.activity_screen_slide;
        public static final int ad = R.layout.ad;
        public static final int app_rate = R.layout.app_rate;
        public static final int fragment_screen_slide_page = R.layout.fragment_screen_slide_page;
        public static final int hint_dialog = R.layout.hint_dialog;
        public static final int hint_elem = R.layout.hint_elem;
        public static final int input_letters = R.layout.input_letters;
        public static final int intro_layout = R.layout.intro_layout;
        public static final int keyboard_classic = R.layout.keyboard_classic;
        public static final int level_elem = R.layout.level_elem;
        public static final int level_selection_layout = R.layout.level_selection_layout;
        public static final int list_item = R.layout.list_item;
        public static final int logo_grid_view = R.layout.logo_grid_view;
        public static final int logo_image_view = R.layout.logo_image_view;
        public static final int logo_selection_layout = R.layout.logo_selection_layout;
        public static final int main_classic = R.layout.main_classic;
        /**
         * main_option_more_selector exists both here and in DrawableIds. The layout and the
         * drawable are separate resource files with separate ints, so editing one leaves the other
         * unchanged.
         */
        public static final int main_option_more_selector = R.layout.main_option_more_selector;
        public static final int main_scratch = R.layout.main_scratch;
        public static final int menu = R.layout.menu;
        /**
         * LayoutIds.offer and ViewIds.offer share a name but belong to different resource types.
         * Passing ViewIds.offer to inflate makes Resources.getLayout throw
         * Resources.NotFoundException, because no layout carries that id.
         */
        public static final int offer = R.layout.offer;
        public static final int stats_dialog = R.layout.stats_dialog;
        public static final int winner_summary = R.layout.winner_summary;
    }

    /**
     * Holds raw resource ids from R.raw, which are files packaged unprocessed. They are read with
     * Resources.openRawResource as an InputStream that the caller must close, or given to
     * MediaPlayer.create or SoundPool.load for audio. RawIds.sound_on is a raw file and
     * DrawableIds.sound_on is an image, each with its own int.
     */
    public static final class RawIds {
        public static final int click = R.raw.click;
        public static final int click_off = R.raw.click_off;
        public static final int click_on = R.raw.click_on;
        public static final int explosion_sound = R.raw.explosion_sound;
        public static final int l = R.raw.l;
        public static final int p = R.raw.p;
        /**
         * robotobold is an R.raw id, not an R.font id. APIs that expect a font id, such as
         * ResourcesCompat.getFont, do not accept it, so its bytes can only be reached through the
         * raw-resource calls.
         */
        public static final int robotobold = R.raw.robotobold;
        public static final int shake_sound = R.raw.shake_sound;
        public static final int sound_on = R.raw.sound_on;
        public static final int winner = R.raw.winner;
        public static final int wrong_answer = R.raw.wrong_answer;
    }

    /**
     * Holds string ids from R.string, which are resolved with getString or getText. The int
     * selects an entry. The text comes from the values matching the device's locale, so one id can
     * give different text on different devices. getString(id, args) fills in format arguments only
     * where the text has placeholders.
     */
    public static final class StringIds {
        /**
         * A Java identifier cannot begin with a digit, so this field must keep its leading
         * underscore. It matches R.string._999 exactly as written.
         */
        public static final int _999 = R.string._999;
        public static final int accept = R.string.accept;
        /**
         * ad_unit_id, app_id and banner_ad_unit_id are ordinary string ids. The int is a key into
         * the string table, and the configured text appears only after getString. Changing that
         * text means editing the string resource, not this class.
         */
        public static final int ad_unit_id = R.string.ad_unit_id;
        public static final int app_id = R.string.app_id;
        public static final int app_name = R.string.app_name;
        public static final int askOnFacebook = R.string.askOnFacebook;
        public static final int awesome = R.string.awesome;
        public static final int banner_ad_unit_id = R.string.banner_ad_unit_id;
        public static final int cancel = R.string.cancel;
        public static final int click_me = R.string.click_me;
        /**
         * Each common_google_play_services_* entry is an independent id. Titles, texts and button
         * labels for one situation share a name prefix, but nothing here links them, so a caller
         * picks each one explicitly.
         */
        public static final int common_google_play_services_api_unavailable_text = R.string.common_google_play_services_api_unavailable_text;
        public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
        public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
        public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
        public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
        public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
        public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
        public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_resolution_required_text = R.string.common_google_play_services_resolution_required_text;
        public static final int common_google_play_services_resolution_required_title = R.string.common_google_play_services_resolution_required_title;
        public static final int common_google_play_services_restricted_profile_text = R.string.common_google_play_services_restricted_profile_text;
        public static final int common_google_play_services_restricted_profile_title = R.string.common_google_play_services_restricted_profile_title;
        public static final int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;
        public static final int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
        public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
        public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = R.string.common_open_on_phone;
        public static final int common_signin_button_text = R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
        public static final int cool = R.string.cool;
        public static final int create_calendar_message = R.string.create_calendar_message;
        public static final int create_calendar_title = R.string.create_calendar_title;
        public static final int dailyHintsAdded = R.string.dailyHintsAdded;
        public static final int dailyreward = R.string.dailyreward;
        /**
         * dbName and gameType give their text only through getString, which needs a Context or
         * Resources. Code running without one, such as a plain static initializer, cannot turn
         * these ids into their strings.
         */
        public static final int dbName = R.string.dbName;
        public static final int decline = R.string.decline;
        public static final int fbShareText = R.string.fbShareText;
        public static final int gameType = R.string.gameType;
        public static final int gamehelper_app_misconfigured = R.string.gamehelper_app_misconfigured;
        public static final int gamehelper_license_failed = R.string.gamehelper_license_failed;
        public static final int gamehelper_sign_in_failed = R.string.gamehelper_sign_in_failed;
        public static final int gamehelper_unknown_error = R.string.gamehelper_unknown_error;
        public static final int get_new_hints_info = R.string.get_new_hints_info;
        public static final int gethints = R.string.gethints;
        public static final int good = R.string.good;
        public static final int great = R.string.great;
        public static final int guessneedtounlock = R.string.guessneedtounlock;
        public static final int hello_world = R.string.hello_world;
        /**
         * hint_button1 to hint_button4 are four separate ids. The digit belongs to the name only,
         * and the platform does not promise adjacent numbers, so code must not compute
         * hint_button1 + i to reach the others.
         */
        public static final int hint_button1 = R.string.hint_button1;
        public static final int hint_button2 = R.string.hint_button2;
        public static final int hint_button3 = R.string.hint_button3;
        public static final int hint_button4 = R.string.hint_button4;
        public static final int hint_show_clue1 = R.string.hint_show_clue1;
        public static final int hint_show_clue_desc = R.string.hint_show_clue_desc;
        public static final int impresive = R.string.impresive;
        /**
         * The leaderboard_* entries are string ids like the rest. The value a caller would hand to
         * another service is the text that getString returns, never this int.
         */
        public static final int leaderboard_classic_mode_leaderboard = R.string.leaderboard_classic_mode_leaderboard;
        public static final int leaderboard_multiple_mode_leaderboard = R.string.leaderboard_multiple_mode_leaderboard;
        public static final int leaderboardbtn = R.string.leaderboardbtn;
        public static final int lorem_ipsum = R.string.lorem_ipsum;
        public static final int main_app_name = R.string.main_app_name;
        public static final int menu_settings = R.string.menu_settings;
        public static final int more_erase = R.string.more_erase;
        public static final int more_erase_desc = R.string.more_erase_desc;
        public static final int more_games = R.string.more_games;
        public static final int neeedettounlock = R.string.neeedettounlock;
        public static final int nice = R.string.nice;
        public static final int perfect = R.string.perfect;
        public static final int play = R.string.play;
        public static final int playClassic = R.string.playClassic;
        public static final int playMultiple = R.string.playMultiple;
        public static final int please_rate = R.string.please_rate;
        public static final int plus_one_medium_name = R.string.plus_one_medium_name;
        public static final int plus_one_small_name = R.string.plus_one_small_name;
        public static final int plus_one_standard_ann_name = R.string.plus_one_standard_ann_name;
        public static final int plus_one_standard_name = R.string.plus_one_standard_name;
        public static final int plus_one_tall_name = R.string.plus_one_tall_name;
        public static final int puzzle = R.string.puzzle;
        public static final int ratetheapp = R.string.ratetheapp;
        public static final int recommend = R.string.recommend;
        public static final int remove_letter = R.string.remove_letter;
        public static final int remove_letter_desc = R.string.remove_letter_desc;
        public static final int reset_game = R.string.reset_game;
        public static final int reset_game_warning = R.string.reset_game_warning;
        public static final int runningoutofhints = R.string.runningoutofhints;
        public static final int score = R.string.score;
        public static final int settings = R.string.settings;
        public static final int share = R.string.share;
        public static final int sharethispuzzle = R.string.sharethispuzzle;
        public static final int show_correct = R.string.show_correct;
        public static final int show_correct_desc = R.string.show_correct_desc;
        public static final int sign_in_explanation = R.string.sign_in_explanation;
        public static final int sign_out = R.string.sign_out;
        public static final int signing_in = R.string.signing_in;
        public static final int signing_out = R.string.signing_out;
        public static final int skip_puzzle = R.string.skip_puzzle;
        public static final int solved = R.string.solved;
        public static final int store = R.string.store;
        public static final int store_picture_message = R.string.store_picture_message;
        public static final int store_picture_title = R.string.store_picture_title;
        public static final int superr = R.string.superr;
        public static final int thanksforplaying = R.string.thanksforplaying;
        public static final int title_activity_main = R.string.title_activity_main;
        public static final int victory = R.string.victory;
        public static final int visitStore = R.string.visitStore;
        public static final int weldone = R.string.weldone;
        public static final int you_are_signed_in = R.string.you_are_signed_in;
        public static final int you_won = R.string.you_won;
    }

    /**
     * Holds style ids from R.style. An id passed to Activity.setTheme has to be set before
     * setContentView, because views that are already inflated keep the attributes of the theme in
     * force when they were built. Other styles take effect through layout XML or as a defStyleRes
     * argument when a view is constructed.
     */
    public static final class StyleIds {
        public static final int AppTheme = R.style.AppTheme;
        public static final int Dialog = R.style.Dialog;
        public static final int PauseDialog = R.style.PauseDialog;
        public static final int PauseDialogAnimation = R.style.PauseDialogAnimation;
        public static final int SplashTheme = R.style.SplashTheme;
        /**
         * The Android build turns dots in resource names into underscores in R, so a style
         * declared with dots in its XML name is reached through the underscored field. Double
         * underscores, as in points__labelText and stats__labelText, are kept exactly as R spells
         * them.
         */
        public static final int Theme_IAPTheme = R.style.Theme_IAPTheme;
        public static final int bgBottom = R.style.bgBottom;
        public static final int levelInnerLayoutStyle = R.style.levelInnerLayoutStyle;
        public static final int levelScoreLabelTextStyle = R.style.levelScoreLabelTextStyle;
        public static final int levelScoreTextStyle = R.style.levelScoreTextStyle;
        public static final int levelTextStyle = R.style.levelTextStyle;
        public static final int menuButton = R.style.menuButton;
        public static final int nextButtonBlackRounded = R.style.nextButtonBlackRounded;
        public static final int offer_container = R.style.offer_container;
        public static final int offer_image = R.style.offer_image;
        public static final int points__labelText = R.style.points__labelText;
        public static final int points__labelValue = R.style.points__labelValue;
        public static final int stats__labelLayout = R.style.stats__labelLayout;
        public static final int stats__labelText = R.style.stats__labelText;
        public static final int stats__labelValue = R.style.stats__labelValue;
        public static final int stats__labelWithIcoText = R.style.stats__labelWithIcoText;
        public static final int whiteBack = R.style.whiteBack;
        public static final int winner_summary_container = R.style.winner_summary_container;
    }

    /**
     * Holds view ids from R.id, one namespace shared by every layout. findViewById searches only
     * the tree it is called on and returns null when no view there carries the id. An id used in
     * two layouts finds the view in whichever tree is searched.
     */
    public static final class ViewIds {
        /**
         * A lookup with an id such as available_hints_button works only after the layout that
         * declares it is inflated and attached to the searched tree. Calling findViewById before
         * setContentView or inflate returns null.
         */
        public static final int available_hints_button = R.id.available_hints_button;
        public static final int adview_container = R.id.adview_container;
        public static final int eraseStatsLayout = R.id.eraseStatsLayout;
        public static final int free_or_premium = R.id.free_or_premium;
        public static final int gameProgressText = R.id.gameProgressText;
        public static final int helpUsedText = R.id.helpUsedText;
        public static final int image = R.id.image;
        public static final int level_text_view = R.id.level_text_view;
        public static final int levels_list_view = R.id.levels_list_view;
        public static final int listview = R.id.listview;
        public static final int logoImageView = R.id.logoImageView;
        public static final int logoStatusView = R.id.logoStatusView;
        public static final int logo_view_pager = R.id.logo_view_pager;
        public static final int menuCenterText = R.id.menuCenterText;
        public static final int nextPuzzle = R.id.nextPuzzle;
        public static final int offerContainer = R.id.offerContainer;
        public static final int offerH1 = R.id.offerH1;
        public static final int offerLabel1 = R.id.offerLabel1;
        public static final int offerLabel2 = R.id.offerLabel2;
        public static final int pager = R.id.pager;
        public static final int playBtn = R.id.playBtn;
        public static final int pointsToWin = R.id.pointsToWin;
        public static final int pointsToWinContainer = R.id.pointsToWinContainer;
        public static final int prevPuzzle = R.id.prevPuzzle;
        public static final int progress_bar = R.id.progress_bar;
        public static final int rate_app_button = R.id.rate_app_button;
        public static final int rate_cancel_button = R.id.rate_cancel_button;
        public static final int rate_remind_button = R.id.rate_remind_button;
        public static final int relativeHintsCounter = R.id.relativeHintsCounter;
        public static final int solvedPuzzleTsPerLevelText = R.id.solvedPuzzleTsPerLevelText;
        public static final int solvedPuzzlesPerLevel = R.id.solvedPuzzlesPerLevel;
        public static final int statsBtn = R.id.statsBtn;
        public static final int statsLogosSolvedValue = R.id.statsLogosSolvedValue;
        public static final int statsMoreEraseValue = R.id.statsMoreEraseValue;
        public static final int statsPerfectAttemptsValue = R.id.statsPerfectAttemptsValue;
        public static final int statsPointsValue = R.id.statsPointsValue;
        public static final int statsRemoveLettersValue = R.id.statsRemoveLettersValue;
        public static final int statsShowClueValue = R.id.statsShowClueValue;
        public static final int statsShowLetterValue = R.id.statsShowLetterValue;
        public static final int statsWrongAttemptsValue = R.id.statsWrongAttemptsValue;
        public static final int to_unlock_text = R.id.to_unlock_text;
        public static final int winnerLogoName = R.id.winnerLogoName;
        public static final int winnerNextBtn = R.id.winnerNextBtn;
        public static final int winnerPoints = R.id.winnerPoints;
        public static final int winnerPointsContainer = R.id.winnerPointsContainer;
        /**
         * winnerSummaryLayout and winner_summary_layout, further down, differ only in naming
         * style, yet they are two distinct R.id entries. A layout that declares one is not found
         * through the other, and LayoutIds.winner_summary is a third, separate resource.
         */
        public static final int winnerSummaryLayout = R.id.winnerSummaryLayout;
        public static final int winnerText = R.id.winnerText;
        public static final int closeBtn = R.id.closeBtn;
        public static final int hintList = R.id.hintList;
        public static final int hint_text = R.id.hint_text;
        public static final int hintsBtn = R.id.hintsBtn;
        public static final int hints_count = R.id.hints_count;
        public static final int hint_cost = R.id.hint_cost;
        public static final int hint_icon = R.id.hint_icon;
        public static final int hint_name = R.id.hint_name;
        public static final int keyboard_container = R.id.keyboard_container;
        public static final int input_container = R.id.input_container;
        public static final int infoLayout = R.id.infoLayout;
        public static final int infoText = R.id.infoText;
        public static final int levelName = R.id.levelName;
        public static final int levelPoints = R.id.levelPoints;
        public static final int levelProgressBar = R.id.levelProgressBar;
        public static final int rate_root = R.id.rate_root;
        public static final int itemDoneCheckBox = R.id.itemDoneCheckBox;
        public static final int itemContentTextView = R.id.itemContentTextView;
        public static final int ad_view = R.id.ad_view;
        /**
         * adjust_height, adjust_width, auto, bevel, dark, light, miter, round, standard, wide and
         * similar entries sit in R.id like view ids. Being listed here shows only that R declares
         * them as ids. findViewById with one of them returns null unless some view in the searched
         * tree carries that id.
         */
        public static final int adjust_height = R.id.adjust_height;
        public static final int adjust_width = R.id.adjust_width;
        /**
         * askOnFacebook and menu_settings also exist in StringIds. ViewIds.askOnFacebook finds a
         * view, while StringIds.askOnFacebook fetches text. Swapping them still compiles, but
         * getString throws Resources.NotFoundException, and findViewById returns null unless a
         * view happens to carry that int.
         */
        public static final int askOnFacebook = R.id.askOnFacebook;
        public static final int auto = R.id.auto;
        public static final int backButton = R.id.backButton;
        public static final int backLogoImageButton = R.id.backLogoImageButton;
        public static final int bevel = R.id.bevel;
        public static final int buttonLevel = R.id.buttonLevel;
        public static final int buyFreeHints = R.id.buyFreeHints;
        public static final int buyHints = R.id.buyHints;
        public static final int buyHintsContainer = R.id.buyHintsContainer;
        public static final int category = R.id.category;
        public static final int closeHintsStore = R.id.closeHintsStore;
        public static final int close_button = R.id.close_button;
        public static final int column_1 = R.id.column_1;
        public static final int column_2 = R.id.column_2;
        public static final int content = R.id.content;
        public static final int continue_button = R.id.continue_button;
        public static final int dark = R.id.dark;
        public static final int fragment = R.id.fragment;
        public static final int fullImageDialog = R.id.fullImageDialog;
        public static final int fullImageView = R.id.fullImageView;
        public static final int gameEndView = R.id.gameEndView;
        /**
         * gameEndView and gameEndViewStub, hintsStore and hintsStoreStub, and winnerView and
         * winnerViewStub are separate ints. If a ViewStub carries one id and names the other as
         * its inflatedId, the stub's own id stops resolving once ViewStub.inflate replaces the
         * stub. A second inflate then throws IllegalStateException, because the stub no longer has
         * a parent.
         */
        public static final int gameEndViewStub = R.id.gameEndViewStub;
        public static final int game_complete_h1 = R.id.game_complete_h1;
        public static final int game_complete_info = R.id.game_complete_info;
        public static final int game_complete_info2 = R.id.game_complete_info2;
        public static final int game_complete_info3 = R.id.game_complete_info3;
        public static final int gas_gauge = R.id.gas_gauge;
        public static final int gridview = R.id.gridview;
        public static final int hintBomb = R.id.hintBomb;
        public static final int hintClue = R.id.hintClue;
        public static final int hint_bulb_dialog = R.id.hint_bulb_dialog;
        public static final int hint_buttons = R.id.hint_buttons;
        public static final int hint_root = R.id.hint_root;
        public static final int hintsBtnBulb = R.id.hintsBtnBulb;
        public static final int hintsBtnText = R.id.hintsBtnText;
        public static final int hintsContainerLevel = R.id.hintsContainerLevel;
        public static final int hintsCost = R.id.hintsCost;
        public static final int hintsCountLevel = R.id.hintsCountLevel;
        public static final int hintsLabelLevel = R.id.hintsLabelLevel;
        public static final int hintsStore = R.id.hintsStore;
        public static final int hintsStoreStub = R.id.hintsStoreStub;
        public static final int hintsTitle = R.id.hintsTitle;
        public static final int hints_store_h1 = R.id.hints_store_h1;
        public static final int hits_to_unlock_text = R.id.hits_to_unlock_text;
        public static final int icon_only = R.id.icon_only;
        public static final int imageView = R.id.imageView;
        public static final int imageView2 = R.id.imageView2;
        public static final int image_container = R.id.image_container;
        public static final int image_help_container = R.id.image_help_container;
        public static final int image_sub_container = R.id.image_sub_container;
        public static final int levelCount = R.id.levelCount;
        public static final int levelCountBg = R.id.levelCountBg;
        public static final int levelId = R.id.levelId;
        public static final int levelLayout = R.id.levelLayout;
        public static final int levelLayoutInner = R.id.levelLayoutInner;
        public static final int levelLayoutOnClick = R.id.levelLayoutOnClick;
        public static final int levelLogosCount = R.id.levelLogosCount;
        public static final int levelScore = R.id.levelScore;
        public static final int levelSubCategory = R.id.levelSubCategory;
        public static final int light = R.id.light;
        public static final int lockedLevelContainer = R.id.lockedLevelContainer;
        public static final int locklevel = R.id.locklevel;
        public static final int menuInfo = R.id.menuInfo;
        public static final int menu_container = R.id.menu_container;
        public static final int menu_linera = R.id.menu_linera;
        public static final int menu_settings = R.id.menu_settings;
        public static final int miter = R.id.miter;
        public static final int moreGamesBtn = R.id.moreGamesBtn;
        public static final int nextHintInfo = R.id.nextHintInfo;
        public static final int none = R.id.none;
        public static final int offer = R.id.offer;
        public static final int offerClose = R.id.offerClose;
        public static final int offerImage = R.id.offerImage;
        public static final int options = R.id.options;
        public static final int pack_button = R.id.pack_button;
        public static final int pack_locked_view = R.id.pack_locked_view;
        public static final int pack_score_text = R.id.pack_score_text;
        public static final int pack_status_text = R.id.pack_status_text;
        public static final int pack_title_text = R.id.pack_title_text;
        public static final int progressBarPercentlevel = R.id.progressBarPercentlevel;
        public static final int progressBarlevel = R.id.progressBarlevel;
        public static final int progress_drawable_image_view = R.id.progress_drawable_image_view;
        public static final int rateBtn = R.id.rateBtn;
        public static final int rate_app_header_text = R.id.rate_app_header_text;
        public static final int resetBtn = R.id.resetBtn;
        public static final int reward_button_container = R.id.reward_button_container;
        public static final int reward_collect_button = R.id.reward_collect_button;
        public static final int reward_countdown_button = R.id.reward_countdown_button;
        public static final int reward_layout_top = R.id.reward_layout_top;
        public static final int reward_rewards_container = R.id.reward_rewards_container;
        public static final int root = R.id.root;
        public static final int round = R.id.round;
        public static final int screen_main = R.id.screen_main;
        public static final int screen_wait = R.id.screen_wait;
        public static final int settings_cancel_button = R.id.settings_cancel_button;
        public static final int settings_rate_button = R.id.settings_rate_button;
        public static final int settings_reset_button = R.id.settings_reset_button;
        public static final int settings_root = R.id.settings_root;
        public static final int settings_sound_button = R.id.settings_sound_button;
        public static final int settings_title = R.id.settings_title;
        public static final int single_reward_bckg_image = R.id.single_reward_bckg_image;
        public static final int single_reward_collected_image = R.id.single_reward_collected_image;
        public static final int single_reward_container = R.id.single_reward_container;
        public static final int single_reward_period_text = R.id.single_reward_period_text;
        public static final int single_reward_value_text = R.id.single_reward_value_text;
        public static final int soundButton = R.id.soundButton;
        public static final int spacer = R.id.spacer;
        public static final int standard = R.id.standard;
        public static final int statsLogosSolvedLabel = R.id.statsLogosSolvedLabel;
        public static final int statsMoreEraseLabel = R.id.statsMoreEraseLabel;
        public static final int statsPerfectAttemptsLabel = R.id.statsPerfectAttemptsLabel;
        public static final int statsPointsLabel = R.id.statsPointsLabel;
        public static final int statsRemoveLettersLabel = R.id.statsRemoveLettersLabel;
        public static final int statsShowClueLabel = R.id.statsShowClueLabel;
        public static final int statsShowLetterLabel = R.id.statsShowLetterLabel;
        public static final int statsWrongAttemptsLabel = R.id.statsWrongAttemptsLabel;
        public static final int store_cancel_button = R.id.store_cancel_button;
        /**
         * Store buttons 1 to 4 are reached one id at a time. Collecting them in an array such as
         * {store_hint_button1, store_hint_button2, store_hint_button3, store_hint_button4} keeps
         * index i paired with button i+1 without relying on the ints being adjacent. index 2 gives
         * store_hint_button3.
         */
        public static final int store_hint_button1 = R.id.store_hint_button1;
        public static final int store_hint_button2 = R.id.store_hint_button2;
        public static final int store_hint_button3 = R.id.store_hint_button3;
        public static final int store_hint_button4 = R.id.store_hint_button4;
        public static final int store_root = R.id.store_root;
        public static final int store_title = R.id.store_title;
        public static final int sub_menu = R.id.sub_menu;
        public static final int title = R.id.title;
        public static final int track_image_view = R.id.track_image_view;
        public static final int unlockedLevelContainer = R.id.unlockedLevelContainer;
        public static final int upgrade_button = R.id.upgrade_button;
        public static final int view_pager = R.id.view_pager;
        public static final int wide = R.id.wide;
        public static final int winnerLevelId = R.id.winnerLevelId;
        public static final int winnerView = R.id.winnerView;
        public static final int winnerViewStub = R.id.winnerViewStub;
        public static final int winner_h1 = R.id.winner_h1;
        public static final int winner_next_level = R.id.winner_next_level;
        public static final int winner_next_level_container = R.id.winner_next_level_container;
        /**
         * The last view id closes the group. Any new R.id entry needs its own line here before
         * callers can use ViewIds for it. Until then the bare R.id name still works, because this
         * class only mirrors R and does not restrict it.
         */
        public static final int winner_summary_layout = R.id.winner_summary_layout;
    }

}
