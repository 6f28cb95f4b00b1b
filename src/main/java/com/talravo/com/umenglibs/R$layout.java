/*
 * Maps each layout resource name to a fixed int ID, so code can pass an ID such as
 * umeng_comm_dialog to the Android layout-loading APIs rather than handle XML files by name. Every
 * value has the form 0x7f03NNNN: the top byte 0x7f is the app package, the next byte 0x03 is the
 * resource type shared by all layouts here, and the low 16 bits are the entry index. Names are
 * sorted alphabetically, and the values rise strictly in that same order. The class holds only
 * constants, with no state and no methods, so there is no call order to follow.
 */
package com.talravo.com.umenglibs;

/**
 * Every field is a public static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler copies such values straight into each class that reads them, so
 * editing a number here does not reach callers that were already compiled. Keep every value
 * matched to the layout table packaged with the app; a mismatch makes an inflate call load the
 * wrong layout or fail to find the resource.
 */
public final class R$layout {
  /**
   * Index 0 in this type, 0x7f030000. Each abc_ entry that follows adds one, through
   * abc_select_dialog_material at 0x7f030018, which is index 24.
   */
  public static final int abc_action_bar_title_item = 0x7f030000;
  public static final int abc_action_bar_up_container = 0x7f030001;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
  public static final int abc_action_menu_item_layout = 0x7f030003;
  public static final int abc_action_menu_layout = 0x7f030004;
  public static final int abc_action_mode_bar = 0x7f030005;
  public static final int abc_action_mode_close_item_material = 0x7f030006;
  public static final int abc_activity_chooser_view = 0x7f030007;
  public static final int abc_activity_chooser_view_list_item = 0x7f030008;
  public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
  public static final int abc_alert_dialog_material = 0x7f03000a;
  public static final int abc_dialog_title_material = 0x7f03000b;
  public static final int abc_expanded_menu_layout = 0x7f03000c;
  public static final int abc_list_menu_item_checkbox = 0x7f03000d;
  public static final int abc_list_menu_item_icon = 0x7f03000e;
  public static final int abc_list_menu_item_layout = 0x7f03000f;
  public static final int abc_list_menu_item_radio = 0x7f030010;
  public static final int abc_popup_menu_item_layout = 0x7f030011;
  public static final int abc_screen_content_include = 0x7f030012;
  public static final int abc_screen_simple = 0x7f030013;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
  public static final int abc_screen_toolbar = 0x7f030015;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
  public static final int abc_search_view = 0x7f030017;
  public static final int abc_select_dialog_material = 0x7f030018;
  /**
   * The sequence jumps here from index 0x18 (24) to 0x33 (51), so the indexes in this class are
   * not contiguous. Never derive one layout's ID by adding an offset to a neighbouring constant;
   * always refer to the named field.
   */
  public static final int activity_topiccomment = 0x7f030033;
  /**
   * The notification_ entries run without a break from 0x7f0300a7 (167) to 0x7f0300ae (174).
   * Before them sits a gap of 115 indexes after activity_topiccomment.
   */
  public static final int notification_media_action = 0x7f0300a7;
  public static final int notification_media_cancel_action = 0x7f0300a8;
  public static final int notification_template_big_media = 0x7f0300a9;
  public static final int notification_template_big_media_narrow = 0x7f0300aa;
  public static final int notification_template_lines = 0x7f0300ab;
  public static final int notification_template_media = 0x7f0300ac;
  public static final int notification_template_part_chronometer = 0x7f0300ad;
  public static final int notification_template_part_time = 0x7f0300ae;
  /**
   * The three select_dialog_ entries take consecutive indexes 0xc5 to 0xc7 (197 to 199). The next
   * constant, support_simple_spinner_dropdown_item, jumps to 0xd0 (208).
   */
  public static final int select_dialog_item_material = 0x7f0300c5;
  public static final int select_dialog_multichoice_material = 0x7f0300c6;
  public static final int select_dialog_singlechoice_material = 0x7f0300c7;
  public static final int support_simple_spinner_dropdown_item = 0x7f0300d0;
  /**
   * From this field to the end of the class the values are contiguous. The run goes from
   * 0x7f0300df (223) to 0x7f03018d (397), which is 175 consecutive indexes for 175 fields, so
   * within this block the declaration order and the ID order match one for one.
   */
  public static final int umeng_bak_at_list = 0x7f0300df;
  public static final int umeng_bak_at_list_item = 0x7f0300e0;
  public static final int umeng_bak_platform_item_simple = 0x7f0300e1;
  public static final int umeng_bak_platform_selector_dialog = 0x7f0300e2;
  /**
   * The umeng_comm_ group starts at index 0xe3 (227) and ends with umeng_comm_waitdialog at 0x157
   * (343). That is 117 fields in alphabetical order.
   */
  public static final int umeng_comm_account_setting = 0x7f0300e3;
  public static final int umeng_comm_active_user_item = 0x7f0300e4;
  public static final int umeng_comm_active_user_layout = 0x7f0300e5;
  public static final int umeng_comm_album_layout = 0x7f0300e6;
  public static final int umeng_comm_at_friend_lv_item = 0x7f0300e7;
  public static final int umeng_comm_at_friends_layout = 0x7f0300e8;
  public static final int umeng_comm_base_empty_view = 0x7f0300e9;
  public static final int umeng_comm_base_loading_view = 0x7f0300ea;
  public static final int umeng_comm_base_view = 0x7f0300eb;
  public static final int umeng_comm_browser_url = 0x7f0300ec;
  public static final int umeng_comm_category_item = 0x7f0300ed;
  public static final int umeng_comm_category_recommend = 0x7f0300ee;
  public static final int umeng_comm_chat_input_view = 0x7f0300ef;
  public static final int umeng_comm_comment_action_dialog = 0x7f0300f0;
  public static final int umeng_comm_comment_layout = 0x7f0300f1;
  public static final int umeng_comm_comment_main_layout = 0x7f0300f2;
  public static final int umeng_comm_comment_message_lv_item = 0x7f0300f3;
  public static final int umeng_comm_comment_reply_stub = 0x7f0300f4;
  public static final int umeng_comm_community_frag_layout = 0x7f0300f5;
  public static final int umeng_comm_dialog = 0x7f0300f6;
  public static final int umeng_comm_divide_line = 0x7f0300f7;
  public static final int umeng_comm_emoji_item = 0x7f0300f8;
  public static final int umeng_comm_empty_view = 0x7f0300f9;
  public static final int umeng_comm_feed_detail = 0x7f0300fa;
  public static final int umeng_comm_feed_detail_content_layout = 0x7f0300fb;
  public static final int umeng_comm_feed_detail_fragment = 0x7f0300fc;
  public static final int umeng_comm_feed_detail_header = 0x7f0300fd;
  public static final int umeng_comm_feed_item_background = 0x7f0300fe;
  public static final int umeng_comm_feed_like_layout = 0x7f0300ff;
  public static final int umeng_comm_feed_lv_item = 0x7f030100;
  public static final int umeng_comm_feeds_activity = 0x7f030101;
  public static final int umeng_comm_feeds_follow = 0x7f030102;
  public static final int umeng_comm_feeds_frgm_layout = 0x7f030103;
  public static final int umeng_comm_find_layout = 0x7f030104;
  public static final int umeng_comm_focus_topic = 0x7f030105;
  public static final int umeng_comm_followed_topic_layout = 0x7f030106;
  public static final int umeng_comm_followed_topic_lv_item = 0x7f030107;
  public static final int umeng_comm_followed_user_layout = 0x7f030108;
  public static final int umeng_comm_followed_user_lv_item = 0x7f030109;
  public static final int umeng_comm_fragment_title = 0x7f03010a;
  public static final int umeng_comm_fragment_title_invalid = 0x7f03010b;
  public static final int umeng_comm_friends_frag = 0x7f03010c;
  public static final int umeng_comm_friends_item = 0x7f03010d;
  public static final int umeng_comm_friends_lv_item = 0x7f03010e;
  public static final int umeng_comm_gender_select = 0x7f03010f;
  public static final int umeng_comm_guide_activity = 0x7f030110;
  public static final int umeng_comm_hotness_btn_layout = 0x7f030111;
  public static final int umeng_comm_hotview_view_stub = 0x7f030112;
  public static final int umeng_comm_image_browser = 0x7f030113;
  public static final int umeng_comm_image_selected_item = 0x7f030114;
  public static final int umeng_comm_imagepicker_album_item = 0x7f030115;
  public static final int umeng_comm_imagepicker_photo_item = 0x7f030116;
  public static final int umeng_comm_imagepicker_photopreview = 0x7f030117;
  public static final int umeng_comm_imagepicker_photoselector = 0x7f030118;
  public static final int umeng_comm_imagepicker_view_photopreview = 0x7f030119;
  public static final int umeng_comm_images_gv = 0x7f03011a;
  public static final int umeng_comm_img_browser_item_layout = 0x7f03011b;
  public static final int umeng_comm_img_browser_layout = 0x7f03011c;
  public static final int umeng_comm_like_user_activity = 0x7f03011d;
  public static final int umeng_comm_like_user_header = 0x7f03011e;
  public static final int umeng_comm_like_user_item = 0x7f03011f;
  public static final int umeng_comm_listview = 0x7f030120;
  public static final int umeng_comm_listview_footer = 0x7f030121;
  public static final int umeng_comm_loadding_dialog = 0x7f030122;
  public static final int umeng_comm_location_feed_activity = 0x7f030123;
  public static final int umeng_comm_login_dialog = 0x7f030124;
  public static final int umeng_comm_main_topic = 0x7f030125;
  public static final int umeng_comm_message_chat_fragment = 0x7f030126;
  public static final int umeng_comm_message_chat_lv_item = 0x7f030127;
  public static final int umeng_comm_message_session_item = 0x7f030128;
  public static final int umeng_comm_more_dialog_layout = 0x7f030129;
  public static final int umeng_comm_msg_comment = 0x7f03012a;
  public static final int umeng_comm_msg_comment_footer = 0x7f03012b;
  public static final int umeng_comm_msg_comment_item = 0x7f03012c;
  public static final int umeng_comm_my_comment_layout = 0x7f03012d;
  public static final int umeng_comm_my_like_layout = 0x7f03012e;
  public static final int umeng_comm_my_msg_item_layout = 0x7f03012f;
  public static final int umeng_comm_my_msg_layout = 0x7f030130;
  public static final int umeng_comm_nearby_user_layout = 0x7f030131;
  public static final int umeng_comm_nearby_user_lv_item = 0x7f030132;
  public static final int umeng_comm_no_data = 0x7f030133;
  public static final int umeng_comm_notify_activity = 0x7f030134;
  public static final int umeng_comm_notify_fragment = 0x7f030135;
  public static final int umeng_comm_notify_item = 0x7f030136;
  public static final int umeng_comm_pic_clip = 0x7f030137;
  public static final int umeng_comm_post_detail_fragment = 0x7f030138;
  public static final int umeng_comm_post_feed_layout = 0x7f030139;
  public static final int umeng_comm_post_image_prev = 0x7f03013a;
  public static final int umeng_comm_progressbar = 0x7f03013b;
  public static final int umeng_comm_push_setting = 0x7f03013c;
  public static final int umeng_comm_radio_button_item = 0x7f03013d;
  public static final int umeng_comm_received_comment_item = 0x7f03013e;
  public static final int umeng_comm_received_comment_layout = 0x7f03013f;
  public static final int umeng_comm_recommend_user_layout = 0x7f030140;
  public static final int umeng_comm_recommendtopic_item = 0x7f030141;
  public static final int umeng_comm_relative_user_gallery_item = 0x7f030142;
  public static final int umeng_comm_report_reply_comment_dialog = 0x7f030143;
  public static final int umeng_comm_search = 0x7f030144;
  public static final int umeng_comm_search_activity = 0x7f030145;
  public static final int umeng_comm_search_header_view = 0x7f030146;
  public static final int umeng_comm_select_images_gv_item = 0x7f030147;
  public static final int umeng_comm_setting = 0x7f030148;
  public static final int umeng_comm_setting_activity = 0x7f030149;
  public static final int umeng_comm_setting_title_bar = 0x7f03014a;
  public static final int umeng_comm_single_category = 0x7f03014b;
  public static final int umeng_comm_switch_button = 0x7f03014c;
  public static final int umeng_comm_title_layout = 0x7f03014d;
  public static final int umeng_comm_toast_topic_default = 0x7f03014e;
  public static final int umeng_comm_toolbar = 0x7f03014f;
  public static final int umeng_comm_topic_detail_layout = 0x7f030150;
  public static final int umeng_comm_topic_info = 0x7f030151;
  public static final int umeng_comm_topic_recommend = 0x7f030152;
  public static final int umeng_comm_topic_search = 0x7f030153;
  public static final int umeng_comm_topic_search_title_bar = 0x7f030154;
  public static final int umeng_comm_topic_select = 0x7f030155;
  public static final int umeng_comm_user_info_layout = 0x7f030156;
  public static final int umeng_comm_waitdialog = 0x7f030157;
  /**
   * umeng_commm_ names form a separate group from umeng_comm_ names, and each carries its own
   * value. For example, umeng_comm_account_setting is 0x7f0300e3 (index 227) and
   * umeng_commm_account_setting is 0x7f030158 (index 344). The two prefixes differ by one letter,
   * so choosing the wrong one still compiles but points to a different layout. The group sorts
   * after umeng_comm_ because '_' comes before 'm' in character order.
   */
  public static final int umeng_commm_account_setting = 0x7f030158;
  public static final int umeng_commm_active_user_layout = 0x7f030159;
  public static final int umeng_commm_browser_url = 0x7f03015a;
  public static final int umeng_commm_category_recommend = 0x7f03015b;
  public static final int umeng_commm_comment_main_layout = 0x7f03015c;
  public static final int umeng_commm_comment_message_lv_item = 0x7f03015d;
  public static final int umeng_commm_community_frag_layout = 0x7f03015e;
  public static final int umeng_commm_feed_detail = 0x7f03015f;
  public static final int umeng_commm_feed_detail_content_layout = 0x7f030160;
  public static final int umeng_commm_feed_detail_fragment = 0x7f030161;
  public static final int umeng_commm_feed_detail_header = 0x7f030162;
  public static final int umeng_commm_feed_detail_pop_window = 0x7f030163;
  public static final int umeng_commm_feed_lv_item = 0x7f030164;
  public static final int umeng_commm_feeds_follow = 0x7f030165;
  public static final int umeng_commm_focus_topic = 0x7f030166;
  public static final int umeng_commm_followed_topic_lv_item = 0x7f030167;
  public static final int umeng_commm_followed_user_layout = 0x7f030168;
  public static final int umeng_commm_followed_user_lv_item = 0x7f030169;
  public static final int umeng_commm_fragment_title = 0x7f03016a;
  public static final int umeng_commm_friends_item = 0x7f03016b;
  public static final int umeng_commm_images_gv = 0x7f03016c;
  public static final int umeng_commm_img_browser_item_layout = 0x7f03016d;
  public static final int umeng_commm_like_user_activity = 0x7f03016e;
  public static final int umeng_commm_like_user_item = 0x7f03016f;
  public static final int umeng_commm_msg_comment = 0x7f030170;
  public static final int umeng_commm_msg_comment_item = 0x7f030171;
  public static final int umeng_commm_my_msg_layout = 0x7f030172;
  public static final int umeng_commm_notify_activity = 0x7f030173;
  public static final int umeng_commm_pic_clip = 0x7f030174;
  public static final int umeng_commm_post_feed_layout = 0x7f030175;
  public static final int umeng_commm_push_setting = 0x7f030176;
  public static final int umeng_commm_radio_button_item = 0x7f030177;
  public static final int umeng_commm_relative_user_gallery_item = 0x7f030178;
  public static final int umeng_commm_search = 0x7f030179;
  public static final int umeng_commm_select_images_gv_item = 0x7f03017a;
  public static final int umeng_commm_setting_activity = 0x7f03017b;
  public static final int umeng_commm_single_category = 0x7f03017c;
  public static final int umeng_commm_topic_dialog = 0x7f03017d;
  public static final int umeng_commm_topic_search = 0x7f03017e;
  public static final int umeng_commm_topic_select = 0x7f03017f;
  /**
   * This entry follows directly after umeng_commm_topic_select (0x17f), and its value 0x180 keeps
   * the contiguous run going. Its name sorts after the umeng_commm_ block because 'r' comes after
   * 'c'.
   */
  public static final int umeng_received_comment_layout = 0x7f030180;
  public static final int umeng_search_topic = 0x7f030181;
  /**
   * The umeng_socialize_ group covers indexes 0x182 to 0x18d (386 to 397), which is twelve fields.
   * Their names have no link to the comm groups above; only alphabetical order puts them last.
   */
  public static final int umeng_socialize_base_alert_dialog = 0x7f030182;
  public static final int umeng_socialize_base_alert_dialog_button = 0x7f030183;
  public static final int umeng_socialize_bind_select_dialog = 0x7f030184;
  public static final int umeng_socialize_failed_load_page = 0x7f030185;
  public static final int umeng_socialize_full_alert_dialog = 0x7f030186;
  public static final int umeng_socialize_full_alert_dialog_item = 0x7f030187;
  public static final int umeng_socialize_full_curtain = 0x7f030188;
  public static final int umeng_socialize_oauth_dialog = 0x7f030189;
  public static final int umeng_socialize_post_share = 0x7f03018a;
  public static final int umeng_socialize_shareboard_item = 0x7f03018b;
  public static final int umeng_socialize_simple_spinner_item = 0x7f03018c;
  /**
   * This is the highest ID in the class, 0x7f03018d, with entry index 397. Any new layout name
   * that sorts after it would take 0x7f03018e only if the resource table assigns that index. Copy
   * the value from the generated table rather than incrementing by hand.
   */
  public static final int umeng_socialize_titile_bar = 0x7f03018d;
}
