/*
 * Holds a flat table of int identifiers for drawable resources, one public static final field per
 * named image, shape, selector or animation, so code can name a drawable by field rather than by a
 * raw number. The class has no methods and no instance state, and all its data is set when the
 * class is initialized. Most fields are constant variables whose values javac copies into any
 * class that reads them. Seven are blank finals filled in by the static initializer at the end, so
 * reads of those go through the field at run time and first trigger this class's initialization.
 * The values share the same upper digits and mostly rise by one in name order, with a few skipped
 * numbers between neighbours.
 */
package com.adobe.external;

/**
 * The dollar sign is a legal identifier character, so this top-level class carries the binary name
 * javac gives a nested class drawable inside R. Being final, it cannot be subclassed, and every
 * member below is static, so no instance is needed to read any value.
 */
public final class R$drawable {
    /**
     * Values are assigned in name order starting here: abc_ab_share_pack_mtrl_alpha takes
     * 0x7f070012, each following abc_ entry adds one, and abc_vector_test ends the group at
     * 0x7f070067. Because each value is a compile-time constant, changing it here alone does not
     * alter classes already compiled against the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070012;
    public static final int abc_action_bar_item_background_material = 0x7f070013;
    public static final int abc_btn_borderless_material = 0x7f070014;
    public static final int abc_btn_check_material = 0x7f070015;
    /**
     * The _anim variant is a separate entry with its own number, 0x7f070016, one above
     * abc_btn_check_material; the class links entries only by name, never by any shared value.
     */
    public static final int abc_btn_check_material_anim = 0x7f070016;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070017;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070018;
    public static final int abc_btn_colored_material = 0x7f070019;
    public static final int abc_btn_default_mtrl_shape = 0x7f07001a;
    public static final int abc_btn_radio_material = 0x7f07001b;
    public static final int abc_btn_radio_material_anim = 0x7f07001c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001e;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070020;
    public static final int abc_cab_background_internal_bg = 0x7f070021;
    public static final int abc_cab_background_top_material = 0x7f070022;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070023;
    public static final int abc_control_background_material = 0x7f070024;
    public static final int abc_dialog_material_background = 0x7f070025;
    public static final int abc_edit_text_material = 0x7f070026;
    public static final int abc_ic_ab_back_material = 0x7f070027;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070028;
    public static final int abc_ic_clear_material = 0x7f070029;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07002a;
    public static final int abc_ic_go_search_api_material = 0x7f07002b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002d;
    public static final int abc_ic_menu_overflow_material = 0x7f07002e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070030;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070031;
    public static final int abc_ic_search_api_material = 0x7f070032;
    /**
     * Each star size is its own field: 16dp, 36dp and 48dp take 0x7f070033 through 0x7f070035, and
     * the half-star set continues at 0x7f070036, so choosing a size means choosing among separate
     * constants.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070033;
    public static final int abc_ic_star_black_36dp = 0x7f070034;
    public static final int abc_ic_star_black_48dp = 0x7f070035;
    public static final int abc_ic_star_half_black_16dp = 0x7f070036;
    public static final int abc_ic_star_half_black_36dp = 0x7f070037;
    public static final int abc_ic_star_half_black_48dp = 0x7f070038;
    public static final int abc_ic_voice_search_api_material = 0x7f070039;
    public static final int abc_item_background_holo_dark = 0x7f07003a;
    public static final int abc_item_background_holo_light = 0x7f07003b;
    public static final int abc_list_divider_material = 0x7f07003c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07003d;
    public static final int abc_list_focused_holo = 0x7f07003e;
    public static final int abc_list_longpressed_holo = 0x7f07003f;
    public static final int abc_list_pressed_holo_dark = 0x7f070040;
    public static final int abc_list_pressed_holo_light = 0x7f070041;
    /**
     * The dark and light variants sit next to each other, with light one higher (0x7f070042 and
     * 0x7f070043), because dark sorts before light.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070042;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070043;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070044;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070045;
    public static final int abc_list_selector_holo_dark = 0x7f070046;
    public static final int abc_list_selector_holo_light = 0x7f070047;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070048;
    public static final int abc_popup_background_mtrl_mult = 0x7f070049;
    public static final int abc_ratingbar_indicator_material = 0x7f07004a;
    public static final int abc_ratingbar_material = 0x7f07004b;
    public static final int abc_ratingbar_small_material = 0x7f07004c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070050;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070051;
    public static final int abc_seekbar_thumb_material = 0x7f070052;
    public static final int abc_seekbar_tick_mark_material = 0x7f070053;
    public static final int abc_seekbar_track_material = 0x7f070054;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070055;
    public static final int abc_spinner_textfield_background_material = 0x7f070056;
    public static final int abc_switch_thumb_material = 0x7f070057;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070058;
    public static final int abc_tab_indicator_material = 0x7f070059;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07005a;
    public static final int abc_text_cursor_material = 0x7f07005b;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07005c;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07005d;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005e;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005f;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070060;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070061;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070062;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070063;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070064;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070065;
    public static final int abc_textfield_search_material = 0x7f070066;
    public static final int abc_vector_test = 0x7f070067;
    /**
     * The next prefix group begins directly after abc_vector_test at 0x7f070068 with no gap; its
     * network icons run through 0x7f070081 and the group closes with the x mark at 0x7f070082.
     */
    public static final int applovin_ic_check_mark = 0x7f070068;
    public static final int applovin_ic_disclosure_arrow = 0x7f070069;
    public static final int applovin_ic_mediation_adcolony_network = 0x7f07006a;
    public static final int applovin_ic_mediation_admob_network = 0x7f07006b;
    public static final int applovin_ic_mediation_amazon_network = 0x7f07006c;
    public static final int applovin_ic_mediation_applovin_network = 0x7f07006d;
    public static final int applovin_ic_mediation_chartboost_network = 0x7f07006e;
    public static final int applovin_ic_mediation_facebook_mediate = 0x7f07006f;
    public static final int applovin_ic_mediation_fyber_network = 0x7f070070;
    public static final int applovin_ic_mediation_google_ad_manager_network = 0x7f070071;
    public static final int applovin_ic_mediation_inmobi_network = 0x7f070072;
    public static final int applovin_ic_mediation_ironsource_network = 0x7f070073;
    public static final int applovin_ic_mediation_maio_network = 0x7f070074;
    public static final int applovin_ic_mediation_mintegral_network = 0x7f070075;
    public static final int applovin_ic_mediation_mytarget_network = 0x7f070076;
    public static final int applovin_ic_mediation_nend_network = 0x7f070077;
    public static final int applovin_ic_mediation_ogury_presage_network = 0x7f070078;
    public static final int applovin_ic_mediation_pangle_network = 0x7f070079;
    /**
     * placeholder_network sorts between the other network names and so takes the middle value
     * 0x7f07007a; it is stored exactly like the named networks.
     */
    public static final int applovin_ic_mediation_placeholder_network = 0x7f07007a;
    public static final int applovin_ic_mediation_smaato_network = 0x7f07007b;
    public static final int applovin_ic_mediation_tapjoy_network = 0x7f07007c;
    public static final int applovin_ic_mediation_tiktok_network = 0x7f07007d;
    public static final int applovin_ic_mediation_unity_network = 0x7f07007e;
    public static final int applovin_ic_mediation_verizon_network = 0x7f07007f;
    public static final int applovin_ic_mediation_vungle_network = 0x7f070080;
    public static final int applovin_ic_mediation_yandex_network = 0x7f070081;
    public static final int applovin_ic_x_mark = 0x7f070082;
    public static final int avd_hide_password = 0x7f070083;
    public static final int avd_show_password = 0x7f070084;
    public static final int back_slide2 = 0x7f070085;
    public static final int btn_checkbox_checked_mtrl = 0x7f070086;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070087;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070088;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070089;
    public static final int btn_radio_off_mtrl = 0x7f07008a;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008b;
    public static final int btn_radio_on_mtrl = 0x7f07008c;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008d;
    public static final int btn_drateno_close = 0x7f07008e;
    public static final int common_full_open_on_phone = 0x7f07008f;
    public static final int common_google_signin_btn_icon_dark = 0x7f070090;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070091;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070092;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070093;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070094;
    public static final int common_google_signin_btn_icon_light = 0x7f070095;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070096;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070097;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070098;
    public static final int common_google_signin_btn_text_dark = 0x7f070099;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f07009a;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07009b;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009c;
    public static final int common_google_signin_btn_text_disabled = 0x7f07009d;
    public static final int common_google_signin_btn_text_light = 0x7f07009e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07009f;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700a0;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a1;
    /**
     * The previous entry ends at 0x7f0700a1 and custom_button_border_red starts at 0x7f0700a3, so
     * 0x7f0700a2 has no field here. Values in this class are therefore not contiguous, and
     * stepping by one from a known entry can land on a number with no name.
     */
    public static final int custom_button_border_red = 0x7f0700a3;
    public static final int custom_button_ok = 0x7f0700a4;
    public static final int custom_button_play_ver2 = 0x7f0700a5;
    /**
     * custom_progress is 0x7f0700a8, three above custom_button_play_ver2 at 0x7f0700a5; 0x7f0700a6
     * and 0x7f0700a7 are not named in this class.
     */
    public static final int custom_progress = 0x7f0700a8;
    public static final int design_bottom_navigation_item_background = 0x7f0700a9;
    public static final int design_fab_background = 0x7f0700aa;
    public static final int design_ic_visibility = 0x7f0700ab;
    public static final int design_ic_visibility_off = 0x7f0700ac;
    public static final int design_password_eye = 0x7f0700ad;
    public static final int design_snackbar_background = 0x7f0700ae;
    /**
     * design_snackbar_background ends at 0x7f0700ae, so 0x7f0700af and 0x7f0700b0 have no field
     * before this entry at 0x7f0700b1.
     */
    public static final int googleg_disabled_color_18 = 0x7f0700b1;
    public static final int googleg_standard_color_18 = 0x7f0700b2;
    /**
     * ic_bn_close at 0x7f0700b5 follows googleg_standard_color_18 at 0x7f0700b2, skipping
     * 0x7f0700b3 and 0x7f0700b4.
     */
    public static final int ic_bn_close = 0x7f0700b5;
    /**
     * Declared without an initializer, this is a blank final that must be assigned exactly once in
     * the static block below, which gives it 0x7f0700b6. Unlike its neighbours it is not a
     * constant expression, so it cannot serve as a switch case label, and other classes read its
     * current value instead of a copy fixed at their compile time.
     */
    public static final int ic_btn_button1;
    /**
     * This field keeps an inline constant even though its neighbours on both sides are assigned
     * later, so the name-ordered numbering runs across both kinds of field: button1 0x7f0700b6,
     * gamepad2 0x7f0700b7, gamepad2_off 0x7f0700b8, home2 0x7f0700b9.
     */
    public static final int ic_btn_gamepad2 = 0x7f0700b7;
    public static final int ic_btn_gamepad2_off = 0x7f0700b8;
    /**
     * Another blank final, given 0x7f0700b9 in the static block; a read from another class first
     * triggers class initialization, which runs that block and assigns it.
     */
    public static final int ic_btn_home2;
    public static final int ic_btn_joystick2;
    public static final int ic_btn_move1;
    /**
     * ic_btn_play at 0x7f0700bc sits between move1 at 0x7f0700bb and space at 0x7f0700bd, both of
     * which are assigned in the static block.
     */
    public static final int ic_btn_play = 0x7f0700bc;
    public static final int ic_btn_space;
    /**
     * ic_btn_swap_06 gets 0x7f0700be in the static block; the next inline value,
     * ic_launcher_background at 0x7f0700c2, leaves 0x7f0700bf through 0x7f0700c1 unnamed.
     */
    public static final int ic_btn_swap_06;
    public static final int ic_launcher_background = 0x7f0700c2;
    public static final int ic_launcher_foreground = 0x7f0700c3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700c4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700c5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700c6;
    /**
     * The last blank final, assigned 0x7f0700cb; the chip icon before it ends at 0x7f0700c6, so
     * 0x7f0700c7 through 0x7f0700ca are not named.
     */
    public static final int ic_toggle;
    public static final int load_vertical = 0x7f0700cc;
    public static final int loadgame = 0x7f0700cd;
    public static final int logo_load_game = 0x7f0700ce;
    /**
     * A long block under one prefix runs from 0x7f0700cf to 0x7f0700fd with no gaps, covering
     * close buttons, navigation arrows, reward screens and alert view backgrounds.
     */
    public static final int mintegral_banner_close = 0x7f0700cf;
    public static final int mintegral_close = 0x7f0700d0;
    public static final int mintegral_close_background = 0x7f0700d1;
    public static final int mintegral_cm_backward = 0x7f0700d2;
    public static final int mintegral_cm_backward_disabled = 0x7f0700d3;
    /**
     * Each visual state is its own field (plain, _disabled, _nor and _selected at 0x7f0700d2 to
     * 0x7f0700d5), so a caller wanting one state picks the matching constant; nothing here
     * combines them.
     */
    public static final int mintegral_cm_backward_nor = 0x7f0700d4;
    public static final int mintegral_cm_backward_selected = 0x7f0700d5;
    public static final int mintegral_cm_end_animation = 0x7f0700d6;
    public static final int mintegral_cm_exits = 0x7f0700d7;
    public static final int mintegral_cm_exits_nor = 0x7f0700d8;
    public static final int mintegral_cm_exits_selected = 0x7f0700d9;
    public static final int mintegral_cm_forward = 0x7f0700da;
    public static final int mintegral_cm_forward_disabled = 0x7f0700db;
    public static final int mintegral_cm_forward_nor = 0x7f0700dc;
    public static final int mintegral_cm_forward_selected = 0x7f0700dd;
    public static final int mintegral_cm_head = 0x7f0700de;
    public static final int mintegral_cm_highlight = 0x7f0700df;
    public static final int mintegral_cm_progress = 0x7f0700e0;
    public static final int mintegral_cm_refresh = 0x7f0700e1;
    public static final int mintegral_cm_refresh_nor = 0x7f0700e2;
    public static final int mintegral_cm_refresh_selected = 0x7f0700e3;
    public static final int mintegral_cm_tail = 0x7f0700e4;
    public static final int mintegral_interstitial_close = 0x7f0700e5;
    public static final int mintegral_interstitial_over = 0x7f0700e6;
    public static final int mintegral_loading_bg = 0x7f0700e7;
    public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 0x7f0700e8;
    public static final int mintegral_reward_close = 0x7f0700e9;
    public static final int mintegral_reward_end_close_shape_oval = 0x7f0700ea;
    public static final int mintegral_reward_end_land_shape = 0x7f0700eb;
    public static final int mintegral_reward_end_pager_logo = 0x7f0700ec;
    public static final int mintegral_reward_end_shape_oval = 0x7f0700ed;
    public static final int mintegral_reward_shape_end_pager = 0x7f0700ee;
    public static final int mintegral_reward_shape_progress = 0x7f0700ef;
    public static final int mintegral_reward_sound_close = 0x7f0700f0;
    public static final int mintegral_reward_sound_open = 0x7f0700f1;
    public static final int mintegral_reward_vast_end_close = 0x7f0700f2;
    public static final int mintegral_reward_vast_end_ok = 0x7f0700f3;
    public static final int mintegral_video_common_alertview_bg = 0x7f0700f4;
    public static final int mintegral_video_common_alertview_cancel_bg = 0x7f0700f5;
    public static final int mintegral_video_common_alertview_cancel_bg_nor = 0x7f0700f6;
    public static final int mintegral_video_common_alertview_cancel_bg_pressed = 0x7f0700f7;
    public static final int mintegral_video_common_alertview_confirm_bg = 0x7f0700f8;
    public static final int mintegral_video_common_alertview_confirm_bg_nor = 0x7f0700f9;
    public static final int mintegral_video_common_alertview_confirm_bg_pressed = 0x7f0700fa;
    public static final int mintegral_video_common_full_star = 0x7f0700fb;
    public static final int mintegral_video_common_full_while_star = 0x7f0700fc;
    public static final int mintegral_video_common_half_star = 0x7f0700fd;
    /**
     * mtrl_snackbar_background continues directly at 0x7f0700fe, one above the last entry of the
     * previous block.
     */
    public static final int mtrl_snackbar_background = 0x7f0700fe;
    public static final int mtrl_tabs_default_indicator = 0x7f0700ff;
    public static final int mute_to_unmute = 0x7f070100;
    public static final int navigation_empty_icon = 0x7f070101;
    /**
     * notification_action_background at 0x7f070103 leaves 0x7f070102 unnamed after
     * navigation_empty_icon at 0x7f070101.
     */
    public static final int notification_action_background = 0x7f070103;
    public static final int notification_bg = 0x7f070104;
    public static final int notification_bg_low = 0x7f070105;
    public static final int notification_bg_low_normal = 0x7f070106;
    public static final int notification_bg_low_pressed = 0x7f070107;
    public static final int notification_bg_normal = 0x7f070108;
    public static final int notification_bg_normal_pressed = 0x7f070109;
    public static final int notification_icon_background = 0x7f07010a;
    public static final int notification_template_icon_bg = 0x7f07010b;
    public static final int notification_template_icon_low_bg = 0x7f07010c;
    public static final int notification_tile_bg = 0x7f07010d;
    public static final int notify_panel_notification_icon_bg = 0x7f07010e;
    /**
     * Despite its name, title is a drawable entry in this table; its int 0x7f07010f identifies a
     * drawable, not text.
     */
    public static final int title = 0x7f07010f;
    public static final int tooltip_frame_dark = 0x7f070110;
    public static final int tooltip_frame_light = 0x7f070111;
    public static final int unmute_to_mute = 0x7f070112;
    /**
     * These last two inline constants close the table; 0x7f070114 is the highest value in the
     * class.
     */
    public static final int yodo1splash_landscape = 0x7f070113;
    public static final int yodo1splash_portrait = 0x7f070114;

    static {
        // Assignments run when the class is initialized, in textual order, while the inline
        // constants already hold their values. Each blank final must receive exactly one
        // assignment here or compilation fails. Their numbers fill the slots between inline
        // neighbours, for example 0x7f0700b6 between ic_bn_close at 0x7f0700b5 and ic_btn_gamepad2
        // at 0x7f0700b7.
        ic_btn_button1 = 0x7f0700b6;
        ic_btn_home2 = 0x7f0700b9;
        ic_btn_joystick2 = 0x7f0700ba;
        ic_btn_move1 = 0x7f0700bb;
        ic_btn_space = 0x7f0700bd;
        ic_btn_swap_06 = 0x7f0700be;
        // Assigned last; removing any of these seven lines would leave that field unassigned and
        // the class would not compile, since a static final field must be definitely assigned by
        // the end of the static initializers.
        ic_toggle = 0x7f0700cb;
    }

}
