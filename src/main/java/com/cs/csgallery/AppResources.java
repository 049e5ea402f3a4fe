/*
 * Holds integer identifiers as public static final int fields in three nested holder classes, for
 * drawables, layouts and views, with no methods and no logic. Most fields get their value in the
 * declaration, so they are compile-time constants that the Java compiler copies into any class
 * that reads them. A few in each group are blank finals assigned in that group's static
 * initializer, so they are read at run time and exist only once that nested class has been
 * initialised. Within each group the values rise with declaration order, and the three groups'
 * ranges don't overlap.
 */
package com.cs.csgallery;

/**
 * Final, with no declared constructor, so the compiler supplies a public no-argument one.
 * Instances can be created but carry no state, and every member is reached statically, as in
 * AppResources.LayoutIds.cs_activity_main.
 */
public final class AppResources {
    /**
     * Covers 2131099649 through 2131099797. Values mostly go up by one per field but skip some.
     * For example, btn_share is 2131099737 and clickable_background is 2131099739, so 2131099738
     * belongs to no field here. Code that loops from the first value to the last and assumes every
     * number is taken would hit such holes.
     */
    public static final class DrawableIds {
        /**
         * Lowest drawable value. From here through btn_share (2131099737), each field is exactly
         * one above the one before it.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;
        public static final int abc_action_bar_item_background_material = 2131099650;
        public static final int abc_btn_borderless_material = 2131099651;
        public static final int abc_btn_check_material = 2131099652;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;
        public static final int abc_btn_colored_material = 2131099655;
        public static final int abc_btn_default_mtrl_shape = 2131099656;
        public static final int abc_btn_radio_material = 2131099657;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131099658;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131099659;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099660;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099661;
        public static final int abc_cab_background_internal_bg = 2131099662;
        public static final int abc_cab_background_top_material = 2131099663;
        public static final int abc_cab_background_top_mtrl_alpha = 2131099664;
        public static final int abc_control_background_material = 2131099665;
        public static final int abc_dialog_material_background = 2131099666;
        public static final int abc_edit_text_material = 2131099667;
        public static final int abc_ic_ab_back_material = 2131099668;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131099669;
        public static final int abc_ic_clear_material = 2131099670;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099671;
        public static final int abc_ic_go_search_api_material = 2131099672;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099673;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131099674;
        public static final int abc_ic_menu_overflow_material = 2131099675;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099676;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099677;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131099678;
        public static final int abc_ic_search_api_material = 2131099679;
        public static final int abc_ic_star_black_16dp = 2131099680;
        public static final int abc_ic_star_black_36dp = 2131099681;
        public static final int abc_ic_star_black_48dp = 2131099682;
        public static final int abc_ic_star_half_black_16dp = 2131099683;
        public static final int abc_ic_star_half_black_36dp = 2131099684;
        public static final int abc_ic_star_half_black_48dp = 2131099685;
        public static final int abc_ic_voice_search_api_material = 2131099686;
        public static final int abc_item_background_holo_dark = 2131099687;
        public static final int abc_item_background_holo_light = 2131099688;
        public static final int abc_list_divider_material = 2131099689;
        public static final int abc_list_divider_mtrl_alpha = 2131099690;
        public static final int abc_list_focused_holo = 2131099691;
        public static final int abc_list_longpressed_holo = 2131099692;
        public static final int abc_list_pressed_holo_dark = 2131099693;
        public static final int abc_list_pressed_holo_light = 2131099694;
        public static final int abc_list_selector_background_transition_holo_dark = 2131099695;
        public static final int abc_list_selector_background_transition_holo_light = 2131099696;
        public static final int abc_list_selector_disabled_holo_dark = 2131099697;
        public static final int abc_list_selector_disabled_holo_light = 2131099698;
        public static final int abc_list_selector_holo_dark = 2131099699;
        public static final int abc_list_selector_holo_light = 2131099700;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099701;
        public static final int abc_popup_background_mtrl_mult = 2131099702;
        public static final int abc_ratingbar_indicator_material = 2131099703;
        public static final int abc_ratingbar_material = 2131099704;
        public static final int abc_ratingbar_small_material = 2131099705;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131099706;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099707;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099708;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131099709;
        public static final int abc_scrubber_track_mtrl_alpha = 2131099710;
        public static final int abc_seekbar_thumb_material = 2131099711;
        public static final int abc_seekbar_tick_mark_material = 2131099712;
        public static final int abc_seekbar_track_material = 2131099713;
        public static final int abc_spinner_mtrl_am_alpha = 2131099714;
        public static final int abc_spinner_textfield_background_material = 2131099715;
        public static final int abc_switch_thumb_material = 2131099716;
        public static final int abc_switch_track_mtrl_alpha = 2131099717;
        public static final int abc_tab_indicator_material = 2131099718;
        public static final int abc_tab_indicator_mtrl_alpha = 2131099719;
        public static final int abc_text_cursor_material = 2131099720;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131099721;
        public static final int abc_text_select_handle_left_mtrl_light = 2131099722;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131099723;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131099724;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131099725;
        public static final int abc_text_select_handle_right_mtrl_light = 2131099726;
        public static final int abc_textfield_activated_mtrl_alpha = 2131099727;
        public static final int abc_textfield_default_mtrl_alpha = 2131099728;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131099729;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131099730;
        public static final int abc_textfield_search_material = 2131099731;
        public static final int abc_vector_test = 2131099732;
        public static final int bg_btn_welcome = 2131099733;
        public static final int btn_back = 2131099734;
        public static final int btn_delete = 2131099735;
        public static final int btn_nav_bac = 2131099736;
        public static final int btn_share = 2131099737;
        public static final int clickable_background = 2131099739;
        /**
         * Part of a consecutive run that starts at clickable_background (2131099739) and ends at
         * common_google_signin_btn_text_light_normal_background (2131099758).
         */
        public static final int common_full_open_on_phone = 2131099740;
        public static final int common_google_signin_btn_icon_dark = 2131099741;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099742;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099743;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099744;
        public static final int common_google_signin_btn_icon_disabled = 2131099745;
        public static final int common_google_signin_btn_icon_light = 2131099746;
        public static final int common_google_signin_btn_icon_light_focused = 2131099747;
        public static final int common_google_signin_btn_icon_light_normal = 2131099748;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099749;
        public static final int common_google_signin_btn_text_dark = 2131099750;
        public static final int common_google_signin_btn_text_dark_focused = 2131099751;
        public static final int common_google_signin_btn_text_dark_normal = 2131099752;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099753;
        public static final int common_google_signin_btn_text_disabled = 2131099754;
        public static final int common_google_signin_btn_text_light = 2131099755;
        public static final int common_google_signin_btn_text_light_focused = 2131099756;
        public static final int common_google_signin_btn_text_light_normal = 2131099757;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099758;
        /**
         * The numbering jumps from 2131099758 to 2131099762 here, leaving three values with no
         * field between this and the preceding entry.
         */
        public static final int googleg_disabled_color_18 = 2131099762;
        public static final int googleg_standard_color_18 = 2131099763;
        /**
         * Declared without an initializer, so this is a blank final. The compiler requires exactly
         * one assignment in the static block below and rejects both a missing assignment and a
         * second one. Its value, 2131099764, fills the slot between googleg_standard_color_18
         * (2131099763) and ic_launcher (2131099766).
         */
        public static final int ic_empty;
        /**
         * Also a blank final. Its 2131099765 is the other value in that slot, so together with
         * ic_empty it leaves no hole between 2131099763 and 2131099766.
         */
        public static final int ic_error;
        /**
         * The next field, ic_mode_edit, is 2131099769, so the two values after this one have no
         * field.
         */
        public static final int ic_launcher = 2131099766;
        public static final int ic_mode_edit = 2131099769;
        public static final int ic_star = 2131099770;
        /**
         * Blank final assigned 2131099771 below, one past ic_star (2131099770). The next value
         * used in this group is mainapkicon at 2131099774.
         */
        public static final int ic_stub;
        public static final int mainapkicon = 2131099774;
        /**
         * Starts a consecutive run at 2131099777 that continues without a hole through package3 at
         * 2131099791.
         */
        public static final int notification_action_background = 2131099777;
        public static final int notification_bg = 2131099778;
        public static final int notification_bg_low = 2131099779;
        public static final int notification_bg_low_normal = 2131099780;
        public static final int notification_bg_low_pressed = 2131099781;
        public static final int notification_bg_normal = 2131099782;
        public static final int notification_bg_normal_pressed = 2131099783;
        public static final int notification_icon_background = 2131099784;
        public static final int notification_template_icon_bg = 2131099785;
        public static final int notification_template_icon_low_bg = 2131099786;
        public static final int notification_tile_bg = 2131099787;
        public static final int notify_panel_notification_icon_bg = 2131099788;
        public static final int package1 = 2131099789;
        public static final int package2 = 2131099790;
        public static final int package3 = 2131099791;
        /**
         * After package3 (2131099791) the numbering jumps to 2131099795 here. The last three
         * fields end the group at 2131099797.
         */
        public static final int title_text_selector = 2131099795;
        public static final int tooltip_frame_dark = 2131099796;
        public static final int tooltip_frame_light = 2131099797;

        // Set at class initialization, so these are not compile-time constants.
        static {
            // Because these fields are not constants, the Java compiler does not copy them into
            // callers. A caller reads each field at run time, and that first read triggers
            // initialisation of DrawableIds, which runs this block. A changed number here
            // therefore takes effect without recompiling callers. That is unlike the constant
            // fields above, whose old values stay fixed in any class compiled against them. These
            // three also cannot be used as switch case labels or annotation values, since both
            // need constant expressions.
            ic_empty = 2131099764;
            ic_error = 2131099765;
            ic_stub = 2131099771;
        }
    }
    
    /**
     * Covers 2131296256 through 2131296320. No value here equals any drawable or view value in
     * this file, because the group ranges don't overlap.
     */
    public static final class LayoutIds {
        /**
         * First layout value. From here through dialog_standard_vertical (2131296290), each field
         * is exactly one above the previous one.
         */
        public static final int abc_action_bar_title_item = 2131296256;
        public static final int abc_action_bar_up_container = 2131296257;
        public static final int abc_action_menu_item_layout = 2131296258;
        public static final int abc_action_menu_layout = 2131296259;
        public static final int abc_action_mode_bar = 2131296260;
        public static final int abc_action_mode_close_item_material = 2131296261;
        public static final int abc_activity_chooser_view = 2131296262;
        public static final int abc_activity_chooser_view_list_item = 2131296263;
        public static final int abc_alert_dialog_button_bar_material = 2131296264;
        public static final int abc_alert_dialog_material = 2131296265;
        public static final int abc_alert_dialog_title_material = 2131296266;
        public static final int abc_cascading_menu_item_layout = 2131296267;
        public static final int abc_dialog_title_material = 2131296268;
        public static final int abc_expanded_menu_layout = 2131296269;
        public static final int abc_list_menu_item_checkbox = 2131296270;
        public static final int abc_list_menu_item_icon = 2131296271;
        public static final int abc_list_menu_item_layout = 2131296272;
        public static final int abc_list_menu_item_radio = 2131296273;
        public static final int abc_popup_menu_header_item_layout = 2131296274;
        public static final int abc_popup_menu_item_layout = 2131296275;
        public static final int abc_screen_content_include = 2131296276;
        public static final int abc_screen_simple = 2131296277;
        public static final int abc_screen_simple_overlay_action_mode = 2131296278;
        public static final int abc_screen_toolbar = 2131296279;
        public static final int abc_search_dropdown_item_icons_2line = 2131296280;
        public static final int abc_search_view = 2131296281;
        public static final int abc_select_dialog_material = 2131296282;
        public static final int abc_tooltip = 2131296283;
        public static final int activity_eula = 2131296284;
        public static final int activity_welcome = 2131296285;
        public static final int cs_activity_main = 2131296286;
        public static final int cs_activity_main2 = 2131296287;
        public static final int cs_start_layout = 2131296288;
        public static final int dialog_standard = 2131296289;
        public static final int dialog_standard_vertical = 2131296290;
        /**
         * grid_activity, item_grid and item_pager are assigned 2131296291, 2131296292 and
         * 2131296293 below. Those values fill the run between dialog_standard_vertical
         * (2131296290) and list_items (2131296294) with no hole.
         */
        public static final int grid_activity;
        public static final int item_grid;
        public static final int item_pager;
        /**
         * Followed by a skipped value: notification_action is 2131296296, so 2131296295 has no
         * field.
         */
        public static final int list_items = 2131296294;
        public static final int notification_action = 2131296296;
        public static final int notification_action_tombstone = 2131296297;
        public static final int notification_media_action = 2131296298;
        public static final int notification_media_cancel_action = 2131296299;
        public static final int notification_template_big_media = 2131296300;
        public static final int notification_template_big_media_custom = 2131296301;
        public static final int notification_template_big_media_narrow = 2131296302;
        public static final int notification_template_big_media_narrow_custom = 2131296303;
        public static final int notification_template_custom_big = 2131296304;
        public static final int notification_template_icon_group = 2131296305;
        public static final int notification_template_lines_media = 2131296306;
        public static final int notification_template_media = 2131296307;
        public static final int notification_template_media_custom = 2131296308;
        public static final int notification_template_part_chronometer = 2131296309;
        public static final int notification_template_part_time = 2131296310;
        /**
         * Assigned 2131296311 in the static block. It sits between notification_template_part_time
         * (2131296310) and select_dialog_item_material (2131296312).
         */
        public static final int pager_activity;
        public static final int select_dialog_item_material = 2131296312;
        public static final int select_dialog_multichoice_material = 2131296313;
        public static final int select_dialog_singlechoice_material = 2131296314;
        public static final int support_simple_spinner_dropdown_item = 2131296315;
        /**
         * The numbering jumps from 2131296315 to 2131296318 here, so the two values in between
         * have no field.
         */
        public static final int title_view_layout = 2131296318;
        public static final int view_color_area = 2131296319;
        public static final int view_title_and_message = 2131296320;

        // Set at class initialization, so these are not compile-time constants.
        static {
            // A switch on a layout value can use constant fields such as cs_activity_main as case
            // labels. These four must be compared with if/else instead, because a case label needs
            // a value known at compile time.
            grid_activity = 2131296291;
            item_grid = 2131296292;
            item_pager = 2131296293;
            pager_activity = 2131296311;
        }
    }
    
    /**
     * Covers 2131165190 through 2131165399, with many one- and two-value holes. Nine fields are
     * deferred to the static initializer at the end of the class. Each deferred value still falls
     * in numeric order at its declaration slot.
     */
    public static final class ViewIds {
        /**
         * First view value. Counting adLayout's deferred 2131165211, the values rise by one per
         * field from here through alertTitle (2131165215).
         */
        public static final int action0 = 2131165190;
        public static final int action_bar = 2131165191;
        public static final int action_bar_activity_content = 2131165192;
        public static final int action_bar_container = 2131165193;
        public static final int action_bar_root = 2131165194;
        public static final int action_bar_spinner = 2131165195;
        public static final int action_bar_subtitle = 2131165196;
        public static final int action_bar_title = 2131165197;
        public static final int action_container = 2131165198;
        public static final int action_context_bar = 2131165199;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_menu_divider = 2131165202;
        public static final int action_menu_presenter = 2131165203;
        public static final int action_mode_bar = 2131165204;
        public static final int action_mode_bar_stub = 2131165205;
        public static final int action_mode_close_button = 2131165206;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int activity_chooser_view_content = 2131165209;
        public static final int activity_gallery = 2131165210;
        /**
         * Assigned 2131165211 below, between activity_gallery (2131165210) and add (2131165212).
         */
        public static final int adLayout;
        public static final int add = 2131165212;
        public static final int adjust_height = 2131165213;
        public static final int adjust_width = 2131165214;
        public static final int alertTitle = 2131165215;
        /**
         * The value jumps from alertTitle's 2131165215 to 2131165218 here, leaving two numbers
         * with no field.
         */
        public static final int async = 2131165218;
        public static final int auto = 2131165219;
        public static final int blocking = 2131165223;
        public static final int bottom = 2131165224;
        public static final int btExit = 2131165225;
        public static final int btRate = 2131165226;
        public static final int btStart = 2131165227;
        /**
         * btnDelete and btnShare take 2131165228 and 2131165229 below. This closes the run from
         * btStart (2131165227) to btn_start (2131165230).
         */
        public static final int btnDelete;
        public static final int btnShare;
        public static final int btn_start = 2131165230;
        public static final int btshare = 2131165231;
        public static final int button = 2131165232;
        public static final int buttonPanel = 2131165233;
        public static final int cancel_action = 2131165235;
        public static final int center = 2131165236;
        public static final int checkbox = 2131165240;
        public static final int chronometer = 2131165241;
        public static final int content = 2131165245;
        public static final int contentPanel = 2131165246;
        public static final int crash_reporting_present = 2131165247;
        public static final int custom = 2131165248;
        public static final int customPanel = 2131165249;
        public static final int dark = 2131165250;
        public static final int decor_content_parent = 2131165251;
        public static final int default_activity_button = 2131165252;
        public static final int edit_query = 2131165256;
        public static final int end = 2131165257;
        public static final int end_padder = 2131165258;
        public static final int eula_box = 2131165259;
        public static final int expand_activities_button = 2131165260;
        public static final int expanded_menu = 2131165261;
        public static final int forever = 2131165265;
        public static final int gone = 2131165267;
        /**
         * Assigned 2131165268 below, between gone (2131165267) and group_divider (2131165269).
         */
        public static final int grid;
        public static final int group_divider = 2131165269;
        public static final int home = 2131165271;
        public static final int icon = 2131165273;
        public static final int icon2 = 2131165274;
        public static final int icon_group = 2131165275;
        public static final int icon_only = 2131165276;
        public static final int id_list_item_sound = 2131165277;
        /**
         * image gets 2131165279 and image_back gets 2131165281, one on each side of imageView
         * (2131165280), so the three together count up by one.
         */
        public static final int image;
        public static final int imageView = 2131165280;
        public static final int image_back;
        public static final int info = 2131165283;
        public static final int invisible = 2131165284;
        public static final int italic = 2131165285;
        public static final int item_touch_helper_previous_elevation = 2131165286;
        public static final int ivApp1 = 2131165287;
        public static final int ivApp2 = 2131165288;
        public static final int ivApp3 = 2131165289;
        public static final int layoutBar = 2131165290;
        public static final int layoutCenterBar = 2131165291;
        public static final int ld_btn_neutral = 2131165292;
        public static final int ld_btn_no = 2131165293;
        public static final int ld_btn_yes = 2131165294;
        public static final int ld_color_area = 2131165295;
        public static final int ld_icon = 2131165296;
        public static final int ld_message = 2131165297;
        public static final int ld_title = 2131165298;
        public static final int ld_top_title = 2131165299;
        public static final int left = 2131165300;
        public static final int light = 2131165301;
        public static final int line1 = 2131165302;
        public static final int line3 = 2131165303;
        public static final int linkEula = 2131165304;
        public static final int listMode = 2131165305;
        public static final int list_item = 2131165306;
        /**
         * Assigned 2131165307 below, between list_item (2131165306) and media_actions
         * (2131165308).
         */
        public static final int loading;
        public static final int media_actions = 2131165308;
        public static final int message = 2131165309;
        public static final int multiply = 2131165311;
        public static final int none = 2131165313;
        public static final int normal = 2131165314;
        public static final int notification_background = 2131165315;
        public static final int notification_main_column = 2131165316;
        public static final int notification_main_column_container = 2131165317;
        public static final int packed = 2131165320;
        /**
         * Assigned 2131165321 below, between packed (2131165320) and parent (2131165322).
         */
        public static final int pager;
        public static final int parent = 2131165322;
        public static final int parentPanel = 2131165323;
        public static final int percent = 2131165324;
        /**
         * Assigned 2131165325 below, directly before progress_circular (2131165326). Its neighbour
         * percent is 2131165324, so this slot also has no hole.
         */
        public static final int progress;
        public static final int progress_circular = 2131165326;
        public static final int progress_horizontal = 2131165327;
        public static final int radio = 2131165328;
        public static final int right = 2131165330;
        public static final int right_icon = 2131165331;
        public static final int right_side = 2131165332;
        public static final int rootLayout = 2131165334;
        public static final int screen = 2131165335;
        public static final int scrollIndicatorDown = 2131165336;
        public static final int scrollIndicatorUp = 2131165337;
        public static final int scrollView = 2131165338;
        public static final int search_badge = 2131165339;
        public static final int search_bar = 2131165340;
        public static final int search_button = 2131165341;
        public static final int search_close_btn = 2131165342;
        public static final int search_edit_frame = 2131165343;
        public static final int search_go_btn = 2131165344;
        public static final int search_mag_icon = 2131165345;
        public static final int search_plate = 2131165346;
        public static final int search_src_text = 2131165347;
        public static final int search_voice_btn = 2131165348;
        public static final int select_dialog_listview = 2131165349;
        public static final int shortcut = 2131165350;
        public static final int spacer = 2131165354;
        public static final int split_action_bar = 2131165355;
        public static final int splitter = 2131165356;
        public static final int spread = 2131165357;
        public static final int spread_inside = 2131165358;
        public static final int src_atop = 2131165359;
        public static final int src_in = 2131165360;
        public static final int src_over = 2131165361;
        public static final int standard = 2131165362;
        public static final int start = 2131165363;
        public static final int status_bar_latest_event_content = 2131165364;
        public static final int submenuarrow = 2131165365;
        public static final int submit_area = 2131165366;
        public static final int tabMode = 2131165368;
        public static final int tag_transition_group = 2131165369;
        public static final int tag_unhandled_key_event_manager = 2131165370;
        public static final int tag_unhandled_key_listeners = 2131165371;
        public static final int text = 2131165372;
        public static final int text2 = 2131165373;
        public static final int textMoreApps = 2131165374;
        public static final int textSpacerNoButtons = 2131165375;
        public static final int textSpacerNoTitle = 2131165376;
        public static final int time = 2131165379;
        public static final int title = 2131165380;
        public static final int titleDividerNoCustom = 2131165381;
        public static final int title_back_btn = 2131165382;
        public static final int title_right_btn = 2131165383;
        public static final int title_template = 2131165384;
        public static final int title_text_title = 2131165385;
        public static final int title_view_main = 2131165386;
        public static final int tittle = 2131165387;
        public static final int top = 2131165388;
        public static final int topPanel = 2131165389;
        public static final int txtLoading = 2131165391;
        public static final int txtview = 2131165392;
        public static final int uniform = 2131165393;
        public static final int up = 2131165394;
        public static final int wide = 2131165396;
        public static final int wrap = 2131165398;
        /**
         * Last and highest view value. The 2131165397 between wide and wrap belongs to no field.
         */
        public static final int wrap_content = 2131165399;

        // Set at class initialization, so these are not compile-time constants.
        static {
            // Reading any of these nine forces ViewIds to initialise first. The JVM runs this
            // block once and makes other threads that touch the class wait until it finishes, so
            // ordinary reads from outside ViewIds see the assigned values, not the default 0.
            // Reads of the constant view fields above are inlined by the compiler and do not start
            // that initialisation.
            adLayout = 2131165211;
            btnDelete = 2131165228;
            btnShare = 2131165229;
            grid = 2131165268;
            image = 2131165279;
            image_back = 2131165281;
            loading = 2131165307;
            pager = 2131165321;
            // The order of assignments inside this block does not matter, since no field here
            // reads another. Each deferred field just needs its single assignment, and adding a
            // new blank final to this class means adding its line here as well.
            progress = 2131165325;
        }
    }
}
