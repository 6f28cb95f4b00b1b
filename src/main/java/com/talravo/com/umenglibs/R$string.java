/*
 * Holds one public static final int per named text entry; the class has no methods or mutable
 * state, so callers only read these fields. Each value is a compile-time constant, so a Java
 * compiler copies the number into every class that reads the field, and changing a value here
 * takes effect only where those classes are recompiled. The values fall into four runs with no
 * overlap: 2131230720 to 2131230739, 2131230961 alone, 2131231075 to 2131231078, and 2131231128 to
 * 2131231567, so no two fields share a number. Declaration order does not follow numeric order, so
 * sorting must not be assumed.
 */
package com.talravo.com.umenglibs;

/**
 * Every member is a static constant, so nothing here needs an instance, and the final modifier
 * keeps subclasses from adding members under this name.
 */
public final class R$string {
	// 3RD part login
	public static final int umeng_comm_3rdparty_login = 2131231128;
	// ACCOUNT SETTING
	public static final int umeng_comm_account_setting = 2131231129;
	// admin notify
	public static final int umeng_comm_admin_notify = 2131231130;
	// AGE
	public static final int umeng_comm_age = 2131231131;
	// FROM ALBUM
	public static final int umeng_comm_album = 2131231132;
	/**
	 * Value is 2131231133, exactly one above umeng_comm_album (2131231132), which keeps the umeng_
	 * run of numbers without gaps.
	 */
	public static final int umeng_comm_all = 2131231133;
	// ALL MESSAGE
	public static final int umeng_comm_all_msg = 2131231134;
	// ALLTOPIC
	public static final int umeng_comm_alltopic = 2131231135;
	// AT_ME
	public static final int umeng_comm_at_me = 2131231136;
	// BACK
	public static final int umeng_comm_back = 2131231137;
	// BEFORE SAVE
	public static final int umeng_comm_before_save = 2131231138;
	// BULLETIN TIPS
	public static final int umeng_comm_bulletin_tips = 2131231139;
	// FROM CAMERA
	public static final int umeng_comm_camera = 2131231140;
	// CANCEL BUTTON TEXT
	public static final int umeng_comm_cancel = 2131231141;
	// CANCEL FAVORITE
	public static final int umeng_comm_cancel_favorites = 2131231142;
	// CANCEL FAVORITE FAILED
	public static final int umeng_comm_cancel_favorites_failed = 2131231143;
	// CANCEL FAVORITE SUCCESS
	public static final int umeng_comm_cancel_favorites_success = 2131231144;
	// UNFOLLOW USER CANCEL
	public static final int umeng_comm_cancel_follow = 2131231145;
	// CANCEL LIKE FAILED
	public static final int umeng_comm_cancel_like_failed = 2131231146;
	// CANCEL LIKE SUCCESS
	public static final int umeng_comm_cancel_like_success = 2131231147;
	// CANNOT SELECT MORE PIC
	public static final int umeng_comm_cannot_select_more_photos = 2131231148;
	/**
	 * Holds 2131231149, following umeng_comm_cannot_select_more_photos at 2131231148; inserting a
	 * new field with one of these numbers would give two names the same value.
	 */
	public static final int umeng_comm_category_default = 2131231149;
	// CLICK LIKE
	public static final int umeng_comm_click_like = 2131231150;
	// CLOSE COMMUNITY
	public static final int umeng_comm_close_community = 2131231151;
	// COLON---:
	public static final int umeng_comm_colon = 2131231152;
	// FROM
	public static final int umeng_comm_come_from = 2131231153;
	// COMMENT
	public static final int umeng_comm_comment = 2131231154;
	// COMMENT DELETED
	public static final int umeng_comm_comment_deleted = 2131231155;
	// COMMENT LIKED
	public static final int umeng_comm_comment_liked = 2131231156;
	// COMENT CANCEL LIKE
	public static final int umeng_comm_comment_liked_cancel = 2131231157;
	// COMMENT LOAD MORE
	public static final int umeng_comm_comment_load_more = 2131231158;
	// COMMENT POSTED
	public static final int umeng_comm_comment_posted = 2131231159;
	// COMENT RECEIVED
	public static final int umeng_comm_comment_received = 2131231160;
	// COMMENT TEXT MAX
	public static final int umeng_comm_comment_text_max = 2131231161;
	/**
	 * Set to 2131231162, next to umeng_comm_comment_text_max (2131231161); the two are separate
	 * entries even though both concern comment length.
	 */
	public static final int umeng_comm_comment_text_overflow = 2131231162;
	// COMMENT SPAMMERED
	public static final int umeng_comm_comment_text_spammered = 2131231163;
	// COMFIRM SPAM
	public static final int umeng_comm_confirm_spam = 2131231164;
	// CONTENT DETAIL
	public static final int umeng_comm_content_detail = 2131231165;
	// CONTENT INVALID
	public static final int umeng_comm_content_invalid = 2131231166;
	// CONTENT SHORT TIPS
	public static final int umeng_comm_content_short_tips = 2131231167;
	// DELETE
	public static final int umeng_comm_context_delete = 2131231168;
	// COPY
	public static final int umeng_comm_copy = 2131231169;
	// COUNT
	public static final int umeng_comm_count = 2131231170;
	/**
	 * Holds 2131231171, one above umeng_comm_count; umeng_comm_data_failed follows at 2131231172
	 * and is a different entry.
	 */
	public static final int umeng_comm_data_empty = 2131231171;
	// DATA FAILED
	public static final int umeng_comm_data_failed = 2131231172;
	// DELETE
	public static final int umeng_comm_delete = 2131231173;
	// DELETE COMMENTS
	public static final int umeng_comm_delete_comment = 2131231174;
	// DELETE COMMENT FAILED
	public static final int umeng_comm_delete_comment_failed = 2131231175;
	// DELETE FAILED
	public static final int umeng_comm_delete_failed = 2131231176;
	// DELETE FEED
	public static final int umeng_comm_delete_feed = 2131231177;
	// DELETE FEED TIPS
	public static final int umeng_comm_delete_feed_tips = 2131231178;
	// DELETE PHOTO
	public static final int umeng_comm_delete_photo = 2131231179;
	// DELETE SUCCESS
	public static final int umeng_comm_delete_success = 2131231180;
	/**
	 * Value 2131231181 sits between umeng_comm_delete_success (2131231180) and umeng_comm_desc
	 * (2131231182).
	 */
	public static final int umeng_comm_delete_tips = 2131231181;
	// DESCRITION
	public static final int umeng_comm_desc = 2131231182;
	// FORBIDDEN
	public static final int umeng_comm_device_forbidden = 2131231183;
	// FORBIDDENED
	public static final int umeng_comm_device_forbiddened = 2131231184;
	/**
	 * Holds 2131231185, the first value among the umeng_comm_discuss_ names; the discuss_ group
	 * runs without a gap up to umeng_comm_discuss_unlike_success at 2131231219.
	 */
	public static final int umeng_comm_discuss_cancel_favorite_failed = 2131231185;

	/**
	 * Value 2131231186; the three chat fields take three consecutive numbers, 2131231186 through
	 * 2131231188.
	 */
	public static final int umeng_comm_discuss_chat_failed = 2131231186;
	/**
	 * Holds 2131231187, a separate number from the plain chat failure at 2131231186, so a caller
	 * can tell the two cases apart by value alone.
	 */
	public static final int umeng_comm_discuss_chat_failed_forbid = 2131231187;
	/**
	 * Set to 2131231188, closing the chat run before umeng_comm_discuss_comment_failed at
	 * 2131231189.
	 */
	public static final int umeng_comm_discuss_chat_success = 2131231188;
	// COMMENT FAILED
	public static final int umeng_comm_discuss_comment_failed = 2131231189;
	// COMMENT WITH DELETED
	public static final int umeng_comm_discuss_comment_failed_deleted = 2131231190;
	// COMMENT FORBID
	public static final int umeng_comm_discuss_comment_failed_forbid = 2131231191;
	// LOCKED COMMENT
	public static final int umeng_comm_discuss_comment_failed_locked = 2131231192;
	// SEND COMMENT SUCCESS
	public static final int umeng_comm_discuss_comment_success = 2131231193;
	// COLLECT FAILED
	public static final int umeng_comm_discuss_favorite_failed = 2131231194;
	// FAVORITED DELETED
	public static final int umeng_comm_discuss_favorite_failed_deleted = 2131231195;
	// FEED DELETED
	public static final int umeng_comm_discuss_feed_deleted = 2131231196;
	// FEED LOCKED
	public static final int umeng_comm_discuss_feed_locked = 2131231197;
	// SPAMMERED DELETED
	public static final int umeng_comm_discuss_feed_spam_deleted = 2131231198;
	// FEED UNAVALIABLE
	public static final int umeng_comm_discuss_feed_unavailable = 2131231199;
	// HAS ALREADY FAVORITED
	public static final int umeng_comm_discuss_has_favorited = 2131231200;
	// INVAILED FEED
	public static final int umeng_comm_discuss_invalid_feed = 2131231201;

	// LIKE FEED FAILED
	public static final int umeng_comm_discuss_like_failed = 2131231202;
	// LIKE FAILED DELETED
	public static final int umeng_comm_discuss_like_failed_deleted = 2131231203;
	// LIKE FAILD FORBID
	public static final int umeng_comm_discuss_like_failed_forbid = 2131231204;
	// LOCKED LIKE
	public static final int umeng_comm_discuss_like_failed_locked = 2131231205;
	// LIKE FEED SUCCESS
	public static final int umeng_comm_discuss_like_success = 2131231206;
	// NOT FAVORITED
	public static final int umeng_comm_discuss_not_favorited = 2131231207;
	// BACK TIPS
	public static final int umeng_comm_discuss_post_feed_exit = 2131231208;
	// POST FORBID
	public static final int umeng_comm_discuss_post_feed_failed_forbid = 2131231209;
	// POST FEED LOADING
	public static final int umeng_comm_discuss_post_feed_loading = 2131231210;
	// REPLY FAILED
	public static final int umeng_comm_discuss_reply_comment_failed = 2131231211;
	// SPAM USER FAILED
	public static final int umeng_comm_discuss_spammer_failed = 2131231212;
	// SPAM USER SUCCESS
	public static final int umeng_comm_discuss_spammer_success = 2131231213;
	// SPAM FEED
	public static final int umeng_comm_discuss_spammered = 2131231214;
	// UNLIKE FAILED
	public static final int umeng_comm_discuss_unlike_failed = 2131231215;
	// UNLIKE FAILED DELETED
	public static final int umeng_comm_discuss_unlike_failed_deleted = 2131231216;
	// UNLIKE FAILED FORBID
	public static final int umeng_comm_discuss_unlike_failed_forbid = 2131231217;
	// UNLIKE FAILED LOCKED
	public static final int umeng_comm_discuss_unlike_failed_locked = 2131231218;
	// UNLIKE FEED SUCCESS
	public static final int umeng_comm_discuss_unlike_success = 2131231219;
	// DO NOT REPLY YOURSELF
	public static final int umeng_comm_do_not_reply_yourself = 2131231220;
	// DO NOT SPAM YOURSELF
	public static final int umeng_comm_do_not_spam_yourself = 2131231221;
	// SPAM yourself post comment
	public static final int umeng_comm_do_not_spam_yourself_content = 2131231222;
	// DOTS ...
	public static final int umeng_comm_dots = 2131231223;
	/**
	 * Holds 2131231224, one above umeng_comm_dots (2131231223).
	 */
	public static final int umeng_comm_duplicate_name = 2131231224;
	// EDITTEXT hint
	public static final int umeng_comm_edittext_hint = 2131231225;
	/**
	 * Value 2131231226 differs from umeng_comm_edittext_hint (2131231225), so the two hints are
	 * separate entries despite the shared stem.
	 */
	public static final int umeng_comm_edittext_hint_dis = 2131231226;
	// FANS NUM
	public static final int umeng_comm_fans_num = 2131231227;
	// FAVORITES LIST
	public static final int umeng_comm_favoriets_list = 2131231228;
	/**
	 * Holds 2131231229, one above umeng_comm_favoriets_list (2131231228); code must use each name
	 * exactly as spelled here, because field names are matched exactly.
	 */
	public static final int umeng_comm_favorites = 2131231229;
	// FAVORITES FAILED
	public static final int umeng_comm_favorites_failed = 2131231230;
	// FAVORITES OVERFLOW
	public static final int umeng_comm_favorites_overflow = 2131231231;
	// FAVORITES SUCCESS
	public static final int umeng_comm_favorites_success = 2131231232;
	// FEED DELETED
	public static final int umeng_comm_feed_deleted = 2131231233;
	// FEED DETAIL
	public static final int umeng_comm_feed_detail = 2131231234;
	// FEED SPAMMERED---spamed
	public static final int umeng_comm_feed_spam_deleted = 2131231235;
	// FEED UNAVALIABLE
	public static final int umeng_comm_feed_unavailable = 2131231236;
	// FEEDS COUNT
	public static final int umeng_comm_feeds_num = 2131231237;
	// FEMALE
	public static final int umeng_comm_female = 2131231238;
	// FETCH LOCATION
	public static final int umeng_comm_fetching_loc = 2131231239;
	/**
	 * Value 2131231240, one above umeng_comm_fetching_loc (2131231239), so the in-progress and
	 * failed cases use different numbers.
	 */
	public static final int umeng_comm_fetching_loc_failed = 2131231240;
	/**
	 * Holds 2131231241.
	 */
	public static final int umeng_comm_fetching_topics = 2131231241;
	/**
	 * Set to 2131231242; umeng_comm_first_image follows at 2131231243.
	 */
	public static final int umeng_comm_find = 2131231242;
	// FIRST IMAGE TEXT
	public static final int umeng_comm_first_image = 2131231243;
	// FIRST FLOOR
	public static final int umeng_comm_firstfloor = 2131231244;
	// COMMENTS FLOOR
	public static final int umeng_comm_floor = 2131231245;
	// FOCUSTOPIC
	public static final int umeng_comm_focustopic = 2131231246;
	// FOLLOW CANCEL FAILED
	public static final int umeng_comm_follow_cancel_failed = 2131231247;
	// FOLLOW CANCEL SUCCESS
	public static final int umeng_comm_follow_cancel_success = 2131231248;
	// TOPIC FOLLOW
	public static final int umeng_comm_follow_topic = 2131231249;
	// FOLLOW FAILED
	public static final int umeng_comm_follow_user_failed = 2131231250;
	// FOLLOW SUCCESS
	public static final int umeng_comm_follow_user_success = 2131231251;
	// FOLLOWED NO USER
	public static final int umeng_comm_followed_no_user = 2131231252;
	// FOLLOWED TOPIC
	public static final int umeng_comm_followed_topic = 2131231253;
	// FOLLOWED USER
	public static final int umeng_comm_followed_user = 2131231254;
	// LIST FAILED
	public static final int umeng_comm_followed_user_failed = 2131231255;
	/**
	 * First of five consecutive forbid fields, 2131231256 through 2131231260.
	 */
	public static final int umeng_comm_forbid_cannot = 2131231256;
	/**
	 * Holds 2131231257.
	 */
	public static final int umeng_comm_forbid_user = 2131231257;
	/**
	 * Holds 2131231258, separate from the repeat case at 2131231259, so the two failures can be
	 * told apart.
	 */
	public static final int umeng_comm_forbid_user_failed = 2131231258;
	/**
	 * Value 2131231259.
	 */
	public static final int umeng_comm_forbid_user_failed_repeat = 2131231259;
	/**
	 * Holds 2131231260, the last of the forbid run before umeng_comm_forward at 2131231261.
	 */
	public static final int umeng_comm_forbid_user_success = 2131231260;
	// FORWARD
	public static final int umeng_comm_forward = 2131231261;
	// DEFAUT WORDS
	public static final int umeng_comm_forward_default_text = 2131231262;
	// FORWARD FALED
	public static final int umeng_comm_forward_failed = 2131231263;
	// FRIENDS
	public static final int umeng_comm_friends = 2131231264;
	// GENDER
	public static final int umeng_comm_gender = 2131231265;
	// HAS FAVORITED
	public static final int umeng_comm_has_favorited = 2131231266;
	// HEADER
	public static final int umeng_comm_header = 2131231267;
	// HOT
	public static final int umeng_comm_hot = 2131231268;
	// CONNECTION FAILED
	public static final int umeng_comm_http_conn_failed = 2131231269;
	// DATA REQUEST FAILED
	public static final int umeng_comm_http_req_failed = 2131231270;
	// TIME OUT
	public static final int umeng_comm_http_time_out = 2131231271;

	/**
	 * Holds 2131231272; umeng_comm_image_overflow_one at 2131231273 is a different entry with its
	 * own number.
	 */
	public static final int umeng_comm_image_overflow = 2131231272;
	// OVERFLOW IMAGE MAX
	public static final int umeng_comm_image_overflow_one = 2131231273;
	// INVALIED FEED
	public static final int umeng_comm_invalid_feed = 2131231274;
	// INVALIED PARAMS
	public static final int umeng_comm_invalid_req = 2131231275;
	// TOKEN INVALID
	public static final int umeng_comm_invalid_token = 2131231276;
	// LAST IMAGE TEXT
	public static final int umeng_comm_last_image = 2131231277;
	// LATEST FRIENDS
	public static final int umeng_comm_lastes_friends = 2131231278;
	// LATEST POST
	public static final int umeng_comm_latestreplay = 2131231279;
	// LIKE
	public static final int umeng_comm_like = 2131231280;
	// LIKES COUNT
	public static final int umeng_comm_like_count = 2131231281;
	// LIKE FAILED
	public static final int umeng_comm_like_failed = 2131231282;
	// LIKE SUCCESS
	public static final int umeng_comm_like_success = 2131231283;
	// LIKE USER TITLE
	public static final int umeng_comm_like_user_title = 2131231284;
	// LIKED
	public static final int umeng_comm_liked = 2131231285;
	// LIKED YOU
	public static final int umeng_comm_liked_you = 2131231286;
	// LOAD
	public static final int umeng_comm_load = 2131231287;
	// LOAD COMPLETE
	public static final int umeng_comm_load_complete = 2131231288;
	// LOAD DELETE FAILED
	public static final int umeng_comm_load_delete_failed = 2131231289;
	// LOAD DELETE SUC
	public static final int umeng_comm_load_delete_success = 2131231290;
	/**
	 * Value 2131231291 differs from umeng_comm_data_failed (2131231172) and
	 * umeng_comm_load_topic_failed (2131231293), so each load failure keeps its own id.
	 */
	public static final int umeng_comm_load_failed = 2131231291;
	// LOAD MORE
	public static final int umeng_comm_load_more = 2131231292;
	// TOPIC LOAD FAILED
	public static final int umeng_comm_load_topic_failed = 2131231293;
	// LOAD USERINFO FAILED
	public static final int umeng_comm_load_userinfo_failed = 2131231294;
	// LOADING
	public static final int umeng_comm_loading = 2131231295;
	// LOGIN
	public static final int umeng_comm_login = 2131231296;
	// LOGIN FAILED
	public static final int umeng_comm_login_failed = 2131231297;
	// QUICK LOGIN
	public static final int umeng_comm_login_quick = 2131231298;
	// LOGIN STATEMENT
	public static final int umeng_comm_login_statement = 2131231299;
	// LOGIN TO LOOK MORE
	public static final int umeng_comm_login_to_look_more = 2131231300;
	// USER INVLIED
	public static final int umeng_comm_login_user_invalid = 2131231301;
	// USERNAME SENSITIVE
	public static final int umeng_comm_login_username_sensitive = 2131231302;
	// LOGGING
	public static final int umeng_comm_logining = 2131231303;
	// LOGOUT FAILED
	public static final int umeng_comm_logout_failed = 2131231304;
	// MALE
	public static final int umeng_comm_male = 2131231305;
	/**
	 * Holds 2131231306, one above umeng_comm_male (2131231305).
	 */
	public static final int umeng_comm_max_img_limit_reached = 2131231306;
	// MINE
	public static final int umeng_comm_mine = 2131231307;
	// LARGER THAN MAX
	public static final int umeng_comm_more_than_max = 2131231308;
	// MY FANS
	public static final int umeng_comm_my_fans = 2131231309;
	// MY FRIENDS
	public static final int umeng_comm_my_friends = 2131231310;
	// MY FOCUS
	public static final int umeng_comm_myfocus = 2131231311;
	// FOCUSED
	public static final int umeng_comm_myfocused = 2131231312;
	// MINE PIC
	public static final int umeng_comm_mypics = 2131231313;
	// MYSELF
	public static final int umeng_comm_myself = 2131231314;
	// NAME
	public static final int umeng_comm_name = 2131231315;
	// NEARBY USER
	public static final int umeng_comm_nearby_user = 2131231316;
	// NEW FEED
	public static final int umeng_comm_new_post = 2131231317;
	// NEWPOST WB
	public static final int umeng_comm_new_post_wb = 2131231318;
	/**
	 * Value 2131231319; umeng_comm_no_newfeed_tips at 2131231333 is a separate entry.
	 */
	public static final int umeng_comm_newfeed_tips = 2131231319;
	/**
	 * Holds 2131231320, unrelated in value to umeng_comm_new_post (2131231317) despite the similar
	 * name.
	 */
	public static final int umeng_comm_newpost = 2131231320;
	// NEXT
	public static final int umeng_comm_next = 2131231321;
	// NICKNAME
	public static final int umeng_comm_nickname = 2131231322;
	/**
	 * Set to 2131231323, one above umeng_comm_nickname.
	 */
	public static final int umeng_comm_no_content = 2131231323;
	// NO DATA
	public static final int umeng_comm_no_data = 2131231324;
	// NO FANS
	public static final int umeng_comm_no_fans = 2131231325;
	// NO FEED
	public static final int umeng_comm_no_feed = 2131231326;
	// NO FOCUS_TOPIC
	public static final int umeng_comm_no_focus_topic = 2131231327;
	// NO FOCUS TOPIC OTHERS
	public static final int umeng_comm_no_focus_topic_others = 2131231328;
	/**
	 * Holds 2131231329, between the two topic fields at 2131231328 and umeng_comm_no_followed_user
	 * at 2131231330.
	 */
	public static final int umeng_comm_no_follow_unfollow_myself = 2131231329;
	// NO FOLLOWED USER
	public static final int umeng_comm_no_followed_user = 2131231330;
	// NO NEARBY USER
	public static final int umeng_comm_no_nearby_user = 2131231331;
	// NO NEW FRIENDS
	public static final int umeng_comm_no_new_friends = 2131231332;
	// NO NEW FEEDS
	public static final int umeng_comm_no_newfeed_tips = 2131231333;
	// NO NEXTPAGE
	public static final int umeng_comm_no_nextpage = 2131231334;

	/**
	 * Value 2131231335, one above umeng_comm_no_nextpage (2131231334).
	 */
	public static final int umeng_comm_no_push = 2131231335;
	// NO RECOMMEND TOPIC
	public static final int umeng_comm_no_recommend_topic = 2131231336;
	// NO RECOMMEND USER
	public static final int umeng_comm_no_recommend_user = 2131231337;
	// NO SEARCH FEED
	public static final int umeng_comm_no_search_feed = 2131231338;
	// NO SEARCH TOPIC
	public static final int umeng_comm_no_search_topic = 2131231339;
	// NO SEARCH USER
	public static final int umeng_comm_no_search_user = 2131231340;
	/**
	 * Holds 2131231341; umeng_comm_no_search_topic at 2131231339 is a different entry.
	 */
	public static final int umeng_comm_no_topic = 2131231341;
	// NO USER FOUND
	public static final int umeng_comm_no_user = 2131231342;
	// NOT CHOOSE IMAGE
	public static final int umeng_comm_not_choose_image = 2131231343;
	// NOT FAVORITED
	public static final int umeng_comm_not_favorited = 2131231344;
	// NO MORE
	public static final int umeng_comm_not_have_more = 2131231345;
	// NO NETWORK CONNECTION
	public static final int umeng_comm_not_network = 2131231346;
	// NO SUPPORTS
	public static final int umeng_comm_not_support = 2131231347;
	// NOTIFY
	public static final int umeng_comm_notify = 2131231348;
	// OK
	public static final int umeng_comm_ok = 2131231349;
	// ONE DAY AGO
	public static final int umeng_comm_oneday = 2131231350;
	/**
	 * Value 2131231351, one below umeng_comm_only_see_header (2131231352), so the two view choices
	 * have adjacent but distinct ids.
	 */
	public static final int umeng_comm_only_see_all = 2131231351;
	// ONLY_SEE_HEADER
	public static final int umeng_comm_only_see_header = 2131231352;
	/**
	 * Holds 2131231353, separate from umeng_comm_feed_deleted (2131231233) and
	 * umeng_comm_discuss_feed_deleted (2131231196).
	 */
	public static final int umeng_comm_origin_feed_delete = 2131231353;
	// ORIGIN PHOTO
	public static final int umeng_comm_origin_image = 2131231354;
	// OTHER
	public static final int umeng_comm_other = 2131231355;
	// OVERFLOW TIPS
	public static final int umeng_comm_overflow_tips = 2131231356;
	// PARSE IMAGE FAILED
	public static final int umeng_comm_parse_image_failed = 2131231357;
	/**
	 * Set to 2131231358, one above umeng_comm_parse_image_failed.
	 */
	public static final int umeng_comm_pic = 2131231358;
	// POST
	public static final int umeng_comm_post = 2131231359;
	// COMMENT FAILED
	public static final int umeng_comm_post_comment_failed = 2131231360;
	// COMMENT SUCCESS
	public static final int umeng_comm_post_comment_success = 2131231361;
	// POST FEED EDITTEXT TIPS
	public static final int umeng_comm_post_feed_edittext_tips = 2131231362;
	/**
	 * Holds 2131231363.
	 */
	public static final int umeng_comm_posted_msg = 2131231363;
	// PREV
	public static final int umeng_comm_prev = 2131231364;
	/**
	 * Value 2131231365, one above umeng_comm_prev (2131231364).
	 */
	public static final int umeng_comm_preview = 2131231365;
	// PREVATE LETTER
	public static final int umeng_comm_private_letter = 2131231366;
	// PULL TO REFRESH LABEL
	public static final int umeng_comm_pull_to_refresh_tap_label = 2131231367;
	/**
	 * Holds 2131231368; its value is separate from the other pull_to_refresh_tap_label field at
	 * 2131231078, so the two must not be swapped.
	 */
	public static final int umeng_comm_realtime = 2131231368;
	// RECENT PHOTO
	public static final int umeng_comm_recent_photos = 2131231369;
	// RECOMMEND
	public static final int umeng_comm_recommend = 2131231370;
	// RECOMMEND FRIENDS
	public static final int umeng_comm_recommend_friends = 2131231371;
	/**
	 * Value 2131231372, between umeng_comm_recommend_friends (2131231371) and
	 * umeng_comm_recommend_topic (2131231373).
	 */
	public static final int umeng_comm_recommend_nearby = 2131231372;
	// RECOMMEND TOPIC
	public static final int umeng_comm_recommend_topic = 2131231373;
	/**
	 * Holds 2131231374, and umeng_comm_recommendtopic at 2131231375 differs from
	 * umeng_comm_recommend_topic at 2131231373, so the underscore decides which entry a caller
	 * gets.
	 */
	public static final int umeng_comm_recommend_user = 2131231374;
	/**
	 * Set to 2131231375; see the underscore distinction noted on umeng_comm_recommend_user.
	 */
	public static final int umeng_comm_recommendtopic = 2131231375;
	// RELATION USER
	public static final int umeng_comm_relation_user = 2131231376;
	/**
	 * Holds 2131231377, separate from umeng_comm_reply_comment at 2131231378.
	 */
	public static final int umeng_comm_reply = 2131231377;
	// REPLY COMMENT
	public static final int umeng_comm_reply_comment = 2131231378;
	// report feed
	public static final int umeng_comm_report_feed_tips = 2131231379;

	// REQUEST FAILED
	public static final int umeng_comm_req_failed = 2131231380;
	// DATA request fail
	public static final int umeng_comm_request_failed = 2131231381;
	// REQUEST LOCATION FAILED
	public static final int umeng_comm_request_location_failed = 2131231382;
	// SAVE
	public static final int umeng_comm_save = 2131231383;
	// SAVE PHOTO FAILED
	public static final int umeng_comm_save_photo_failed = 2131231384;
	// SAVE PHOTO FAILED
	public static final int umeng_comm_save_pic_failed = 2131231385;
	// SAVE PHOTO SUCCESS
	public static final int umeng_comm_save_pic_success = 2131231386;
	/**
	 * Starts a run of search fields from 2131231387 to 2131231396, broken only by the two
	 * commented fields at 2131231389 and 2131231392.
	 */
	public static final int umeng_comm_search = 2131231387;
	/**
	 * Value 2131231388.
	 */
	public static final int umeng_comm_search_content = 2131231388;
	// SEARCH FRIEND
	public static final int umeng_comm_search_friend = 2131231389;
	/**
	 * Holds 2131231390, distinct from umeng_comm_search_view_hint (2131231396).
	 */
	public static final int umeng_comm_search_hint = 2131231390;
	/**
	 * Value 2131231391.
	 */
	public static final int umeng_comm_search_key = 2131231391;
	// SEARCH KEYWORD INPUT
	public static final int umeng_comm_search_keyword_input = 2131231392;
	/**
	 * Holds 2131231393.
	 */
	public static final int umeng_comm_search_location = 2131231393;
	/**
	 * Value 2131231394, one below umeng_comm_search_topic_failed (2131231395).
	 */
	public static final int umeng_comm_search_topic = 2131231394;
	// SEARCH TOPIC FALED
	public static final int umeng_comm_search_topic_failed = 2131231395;
	// SEARCH HINT
	public static final int umeng_comm_search_view_hint = 2131231396;
	// SELECT PHOTOS
	public static final int umeng_comm_select_photos = 2131231397;
	// SEND
	public static final int umeng_comm_send = 2131231398;
	// SEND FAILED
	public static final int umeng_comm_send_failed = 2131231399;
	// SENDING
	public static final int umeng_comm_send_ing = 2131231400;
	// SNED SUCCESS
	public static final int umeng_comm_send_success = 2131231401;
	/**
	 * Holds 2131231402, one above umeng_comm_send_success (2131231401).
	 */
	public static final int umeng_comm_set_jing = 2131231402;
	// SETTING
	public static final int umeng_comm_setting = 2131231403;
	// LOGOUT
	public static final int umeng_comm_setting_logout = 2131231404;
	/**
	 * Value 2131231405, between umeng_comm_setting_logout (2131231404) and umeng_comm_setting_push
	 * (2131231406).
	 */
	public static final int umeng_comm_setting_msg = 2131231405;
	// SETTING PUSH
	public static final int umeng_comm_setting_push = 2131231406;
	/**
	 * Holds 2131231407; the four fields here take 2131231407 through 2131231410 in order.
	 */
	public static final int umeng_comm_setting_user = 2131231407;
	/**
	 * Value 2131231408; the other period fields are umeng_comm_oneday (2131231350),
	 * umeng_comm_threeday (2131231429) and umeng_comm_thrityday (2131231430), so the numbers do
	 * not follow day count.
	 */
	public static final int umeng_comm_sevenday = 2131231408;
	/**
	 * Holds 2131231409, exactly 100 below umeng_socialize_share (2131231509); the two are separate
	 * entries.
	 */
	public static final int umeng_comm_share = 2131231409;
	/**
	 * Value 2131231410.
	 */
	public static final int umeng_comm_share_success = 2131231410;
	// skip
	public static final int umeng_comm_skip = 2131231411;
	// SPAM CONTENT
	public static final int umeng_comm_spam_content = 2131231412;
	// SPAM USER
	public static final int umeng_comm_spam_user = 2131231413;
	/**
	 * Holds 2131231414, distinct from umeng_comm_ok (2131231349) and umeng_comm_text_confirm
	 * (2131231419).
	 */
	public static final int umeng_comm_sure = 2131231414;
	// SURE SPAM
	public static final int umeng_comm_sure_spam = 2131231415;
	// TAKING PICTURE
	public static final int umeng_comm_taking_pictures = 2131231416;
	// TELEPHONE
	public static final int umeng_comm_telephone = 2131231417;
	/**
	 * Value 2131231418, separate from umeng_comm_cancel (2131231141) and
	 * umeng_socialize_cancel_btn_str (2131231490), so three different ids carry the cancel name.
	 */
	public static final int umeng_comm_text_cancel = 2131231418;
	/**
	 * Holds 2131231419, one above umeng_comm_text_cancel.
	 */
	public static final int umeng_comm_text_confirm = 2131231419;
	/**
	 * Value 2131231420.
	 */
	public static final int umeng_comm_text_dont_show_location = 2131231420;
	// LOAD MORE DB
	public static final int umeng_comm_text_load_more_db = 2131231421;
	/**
	 * Holds 2131231422, one above umeng_comm_text_load_more_db (2131231421).
	 */
	public static final int umeng_comm_text_load_over = 2131231422;
	/**
	 * Value 2131231423; the name is used exactly as written.
	 */
	public static final int umeng_comm_text_login_modul = 2131231423;
	/**
	 * Holds 2131231424, one below umeng_comm_text_spammer_failed (2131231425).
	 */
	public static final int umeng_comm_text_my_location = 2131231424;
	// SPAM USER FAILED
	public static final int umeng_comm_text_spammer_failed = 2131231425;
	// SPAM USER SUCCESS
	public static final int umeng_comm_text_spammer_success = 2131231426;
	// TEXT SPAMMERED
	public static final int umeng_comm_text_spammered = 2131231427;
	// THE FEED
	public static final int umeng_comm_this_feed = 2131231428;
	/**
	 * Value 2131231429, one above umeng_comm_this_feed.
	 */
	public static final int umeng_comm_threeday = 2131231429;
	/**
	 * Holds 2131231430, one above umeng_comm_threeday.
	 */
	public static final int umeng_comm_thrityday = 2131231430;
	// TITLE EMPTY
	public static final int umeng_comm_title_empty = 2131231431;
	// TITLE HINT
	public static final int umeng_comm_title_hint = 2131231432;
	// TITLE TOO LONG
	public static final int umeng_comm_title_too_long = 2131231433;
	// TOPIC
	public static final int umeng_comm_topic = 2131231434;
	// TOPIC FOLLOW CANCEL FAILED
	public static final int umeng_comm_topic_cancel_failed = 2131231435;
	// TOPIC FOLLOW CANCEL SUCCESS
	public static final int umeng_comm_topic_cancel_success = 2131231436;
	// TOPIC CREATE FAILED
	public static final int umeng_comm_topic_create_failed = 2131231437;
	// TOPIC CREATE SUCCESS
	public static final int umeng_comm_topic_create_success = 2131231438;
	// TOPIC DEFAULT
	public static final int umeng_comm_topic_default = 2131231439;
	// TOPIC DEFAULT TOAST
	public static final int umeng_comm_topic_default_toast = 2131231440;
	// TOPIC FOLLOW FAILED
	public static final int umeng_comm_topic_follow_failed = 2131231441;
	// TOPIC FOLLOW SUCCESS
	public static final int umeng_comm_topic_follow_success = 2131231442;
	// FOLLOWED TOPIC
	public static final int umeng_comm_topic_followed = 2131231443;
	/**
	 * Value 2131231444, separate from umeng_comm_feed_deleted (2131231233) and
	 * umeng_comm_user_deleted (2131231466).
	 */
	public static final int umeng_comm_topic_has_deleted = 2131231444;
	// HAS FOCUSED
	public static final int umeng_comm_topic_has_focused = 2131231445;
	// HAS NOT FOCUSED
	public static final int umeng_comm_topic_has_not_focused = 2131231446;
	/**
	 * Holds 2131231447.
	 */
	public static final int umeng_comm_topic_list = 2131231447;
	/**
	 * Value 2131231448, one below umeng_comm_topic_search_no_keyword (2131231449).
	 */
	public static final int umeng_comm_topic_no_desc = 2131231448;
	// NO SEARCH TOPIC KEYWORD
	public static final int umeng_comm_topic_search_no_keyword = 2131231449;
	/**
	 * Holds 2131231450; the male counterpart follows at 2131231451, so a caller picks between them
	 * by value.
	 */
	public static final int umeng_comm_topic_tip_female = 2131231450;
	/**
	 * Value 2131231451.
	 */
	public static final int umeng_comm_topic_tip_male = 2131231451;
	/**
	 * Starts three unforbid fields at 2131231452, 2131231453 and 2131231454, which sit apart from
	 * the forbid run at 2131231256 to 2131231260.
	 */
	public static final int umeng_comm_unforbid_cannot = 2131231452;
	/**
	 * Holds 2131231453.
	 */
	public static final int umeng_comm_unforbid_user_failed = 2131231453;
	/**
	 * Value 2131231454.
	 */
	public static final int umeng_comm_unforbid_user_success = 2131231454;
	// CANCEL LIKE BUTTON
	public static final int umeng_comm_unlike = 2131231455;
	/**
	 * Opens a run of update fields from 2131231456 to 2131231460, one after umeng_comm_unlike at
	 * 2131231455.
	 */
	public static final int umeng_comm_update_icon_failed = 2131231456;
	/**
	 * Holds 2131231457.
	 */
	public static final int umeng_comm_update_info_success = 2131231457;
	/**
	 * Value 2131231458.
	 */
	public static final int umeng_comm_update_user_icon = 2131231458;
	/**
	 * Holds 2131231459.
	 */
	public static final int umeng_comm_update_user_info = 2131231459;
	/**
	 * Value 2131231460, separate from umeng_comm_update_icon_failed (2131231456).
	 */
	public static final int umeng_comm_update_userinfo_failed = 2131231460;
	/**
	 * Holds 2131231461, one below umeng_comm_user_center.
	 */
	public static final int umeng_comm_url_detail = 2131231461;
	// USER CENTER
	public static final int umeng_comm_user_center = 2131231462;
	// NOT FILL OUT YEARS
	public static final int umeng_comm_user_center_no_age = 2131231463;
	// AGE YEARS UNVAILD
	public static final int umeng_comm_user_center_no_age_valid = 2131231464;
	// NO FILL OUT NAME
	public static final int umeng_comm_user_center_no_name = 2131231465;
	// USER DELETED
	public static final int umeng_comm_user_deleted = 2131231466;
	/**
	 * Value 2131231467, separate from umeng_comm_my_fans (2131231309) and umeng_comm_no_fans
	 * (2131231325).
	 */
	public static final int umeng_comm_user_fans = 2131231467;
	// FAVORITES LIST
	public static final int umeng_comm_user_favorites = 2131231468;
	// FOLLOW
	public static final int umeng_comm_user_follow = 2131231469;
	// PICTURES
	public static final int umeng_comm_user_gallery = 2131231470;
	// HAS FOCUSED
	public static final int umeng_comm_user_has_focused = 2131231471;
	// NOT FOCUSED
	public static final int umeng_comm_user_has_not_focused = 2131231472;
	/**
	 * Holds 2131231473, one below umeng_comm_user_name_illegal_char.
	 */
	public static final int umeng_comm_user_name_feed_invalid = 2131231473;
	// USERNAME ILLEGAL
	public static final int umeng_comm_user_name_illegal_char = 2131231474;
	/**
	 * Value 2131231475.
	 */
	public static final int umeng_comm_user_name_tips = 2131231475;
	// USER NOTIFY
	public static final int umeng_comm_user_notification = 2131231476;
	/**
	 * Holds 2131231477; the next field, umeng_comm_user_post_feed, is 2131231478.
	 */
	public static final int umeng_comm_user_post_dynamic = 2131231477;
	/**
	 * Value 2131231478.
	 */
	public static final int umeng_comm_user_post_feed = 2131231478;
	// SOCRE
	public static final int umeng_comm_user_socre = 2131231479;
	/**
	 * Holds 2131231480, one above umeng_comm_user_socre (2131231479).
	 */
	public static final int umeng_comm_user_spamed = 2131231480;
	// USER UNUSABLE
	public static final int umeng_comm_user_unusable = 2131231481;
	// USERNAME
	public static final int umeng_comm_username = 2131231482;
	// USERNAME SENSITIVE
	public static final int umeng_comm_username_sensitive = 2131231483;
	// WRITE SOMETHING
	public static final int umeng_comm_write_sth = 2131231484;
	/**
	 * Value 2131231485, the last umeng_comm_ field; the umeng_ prefixes carry on unbroken from
	 * here.
	 */
	public static final int umeng_comm_zero = 2131231485;
	/**
	 * Holds 2131231486.
	 */
	public static final int umeng_default = 2131231486;
	/**
	 * Value 2131231487.
	 */
	public static final int umeng_example_home_btn_plus = 2131231487;
	/**
	 * Holds 2131231488, opening the umeng_socialize_ fields, which run without a gap up to
	 * 2131231567; it differs from umeng_comm_3rdparty_login (2131231128).
	 */
	public static final int umeng_socialize_3rdparty_login = 2131231488;
	// BACK
	public static final int umeng_socialize_back = 2131231489;
	// CANCEL
	public static final int umeng_socialize_cancel_btn_str = 2131231490;
	// COMMENT
	public static final int umeng_socialize_comment = 2131231491;
	// COMMENT DETAIL
	public static final int umeng_socialize_comment_detail = 2131231492;
	// CONTENT HINT
	public static final int umeng_socialize_content_hint = 2131231493;
	/**
	 * Value 2131231494.
	 */
	public static final int umeng_socialize_fetch_info_failed = 2131231494;
	// FRIENDS
	public static final int umeng_socialize_friends = 2131231495;
	// IMAGE
	public static final int umeng_socialize_img_des = 2131231496;
	/**
	 * Holds 2131231497, separate from umeng_comm_load_userinfo_failed (2131231294).
	 */
	public static final int umeng_socialize_load_userinfo = 2131231497;
	// LOGIN
	public static final int umeng_socialize_login = 2131231498;
	/**
	 * Value 2131231499, one above umeng_socialize_login (2131231498).
	 */
	public static final int umeng_socialize_login_qq = 2131231499;
	/**
	 * Holds 2131231500, separate from umeng_comm_login_statement (2131231299).
	 */
	public static final int umeng_socialize_login_statement = 2131231500;
	// MAIL
	public static final int umeng_socialize_mail = 2131231501;
	/**
	 * The three msg fields take 2131231502, 2131231503 and 2131231504 in the order hor, min, sec.
	 */
	public static final int umeng_socialize_msg_hor = 2131231502;
	/**
	 * Value 2131231503.
	 */
	public static final int umeng_socialize_msg_min = 2131231503;
	/**
	 * Holds 2131231504.
	 */
	public static final int umeng_socialize_msg_sec = 2131231504;
	// NEAR BY
	public static final int umeng_socialize_near_At = 2131231505;
	// NETWORK BREAK
	public static final int umeng_socialize_network_break_alert = 2131231506;
	/**
	 * Value 2131231507, one below umeng_socialize_send_btn_str and separate from umeng_comm_send
	 * (2131231398).
	 */
	public static final int umeng_socialize_send = 2131231507;
	// SEND BUTTON
	public static final int umeng_socialize_send_btn_str = 2131231508;
	/**
	 * Holds 2131231509; see the value of umeng_comm_share (2131231409).
	 */
	public static final int umeng_socialize_share = 2131231509;
	/**
	 * Value 2131231510.
	 */
	public static final int umeng_socialize_share_content = 2131231510;
	// SINA WEIBO
	public static final int umeng_socialize_sina = 2131231511;
	/**
	 * Holds 2131231512.
	 */
	public static final int umeng_socialize_sms = 2131231512;
	// add customer platform
	public static final int umeng_socialize_text_add_custom_platform = 2131231513;
	// ALIPAY
	public static final int umeng_socialize_text_alipay_key = 2131231514;
	/**
	 * Value 2131231515, while umeng_socialize_text_unauthorize is 2131231546, so the paired names
	 * are not adjacent in value.
	 */
	public static final int umeng_socialize_text_authorize = 2131231515;
	/**
	 * Holds 2131231516.
	 */
	public static final int umeng_socialize_text_choose_account = 2131231516;
	// COMMENT
	public static final int umeng_socialize_text_comment_hint = 2131231517;
	/**
	 * Starts a run of text_*_key and related fields from 2131231518 to 2131231544 with no gaps.
	 */
	public static final int umeng_socialize_text_douban_key = 2131231518;
	public static final int umeng_socialize_text_evernote_key = 2131231519;
	public static final int umeng_socialize_text_facebook_key = 2131231520;
	public static final int umeng_socialize_text_flickr_key = 2131231521;
	public static final int umeng_socialize_text_foursquare_key = 2131231522;
	public static final int umeng_socialize_text_friend_list = 2131231523;
	public static final int umeng_socialize_text_googleplus_key = 2131231524;
	public static final int umeng_socialize_text_instagram_key = 2131231525;
	public static final int umeng_socialize_text_kakao_key = 2131231526;
	public static final int umeng_socialize_text_laiwangdynamic_key = 2131231527;
	public static final int umeng_socialize_text_line_key = 2131231528;
	public static final int umeng_socialize_text_linkedin_key = 2131231529;
	/**
	 * Value 2131231530, placed in alphabetical order among the key fields, not grouped by meaning.
	 */
	public static final int umeng_socialize_text_loading_message = 2131231530;
	public static final int umeng_socialize_text_login_fail = 2131231531;
	public static final int umeng_socialize_text_pinterest_key = 2131231532;
	public static final int umeng_socialize_text_pocket_key = 2131231533;
	public static final int umeng_socialize_text_qq_key = 2131231534;
	public static final int umeng_socialize_text_qq_zone_key = 2131231535;
	public static final int umeng_socialize_text_renren_key = 2131231536;
	public static final int umeng_socialize_text_sina_key = 2131231537;
	public static final int umeng_socialize_text_tencent_key = 2131231538;
	/**
	 * The four text_tencent_ fields from here take 2131231539 through 2131231542.
	 */
	public static final int umeng_socialize_text_tencent_no_connection = 2131231539;
	public static final int umeng_socialize_text_tencent_no_install = 2131231540;
	public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131231541;
	public static final int umeng_socialize_text_tencent_version_no_match = 2131231542;
	public static final int umeng_socialize_text_tumblr_key = 2131231543;
	/**
	 * Holds 2131231544, the last of the run before umeng_socialize_text_ucenter at 2131231545.
	 */
	public static final int umeng_socialize_text_twitter_key = 2131231544;
	// uc login
	public static final int umeng_socialize_text_ucenter = 2131231545;
	/**
	 * Value 2131231546.
	 */
	public static final int umeng_socialize_text_unauthorize = 2131231546;
	/**
	 * Holds 2131231547.
	 */
	public static final int umeng_socialize_text_visitor = 2131231547;
	/**
	 * Starts the waitting fields, which run from 2131231548 to 2131231557.
	 */
	public static final int umeng_socialize_text_waitting = 2131231548;
	/**
	 * Value 2131231549.
	 */
	public static final int umeng_socialize_text_waitting_message = 2131231549;
	/**
	 * Holds 2131231550.
	 */
	public static final int umeng_socialize_text_waitting_qq = 2131231550;
	// community SHARE QZONE
	public static final int umeng_socialize_text_waitting_qzone = 2131231551;
	/**
	 * Value 2131231552.
	 */
	public static final int umeng_socialize_text_waitting_redirect = 2131231552;
	// SHARE
	public static final int umeng_socialize_text_waitting_share = 2131231553;
	// community SHARE WEIXIN
	public static final int umeng_socialize_text_waitting_weixin = 2131231554;
	/**
	 * Holds 2131231555.
	 */
	public static final int umeng_socialize_text_waitting_weixin_circle = 2131231555;
	/**
	 * Value 2131231556.
	 */
	public static final int umeng_socialize_text_waitting_yixin = 2131231556;
	/**
	 * Holds 2131231557.
	 */
	public static final int umeng_socialize_text_waitting_yixin_circle = 2131231557;
	/**
	 * Value 2131231558, one above umeng_socialize_text_waitting_yixin_circle.
	 */
	public static final int umeng_socialize_text_weixin_circle_key = 2131231558;
	/**
	 * Holds 2131231559.
	 */
	public static final int umeng_socialize_text_weixin_key = 2131231559;
	// WHATSAPP
	public static final int umeng_socialize_text_whatsapp_key = 2131231560;
	/**
	 * Value 2131231561.
	 */
	public static final int umeng_socialize_text_ydnote_key = 2131231561;
	/**
	 * Holds 2131231562.
	 */
	public static final int umeng_socialize_text_yixin_key = 2131231562;
	/**
	 * Value 2131231563.
	 */
	public static final int umeng_socialize_text_yixincircle_key = 2131231563;
	/**
	 * Holds 2131231564.
	 */
	public static final int umeng_socialize_tip_blacklist = 2131231564;
	// LOGIN FAILED
	public static final int umeng_socialize_tip_loginfailed = 2131231565;
	/**
	 * Value 2131231566, one below the last umeng_ value, 2131231567.
	 */
	public static final int umeng_socialize_ucenter_login_title_guide = 2131231566;
	// uc login
	public static final int umeng_socialize_ucenter_login_title_platform = 2131231567;
	/**
	 * Numbers drop here to 2131230720, below every umeng_ value, so a search that assumes the
	 * fields are sorted by value would fail at this point; this block runs without a gap to
	 * 2131230739.
	 */
	public static final int abc_action_bar_home_description = 2131230720;
	// ABOUT THE ABC ACTION BAR HOME DESCRITION FORMAT
	public static final int abc_action_bar_home_description_format = 2131230721;
	/**
	 * Holds 2131230722.
	 */
	public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
	/**
	 * Value 2131230723.
	 */
	public static final int abc_action_bar_up_description = 2131230723;
	/**
	 * Holds 2131230724.
	 */
	public static final int abc_action_menu_overflow_description = 2131230724;
	/**
	 * Value 2131230725.
	 */
	public static final int abc_action_mode_done = 2131230725;
	/**
	 * Holds 2131230726.
	 */
	public static final int abc_activity_chooser_view_see_all = 2131230726;
	/**
	 * Value 2131230727.
	 */
	public static final int abc_activitychooserview_choose_application = 2131230727;
	/**
	 * The off and on pair take 2131230728 and 2131230729.
	 */
	public static final int abc_capital_off = 2131230728;
	/**
	 * Holds 2131230729.
	 */
	public static final int abc_capital_on = 2131230729;
	/**
	 * Value 2131230730, separate from umeng_comm_search_hint (2131231390).
	 */
	public static final int abc_search_hint = 2131230730;
	/**
	 * The five searchview fields take 2131230731 through 2131230735.
	 */
	public static final int abc_searchview_description_clear = 2131230731;
	/**
	 * Holds 2131230732.
	 */
	public static final int abc_searchview_description_query = 2131230732;
	/**
	 * Value 2131230733.
	 */
	public static final int abc_searchview_description_search = 2131230733;
	/**
	 * Holds 2131230734.
	 */
	public static final int abc_searchview_description_submit = 2131230734;
	/**
	 * Value 2131230735.
	 */
	public static final int abc_searchview_description_voice = 2131230735;
	/**
	 * Holds 2131230736.
	 */
	public static final int abc_shareactionprovider_share_with = 2131230736;
	/**
	 * Value 2131230737.
	 */
	public static final int abc_shareactionprovider_share_with_application = 2131230737;
	/**
	 * Holds 2131230738.
	 */
	public static final int abc_toolbar_collapse_description = 2131230738;
	/**
	 * Value 2131230739, the highest in this block; the next field jumps to 2131231075.
	 */
	public static final int status_bar_notification_info_overflow = 2131230739;
	/**
	 * Starts four pull_to_refresh fields at 2131231075 to 2131231078, which sit between app_name
	 * (2131230961) and the umeng_ run (from 2131231128).
	 */
	public static final int pull_to_refresh_pull_label = 2131231075;
	/**
	 * Holds 2131231076.
	 */
	public static final int pull_to_refresh_refreshing_label = 2131231076;
	/**
	 * Value 2131231077.
	 */
	public static final int pull_to_refresh_release_label = 2131231077;
	// PULL TO REFRESH TAP LABEL
	public static final int pull_to_refresh_tap_label = 2131231078;

	/**
	 * Holds 2131230961 though declared last; it lies numerically between the block ending at
	 * 2131230739 and the pull_to_refresh block starting at 2131231075.
	 */
	public static final int app_name = 2131230961;
}
