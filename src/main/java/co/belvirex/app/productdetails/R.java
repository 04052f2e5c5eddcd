package co.belvirex.app.productdetails;

public final class R {
  private R() {}

  public static final class array {
    public static final int exo_playback_speeds = 0x7d010000;

    public static final int exo_speed_multiplied_by_100 = 0x7d010001;

    private array() {}
  }

  public static final class attr {
    public static final int ad_marker_color = 0x7d020000;

    public static final int ad_marker_width = 0x7d020001;

    public static final int animation_enabled = 0x7d020002;

    public static final int autoPlay = 0x7d020003;

    public static final int auto_show = 0x7d020004;

    public static final int bar_height = 0x7d020005;

    public static final int buffered_color = 0x7d020006;

    public static final int color = 0x7d020007;

    public static final int controller_layout_id = 0x7d020008;

    public static final int default_artwork = 0x7d020009;

    public static final int enableAutomaticInitialization = 0x7d02000a;

    public static final int enableLiveVideoUi = 0x7d02000b;

    public static final int fastforward_increment = 0x7d02000c;

    public static final int fontSize = 0x7d02000d;

    public static final int handleNetworkEvents = 0x7d02000e;

    public static final int hide_during_ads = 0x7d02000f;

    public static final int hide_on_touch = 0x7d020010;

    public static final int keep_content_on_player_reset = 0x7d020011;

    public static final int played_ad_marker_color = 0x7d020012;

    public static final int played_color = 0x7d020013;

    public static final int player_layout_id = 0x7d020014;

    public static final int repeat_toggle_modes = 0x7d020015;

    public static final int resize_mode = 0x7d020016;

    public static final int rewind_increment = 0x7d020017;

    public static final int scrubber_color = 0x7d020018;

    public static final int scrubber_disabled_size = 0x7d020019;

    public static final int scrubber_dragged_size = 0x7d02001a;

    public static final int scrubber_drawable = 0x7d02001b;

    public static final int scrubber_enabled_size = 0x7d02001c;

    public static final int showFullScreenButton = 0x7d02001d;

    public static final int showSeekBar = 0x7d02001e;

    public static final int showVideoCurrentTime = 0x7d02001f;

    public static final int showVideoDuration = 0x7d020020;

    public static final int showYouTubeButton = 0x7d020021;

    public static final int show_buffering = 0x7d020022;

    public static final int show_fastforward_button = 0x7d020023;

    public static final int show_next_button = 0x7d020024;

    public static final int show_previous_button = 0x7d020025;

    public static final int show_rewind_button = 0x7d020026;

    public static final int show_shuffle_button = 0x7d020027;

    public static final int show_subtitle_button = 0x7d020028;

    public static final int show_timeout = 0x7d020029;

    public static final int show_vr_button = 0x7d02002a;

    public static final int shutter_background_color = 0x7d02002b;

    public static final int surface_type = 0x7d02002c;

    public static final int time_bar_min_update_interval = 0x7d02002d;

    public static final int touch_target_height = 0x7d02002e;

    public static final int unplayed_color = 0x7d02002f;

    public static final int useWebUi = 0x7d020030;

    public static final int use_artwork = 0x7d020031;

    public static final int use_controller = 0x7d020032;

    public static final int use_sensor_rotation = 0x7d020033;

    public static final int videoId = 0x7d020034;

    public static final int zoom_enabled = 0x7d020035;

    private attr() {}
  }

  public static final class color {
    public static final int ayp_drop_shadow = 0x7d030000;

    public static final int ayp_item_selected = 0x7d030001;

    public static final int ayp_menu_icons = 0x7d030002;

    public static final int ayp_menu_text = 0x7d030003;

    public static final int ayp_red = 0x7d030004;

    public static final int black_40 = 0x7d030005;

    public static final int exo_black_opacity_30 = 0x7d030006;

    public static final int exo_black_opacity_70 = 0x7d030007;

    public static final int exo_bottom_bar_background = 0x7d030008;

    public static final int exo_edit_mode_background_color = 0x7d030009;

    public static final int exo_error_message_background_color = 0x7d03000a;

    public static final int exo_gray = 0x7d03000b;

    public static final int exo_gray_ripple = 0x7d03000c;

    public static final int exo_styled_error_message_background = 0x7d03000d;

    public static final int exo_white = 0x7d03000e;

    public static final int exo_white_opacity_70 = 0x7d03000f;

    public static final int starColor = 0x7d030010;

    public static final int white_60 = 0x7d030011;

    private color() {}
  }

  public static final class dimen {
    public static final int ayp_12sp = 0x7d040000;

    public static final int ayp_8dp = 0x7d040001;

    public static final int ayp_menu_dialog_container_margin = 0x7d040002;

    public static final int ayp_menu_item_padding = 0x7d040003;

    public static final int ayp_menu_item_text_size = 0x7d040004;

    public static final int exo_bottom_bar_height = 0x7d040005;

    public static final int exo_custom_progress_margin_bottom = 0x7d040006;

    public static final int exo_custom_progress_max_size = 0x7d040007;

    public static final int exo_custom_progress_thumb_size = 0x7d040008;

    public static final int exo_error_message_height = 0x7d040009;

    public static final int exo_error_message_margin_bottom = 0x7d04000a;

    public static final int exo_error_message_text_padding_horizontal = 0x7d04000b;

    public static final int exo_error_message_text_padding_vertical = 0x7d04000c;

    public static final int exo_error_message_text_size = 0x7d04000d;

    public static final int exo_icon_margin = 0x7d04000e;

    public static final int exo_icon_padding = 0x7d04000f;

    public static final int exo_icon_padding_bottom = 0x7d040010;

    public static final int exo_icon_size = 0x7d040011;

    public static final int exo_icon_text_size = 0x7d040012;

    public static final int exo_media_button_height = 0x7d040013;

    public static final int exo_media_button_width = 0x7d040014;

    public static final int exo_setting_width = 0x7d040015;

    public static final int exo_settings_height = 0x7d040016;

    public static final int exo_settings_icon_size = 0x7d040017;

    public static final int exo_settings_main_text_size = 0x7d040018;

    public static final int exo_settings_offset = 0x7d040019;

    public static final int exo_settings_sub_text_size = 0x7d04001a;

    public static final int exo_settings_text_height = 0x7d04001b;

    public static final int exo_small_button_height = 0x7d04001c;

    public static final int exo_small_button_width = 0x7d04001d;

    public static final int exo_small_icon_padding_horizontal = 0x7d04001e;

    public static final int exo_small_icon_padding_vertical = 0x7d04001f;

    public static final int exo_time_view_padding = 0x7d040020;

    public static final int exo_time_view_width = 0x7d040021;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ayp_background_item_selected = 0x7d050000;

    public static final int ayp_drop_shadow_bottom = 0x7d050001;

    public static final int ayp_drop_shadow_top = 0x7d050002;

    public static final int ayp_ic_fullscreen_24dp = 0x7d050003;

    public static final int ayp_ic_fullscreen_exit_24dp = 0x7d050004;

    public static final int ayp_ic_menu_24dp = 0x7d050005;

    public static final int ayp_ic_pause_36dp = 0x7d050006;

    public static final int ayp_ic_play_36dp = 0x7d050007;

    public static final int ayp_ic_youtube_24dp = 0x7d050008;

    public static final int ayp_shape_rounded_corners = 0x7d050009;

    public static final int bg_gray_rectangular_border = 0x7d05000a;

    public static final int bg_right_rounded_tag = 0x7d05000b;

    public static final int bg_white_60_round_corner = 0x7d05000c;

    public static final int bg_wild_sand_round_corner = 0x7d05000d;

    public static final int bg_wild_sand_round_corner_stroke = 0x7d05000e;

    public static final int circle_bg = 0x7d05000f;

    public static final int exo_controls_fastforward = 0x7d050010;

    public static final int exo_controls_fullscreen_enter = 0x7d050011;

    public static final int exo_controls_fullscreen_exit = 0x7d050012;

    public static final int exo_controls_next = 0x7d050013;

    public static final int exo_controls_pause = 0x7d050014;

    public static final int exo_controls_play = 0x7d050015;

    public static final int exo_controls_previous = 0x7d050016;

    public static final int exo_controls_repeat_all = 0x7d050017;

    public static final int exo_controls_repeat_off = 0x7d050018;

    public static final int exo_controls_repeat_one = 0x7d050019;

    public static final int exo_controls_rewind = 0x7d05001a;

    public static final int exo_controls_shuffle_off = 0x7d05001b;

    public static final int exo_controls_shuffle_on = 0x7d05001c;

    public static final int exo_controls_vr = 0x7d05001d;

    public static final int exo_edit_mode_logo = 0x7d05001e;

    public static final int exo_ic_audiotrack = 0x7d05001f;

    public static final int exo_ic_check = 0x7d050020;

    public static final int exo_ic_chevron_left = 0x7d050021;

    public static final int exo_ic_chevron_right = 0x7d050022;

    public static final int exo_ic_default_album_image = 0x7d050023;

    public static final int exo_ic_forward = 0x7d050024;

    public static final int exo_ic_fullscreen_enter = 0x7d050025;

    public static final int exo_ic_fullscreen_exit = 0x7d050026;

    public static final int exo_ic_pause_circle_filled = 0x7d050027;

    public static final int exo_ic_play_circle_filled = 0x7d050028;

    public static final int exo_ic_rewind = 0x7d050029;

    public static final int exo_ic_settings = 0x7d05002a;

    public static final int exo_ic_skip_next = 0x7d05002b;

    public static final int exo_ic_skip_previous = 0x7d05002c;

    public static final int exo_ic_speed = 0x7d05002d;

    public static final int exo_ic_subtitle_off = 0x7d05002e;

    public static final int exo_ic_subtitle_on = 0x7d05002f;

    public static final int exo_icon_circular_play = 0x7d050030;

    public static final int exo_icon_fastforward = 0x7d050031;

    public static final int exo_icon_fullscreen_enter = 0x7d050032;

    public static final int exo_icon_fullscreen_exit = 0x7d050033;

    public static final int exo_icon_next = 0x7d050034;

    public static final int exo_icon_pause = 0x7d050035;

    public static final int exo_icon_play = 0x7d050036;

    public static final int exo_icon_previous = 0x7d050037;

    public static final int exo_icon_repeat_all = 0x7d050038;

    public static final int exo_icon_repeat_off = 0x7d050039;

    public static final int exo_icon_repeat_one = 0x7d05003a;

    public static final int exo_icon_rewind = 0x7d05003b;

    public static final int exo_icon_shuffle_off = 0x7d05003c;

    public static final int exo_icon_shuffle_on = 0x7d05003d;

    public static final int exo_icon_stop = 0x7d05003e;

    public static final int exo_icon_vr = 0x7d05003f;

    public static final int exo_notification_fastforward = 0x7d050040;

    public static final int exo_notification_next = 0x7d050041;

    public static final int exo_notification_pause = 0x7d050042;

    public static final int exo_notification_play = 0x7d050043;

    public static final int exo_notification_previous = 0x7d050044;

    public static final int exo_notification_rewind = 0x7d050045;

    public static final int exo_notification_small_icon = 0x7d050046;

    public static final int exo_notification_stop = 0x7d050047;

    public static final int exo_progress = 0x7d050048;

    public static final int exo_progress_thumb = 0x7d050049;

    public static final int exo_ripple_ffwd = 0x7d05004a;

    public static final int exo_ripple_rew = 0x7d05004b;

    public static final int exo_rounded_rectangle = 0x7d05004c;

    public static final int exo_styled_controls_audiotrack = 0x7d05004d;

    public static final int exo_styled_controls_check = 0x7d05004e;

    public static final int exo_styled_controls_fastforward = 0x7d05004f;

    public static final int exo_styled_controls_fullscreen_enter = 0x7d050050;

    public static final int exo_styled_controls_fullscreen_exit = 0x7d050051;

    public static final int exo_styled_controls_next = 0x7d050052;

    public static final int exo_styled_controls_overflow_hide = 0x7d050053;

    public static final int exo_styled_controls_overflow_show = 0x7d050054;

    public static final int exo_styled_controls_pause = 0x7d050055;

    public static final int exo_styled_controls_play = 0x7d050056;

    public static final int exo_styled_controls_previous = 0x7d050057;

    public static final int exo_styled_controls_repeat_all = 0x7d050058;

    public static final int exo_styled_controls_repeat_off = 0x7d050059;

    public static final int exo_styled_controls_repeat_one = 0x7d05005a;

    public static final int exo_styled_controls_rewind = 0x7d05005b;

    public static final int exo_styled_controls_settings = 0x7d05005c;

    public static final int exo_styled_controls_shuffle_off = 0x7d05005d;

    public static final int exo_styled_controls_shuffle_on = 0x7d05005e;

    public static final int exo_styled_controls_speed = 0x7d05005f;

    public static final int exo_styled_controls_subtitle_off = 0x7d050060;

    public static final int exo_styled_controls_subtitle_on = 0x7d050061;

    public static final int exo_styled_controls_vr = 0x7d050062;

    public static final int ic_cell_right_arrow_gray = 0x7d050063;

    public static final int ic_fullscreen = 0x7d050064;

    public static final int ic_fullscreen_exit = 0x7d050065;

    public static final int ic_heart_off = 0x7d050066;

    public static final int ic_oos = 0x7d050067;

    public static final int ic_pause = 0x7d050068;

    public static final int ic_play_arrow = 0x7d050069;

    public static final int ic_play_circle_outline = 0x7d05006a;

    public static final int ic_product_video = 0x7d05006b;

    public static final int ic_share = 0x7d05006c;

    public static final int ic_star_border_large = 0x7d05006d;

    public static final int ic_star_half_large = 0x7d05006e;

    public static final int ic_star_large = 0x7d05006f;

    public static final int ic_verified = 0x7d050070;

    public static final int ic_verified_checkmark = 0x7d050071;

    public static final int rating_indicator = 0x7d050072;

    public static final int rating_indicator_large = 0x7d050073;

    public static final int ripple_bg_gray_rounded_rectangle_border = 0x7d050074;

    public static final int ripple_bg_white_60_round_corner = 0x7d050075;

    public static final int star = 0x7d050076;

    public static final int star_border = 0x7d050077;

    public static final int star_half = 0x7d050078;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_medium_numbers = 0x7d060000;

    private font() {}
  }

  public static final class id {
    public static final int addFirstReviewPanel = 0x7d070000;

    public static final int addToBagButton = 0x7d070001;

    public static final int addToBagLayout = 0x7d070002;

    public static final int addToBagSectionView = 0x7d070003;

    public static final int addToCartButton = 0x7d070004;

    public static final int addToCartLayout = 0x7d070005;

    public static final int addToCartSectionView = 0x7d070006;

    public static final int all = 0x7d070007;

    public static final int always = 0x7d070008;

    public static final int backgroundView = 0x7d070009;

    public static final int choosePaymentDescriptionTextView = 0x7d07000a;

    public static final int choosePaymentTitleTextView = 0x7d07000b;

    public static final int circleIndicator = 0x7d07000c;

    public static final int closeDialogImageView = 0x7d07000d;

    public static final int controllerGroup = 0x7d07000e;

    public static final int controls_container = 0x7d07000f;

    public static final int currentTimeTextView = 0x7d070010;

    public static final int custom_action_left_button = 0x7d070011;

    public static final int custom_action_right_button = 0x7d070012;

    public static final int descriptionButton = 0x7d070013;

    public static final int descriptionWebView = 0x7d070014;

    public static final int dividerView = 0x7d070015;

    public static final int drop_shadow_bottom = 0x7d070016;

    public static final int drop_shadow_top = 0x7d070017;

    public static final int emailInputField = 0x7d070018;

    public static final int emptyPlaceholder = 0x7d070019;

    public static final int enterFullScreenImageButton = 0x7d07001a;

    public static final int exitFullScreenImageButton = 0x7d07001b;

    public static final int exo_ad_overlay = 0x7d07001c;

    public static final int exo_artwork = 0x7d07001d;

    public static final int exo_basic_controls = 0x7d07001e;

    public static final int exo_bottom_bar = 0x7d07001f;

    public static final int exo_buffering = 0x7d070020;

    public static final int exo_center_view = 0x7d070021;

    public static final int exo_center_view_background = 0x7d070022;

    public static final int exo_check = 0x7d070023;

    public static final int exo_content_frame = 0x7d070024;

    public static final int exo_controller = 0x7d070025;

    public static final int exo_controller_placeholder = 0x7d070026;

    public static final int exo_duration = 0x7d070027;

    public static final int exo_embedded_transport_controls = 0x7d070028;

    public static final int exo_error_message = 0x7d070029;

    public static final int exo_extra_controls = 0x7d07002a;

    public static final int exo_extra_controls_scroll_view = 0x7d07002b;

    public static final int exo_ffwd = 0x7d07002c;

    public static final int exo_ffwd_with_amount = 0x7d07002d;

    public static final int exo_fullscreen = 0x7d07002e;

    public static final int exo_icon = 0x7d07002f;

    public static final int exo_main_text = 0x7d070030;

    public static final int exo_minimal_controls = 0x7d070031;

    public static final int exo_next = 0x7d070032;

    public static final int exo_overflow_hide = 0x7d070033;

    public static final int exo_overflow_show = 0x7d070034;

    public static final int exo_overlay = 0x7d070035;

    public static final int exo_pause = 0x7d070036;

    public static final int exo_play = 0x7d070037;

    public static final int exo_play_pause = 0x7d070038;

    public static final int exo_position = 0x7d070039;

    public static final int exo_prev = 0x7d07003a;

    public static final int exo_progress = 0x7d07003b;

    public static final int exo_progress_placeholder = 0x7d07003c;

    public static final int exo_repeat_toggle = 0x7d07003d;

    public static final int exo_rew = 0x7d07003e;

    public static final int exo_rew_with_amount = 0x7d07003f;

    public static final int exo_settings = 0x7d070040;

    public static final int exo_settings_listview = 0x7d070041;

    public static final int exo_shuffle = 0x7d070042;

    public static final int exo_shutter = 0x7d070043;

    public static final int exo_sub_text = 0x7d070044;

    public static final int exo_subtitle = 0x7d070045;

    public static final int exo_subtitles = 0x7d070046;

    public static final int exo_text = 0x7d070047;

    public static final int exo_time = 0x7d070048;

    public static final int exo_time_interpunct = 0x7d070049;

    public static final int exo_track_selection_view = 0x7d07004a;

    public static final int exo_vr = 0x7d07004b;

    public static final int extra_views_container = 0x7d07004c;

    public static final int favoriteButton = 0x7d07004d;

    public static final int favoriteContainer = 0x7d07004e;

    public static final int favoritingNotAllowed = 0x7d07004f;

    public static final int fill = 0x7d070050;

    public static final int firstProductOptionSpinner = 0x7d070051;

    public static final int firstReviewRatingBar = 0x7d070052;

    public static final int fit = 0x7d070053;

    public static final int fixed_height = 0x7d070054;

    public static final int fixed_width = 0x7d070055;

    public static final int fraudPreventionButton = 0x7d070056;

    public static final int fullScreenButtonsLayout = 0x7d070057;

    public static final int fullscreen_button = 0x7d070058;

    public static final int googlePayButton = 0x7d070059;

    public static final int howToPayDescriptionTextView = 0x7d07005a;

    public static final int howToPayTitleTextView = 0x7d07005b;

    public static final int image = 0x7d07005c;

    public static final int imageCard = 0x7d07005d;

    public static final int imageThumbnailView = 0x7d07005e;

    public static final int imageView = 0x7d07005f;

    public static final int imageView2 = 0x7d070060;

    public static final int imageView3 = 0x7d070061;

    public static final int imageView4 = 0x7d070062;

    public static final int imagesHolder = 0x7d070063;

    public static final int installmentPaymentLayout = 0x7d070064;

    public static final int installmentPaymentLogo = 0x7d070065;

    public static final int installmentPaymentLogoImageView = 0x7d070066;

    public static final int installmentPaymentText = 0x7d070067;

    public static final int itemCurrentPrice = 0x7d070068;

    public static final int itemName = 0x7d070069;

    public static final int itemPriceCompareAt = 0x7d07006a;

    public static final int linearLayout = 0x7d07006b;

    public static final int link_button = 0x7d07006c;

    public static final int link_image = 0x7d07006d;

    public static final int live_video_indicator = 0x7d07006e;

    public static final int menu_button = 0x7d07006f;

    public static final int menu_root = 0x7d070070;

    public static final int messageInputField = 0x7d070071;

    public static final int nameInputField = 0x7d070072;

    public static final int nameTextView = 0x7d070073;

    public static final int never = 0x7d070074;

    public static final int none = 0x7d070075;

    public static final int notLoggedClick = 0x7d070076;

    public static final int notifyTextView = 0x7d070077;

    public static final int notifyWhenAvailableButton = 0x7d070078;

    public static final int one = 0x7d070079;

    public static final int optionImageView = 0x7d07007a;

    public static final int optionTextView = 0x7d07007b;

    public static final int optionsContainer = 0x7d07007c;

    public static final int optionsSelector = 0x7d07007d;

    public static final int panel = 0x7d07007e;

    public static final int pauseButton = 0x7d07007f;

    public static final int paymentDescriptionTextView = 0x7d070080;

    public static final int paymentTitleTextView = 0x7d070081;

    public static final int pdp_description_button = 0x7d070082;

    public static final int pdp_description_html = 0x7d070083;

    public static final int playButton = 0x7d070084;

    public static final int playPauseLayout = 0x7d070085;

    public static final int play_pause_button = 0x7d070086;

    public static final int player_view = 0x7d070087;

    public static final int priceTextView = 0x7d070088;

    public static final int productColorsLayout = 0x7d070089;

    public static final int productColorsSpinner = 0x7d07008a;

    public static final int productImageCard = 0x7d07008b;

    public static final int productImageView = 0x7d07008c;

    public static final int productNameTextView = 0x7d07008d;

    public static final int productTag = 0x7d07008e;

    public static final int productTitle = 0x7d07008f;

    public static final int productTitleTextView = 0x7d070090;

    public static final int productVideoTextView = 0x7d070091;

    public static final int progress = 0x7d070092;

    public static final int progressDurationDividerTextView = 0x7d070093;

    public static final int progressIndicator = 0x7d070094;

    public static final int promoBannerLabel = 0x7d070095;

    public static final int ratingBar = 0x7d070096;

    public static final int ratingCountTextView = 0x7d070097;

    public static final int ratingInfo = 0x7d070098;

    public static final int rattingCount = 0x7d070099;

    public static final int recyclerView = 0x7d07009a;

    public static final int recycler_view = 0x7d07009b;

    public static final int relatedProductsLayout = 0x7d07009c;

    public static final int relatedProductsRecyclerView = 0x7d07009d;

    public static final int relatedProductsTitle = 0x7d07009e;

    public static final int reviewContent = 0x7d07009f;

    public static final int reviewTitle = 0x7d0700a0;

    public static final int reviewsPanel = 0x7d0700a1;

    public static final int reviewsRecyclerView = 0x7d0700a2;

    public static final int rip = 0x7d0700a3;

    public static final int secondProductOptionLayout = 0x7d0700a4;

    public static final int secondProductOptionSpinner = 0x7d0700a5;

    public static final int shareImageView = 0x7d0700a6;

    public static final int shareProduct = 0x7d0700a7;

    public static final int shareTextView = 0x7d0700a8;

    public static final int shippingInfoButton = 0x7d0700a9;

    public static final int shopSimilarLayout = 0x7d0700aa;

    public static final int shoppableInstagramRecyclerView = 0x7d0700ab;

    public static final int sisterProductsView = 0x7d0700ac;

    public static final int sizeGuideButton = 0x7d0700ad;

    public static final int soldOut = 0x7d0700ae;

    public static final int spherical_gl_surface_view = 0x7d0700af;

    public static final int spinner = 0x7d0700b0;

    public static final int spinnerDivider = 0x7d0700b1;

    public static final int spinnerLayouts = 0x7d0700b2;

    public static final int storeCreditButton = 0x7d0700b3;

    public static final int storeCreditTextView = 0x7d0700b4;

    public static final int submitButton = 0x7d0700b5;

    public static final int subscriptionView = 0x7d0700b6;

    public static final int surface_view = 0x7d0700b7;

    public static final int tagsRecyclerView = 0x7d0700b8;

    public static final int text = 0x7d0700b9;

    public static final int texture_view = 0x7d0700ba;

    public static final int thirdProductOptionLayout = 0x7d0700bb;

    public static final int thirdProductOptionSpinner = 0x7d0700bc;

    public static final int timeBar = 0x7d0700bd;

    public static final int timeDurationTextView = 0x7d0700be;

    public static final int title = 0x7d0700bf;

    public static final int titleInputField = 0x7d0700c0;

    public static final int titleTextView = 0x7d0700c1;

    public static final int title_text_view = 0x7d0700c2;

    public static final int toolbar = 0x7d0700c3;

    public static final int unavailableOptionView = 0x7d0700c4;

    public static final int userName = 0x7d0700c5;

    public static final int verifiedIcon = 0x7d0700c6;

    public static final int videoBannerLayout = 0x7d0700c7;

    public static final int video_decoder_gl_surface_view = 0x7d0700c8;

    public static final int video_title = 0x7d0700c9;

    public static final int viewAllReviews = 0x7d0700ca;

    public static final int viewAllTextView = 0x7d0700cb;

    public static final int whenToPayDescriptionTextView = 0x7d0700cc;

    public static final int whenToPayTitleTextView = 0x7d0700cd;

    public static final int when_playing = 0x7d0700ce;

    public static final int writeReviewButton = 0x7d0700cf;

    public static final int youtubePlayerView = 0x7d0700d0;

    public static final int youtube_button = 0x7d0700d1;

    public static final int youtube_player_seekbar = 0x7d0700d2;

    public static final int zoom = 0x7d0700d3;

    private id() {}
  }

  public static final class integer {
    public static final int exo_media_button_opacity_percentage_disabled = 0x7d080000;

    public static final int exo_media_button_opacity_percentage_enabled = 0x7d080001;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_full_image = 0x7d090000;

    public static final int activity_product_description = 0x7d090001;

    public static final int activity_product_details = 0x7d090002;

    public static final int activity_reviews = 0x7d090003;

    public static final int activity_store_credit = 0x7d090004;

    public static final int activity_video_player = 0x7d090005;

    public static final int activity_write_review = 0x7d090006;

    public static final int activity_youtube_player = 0x7d090007;

    public static final int ayp_default_player_ui = 0x7d090008;

    public static final int ayp_empty_layout = 0x7d090009;

    public static final int ayp_menu_item = 0x7d09000a;

    public static final int ayp_player_menu = 0x7d09000b;

    public static final int exo_list_divider = 0x7d09000c;

    public static final int exo_player_control_view = 0x7d09000d;

    public static final int exo_player_view = 0x7d09000e;

    public static final int exo_styled_embedded_transport_controls = 0x7d09000f;

    public static final int exo_styled_player_control_view = 0x7d090010;

    public static final int exo_styled_player_view = 0x7d090011;

    public static final int exo_styled_settings_list = 0x7d090012;

    public static final int exo_styled_settings_list_item = 0x7d090013;

    public static final int exo_styled_sub_settings_list_item = 0x7d090014;

    public static final int exo_track_selection_dialog = 0x7d090015;

    public static final int fragment_installment_payment_dialog = 0x7d090016;

    public static final int item_block_gallery = 0x7d090017;

    public static final int item_block_image_banner = 0x7d090018;

    public static final int item_block_installment_provider = 0x7d090019;

    public static final int item_block_link = 0x7d09001a;

    public static final int item_block_payment = 0x7d09001b;

    public static final int item_block_product_description = 0x7d09001c;

    public static final int item_block_product_info = 0x7d09001d;

    public static final int item_block_product_tags = 0x7d09001e;

    public static final int item_block_product_video = 0x7d09001f;

    public static final int item_block_recently_viewed = 0x7d090020;

    public static final int item_block_related_products = 0x7d090021;

    public static final int item_block_reviews = 0x7d090022;

    public static final int item_block_share = 0x7d090023;

    public static final int item_block_shoppable_instagram = 0x7d090024;

    public static final int item_block_subscription = 0x7d090025;

    public static final int item_block_unknown = 0x7d090026;

    public static final int item_block_variant_selection_dropdown = 0x7d090027;

    public static final int item_block_variant_selection_inline = 0x7d090028;

    public static final int item_block_video_banner = 0x7d090029;

    public static final int item_image_carousel = 0x7d09002a;

    public static final int item_inline_product_option = 0x7d09002b;

    public static final int item_inline_product_option_value = 0x7d09002c;

    public static final int item_product_option_value_selected = 0x7d09002d;

    public static final int item_product_tag = 0x7d09002e;

    public static final int item_review = 0x7d09002f;

    public static final int item_review_header = 0x7d090030;

    public static final int item_variant_color_selected = 0x7d090031;

    public static final int item_variant_selected = 0x7d090032;

    public static final int item_variant_spinner = 0x7d090033;

    public static final int item_view_all_user_review = 0x7d090034;

    public static final int legacy_activity_product_details = 0x7d090035;

    public static final int legacy_item_review = 0x7d090036;

    public static final int legacy_item_view_all_user_review = 0x7d090037;

    public static final int legacy_view_add_to_bag_section = 0x7d090038;

    public static final int video_player_controller = 0x7d090039;

    public static final int view_add_to_cart_section = 0x7d09003a;

    public static final int view_product_option_dropdown = 0x7d09003b;

    public static final int view_product_options_selector = 0x7d09003c;

    public static final int view_sister_products = 0x7d09003d;

    public static final int youtube_player_controller = 0x7d09003e;

    private layout() {}
  }

  public static final class menu {
    public static final int legacy_menu_product_details = 0x7d0a0000;

    private menu() {}
  }

  public static final class raw {
    public static final int ayp_youtube_player = 0x7d0b0000;

    private raw() {}
  }

  public static final class string {
    public static final int ayp_custom_action_left = 0x7d0c0000;

    public static final int ayp_custom_action_right = 0x7d0c0001;

    public static final int ayp_full_screen_button = 0x7d0c0002;

    public static final int ayp_live = 0x7d0c0003;

    public static final int ayp_null_time = 0x7d0c0004;

    public static final int ayp_open_video_in_youtube = 0x7d0c0005;

    public static final int ayp_play_button = 0x7d0c0006;

    public static final int exo_controls_cc_disabled_description = 0x7d0c0007;

    public static final int exo_controls_cc_enabled_description = 0x7d0c0008;

    public static final int exo_controls_custom_playback_speed = 0x7d0c0009;

    public static final int exo_controls_fastforward_by_amount_description = 0x7d0c000a;

    public static final int exo_controls_fastforward_description = 0x7d0c000b;

    public static final int exo_controls_fullscreen_enter_description = 0x7d0c000c;

    public static final int exo_controls_fullscreen_exit_description = 0x7d0c000d;

    public static final int exo_controls_hide = 0x7d0c000e;

    public static final int exo_controls_next_description = 0x7d0c000f;

    public static final int exo_controls_overflow_hide_description = 0x7d0c0010;

    public static final int exo_controls_overflow_show_description = 0x7d0c0011;

    public static final int exo_controls_pause_description = 0x7d0c0012;

    public static final int exo_controls_play_description = 0x7d0c0013;

    public static final int exo_controls_playback_speed = 0x7d0c0014;

    public static final int exo_controls_playback_speed_normal = 0x7d0c0015;

    public static final int exo_controls_previous_description = 0x7d0c0016;

    public static final int exo_controls_repeat_all_description = 0x7d0c0017;

    public static final int exo_controls_repeat_off_description = 0x7d0c0018;

    public static final int exo_controls_repeat_one_description = 0x7d0c0019;

    public static final int exo_controls_rewind_by_amount_description = 0x7d0c001a;

    public static final int exo_controls_rewind_description = 0x7d0c001b;

    public static final int exo_controls_seek_bar_description = 0x7d0c001c;

    public static final int exo_controls_settings_description = 0x7d0c001d;

    public static final int exo_controls_show = 0x7d0c001e;

    public static final int exo_controls_shuffle_off_description = 0x7d0c001f;

    public static final int exo_controls_shuffle_on_description = 0x7d0c0020;

    public static final int exo_controls_stop_description = 0x7d0c0021;

    public static final int exo_controls_time_placeholder = 0x7d0c0022;

    public static final int exo_controls_vr_description = 0x7d0c0023;

    public static final int exo_download_completed = 0x7d0c0024;

    public static final int exo_download_description = 0x7d0c0025;

    public static final int exo_download_downloading = 0x7d0c0026;

    public static final int exo_download_failed = 0x7d0c0027;

    public static final int exo_download_notification_channel_name = 0x7d0c0028;

    public static final int exo_download_removing = 0x7d0c0029;

    public static final int exo_item_list = 0x7d0c002a;

    public static final int exo_track_bitrate = 0x7d0c002b;

    public static final int exo_track_mono = 0x7d0c002c;

    public static final int exo_track_resolution = 0x7d0c002d;

    public static final int exo_track_role_alternate = 0x7d0c002e;

    public static final int exo_track_role_closed_captions = 0x7d0c002f;

    public static final int exo_track_role_commentary = 0x7d0c0030;

    public static final int exo_track_role_supplementary = 0x7d0c0031;

    public static final int exo_track_selection_auto = 0x7d0c0032;

    public static final int exo_track_selection_none = 0x7d0c0033;

    public static final int exo_track_selection_title_audio = 0x7d0c0034;

    public static final int exo_track_selection_title_text = 0x7d0c0035;

    public static final int exo_track_selection_title_video = 0x7d0c0036;

    public static final int exo_track_stereo = 0x7d0c0037;

    public static final int exo_track_surround = 0x7d0c0038;

    public static final int exo_track_surround_5_point_1 = 0x7d0c0039;

    public static final int exo_track_surround_7_point_1 = 0x7d0c003a;

    public static final int exo_track_unknown = 0x7d0c003b;

    private string() {}
  }

  public static final class style {
    public static final int ExoMediaButton = 0x7d0d0000;

    public static final int ExoMediaButton_FastForward = 0x7d0d0001;

    public static final int ExoMediaButton_Next = 0x7d0d0002;

    public static final int ExoMediaButton_Pause = 0x7d0d0003;

    public static final int ExoMediaButton_Play = 0x7d0d0004;

    public static final int ExoMediaButton_Previous = 0x7d0d0005;

    public static final int ExoMediaButton_Rewind = 0x7d0d0006;

    public static final int ExoMediaButton_VR = 0x7d0d0007;

    public static final int ExoStyledControls = 0x7d0d0008;

    public static final int ExoStyledControls_Button = 0x7d0d0009;

    public static final int ExoStyledControls_ButtonText = 0x7d0d0019;

    public static final int ExoStyledControls_Button_Bottom = 0x7d0d000a;

    public static final int ExoStyledControls_Button_Bottom_CC = 0x7d0d000b;

    public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7d0d000c;

    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7d0d000d;

    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7d0d000e;

    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7d0d000f;

    public static final int ExoStyledControls_Button_Bottom_Settings = 0x7d0d0010;

    public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7d0d0011;

    public static final int ExoStyledControls_Button_Bottom_VR = 0x7d0d0012;

    public static final int ExoStyledControls_Button_Center = 0x7d0d0013;

    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7d0d0014;

    public static final int ExoStyledControls_Button_Center_Next = 0x7d0d0015;

    public static final int ExoStyledControls_Button_Center_PlayPause = 0x7d0d0016;

    public static final int ExoStyledControls_Button_Center_Previous = 0x7d0d0017;

    public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7d0d0018;

    public static final int ExoStyledControls_TimeText = 0x7d0d001a;

    public static final int ExoStyledControls_TimeText_Duration = 0x7d0d001b;

    public static final int ExoStyledControls_TimeText_Interpunct = 0x7d0d001c;

    public static final int ExoStyledControls_TimeText_Position = 0x7d0d001d;

    public static final int StarRatingBar = 0x7d0d001e;

    public static final int StarRatingBarLarge = 0x7d0d001f;

    private style() {}
  }

  public static final class styleable {
    public static final int[] AspectRatioFrameLayout = {
      0x7d020016
    };

    public static final int AspectRatioFrameLayout_resize_mode = 0;

    public static final int[] DefaultTimeBar = {
      0x7d020000, 0x7d020001, 0x7d020005, 0x7d020006, 0x7d020012, 0x7d020013, 0x7d020018, 0x7d020019,
      0x7d02001a, 0x7d02001b, 0x7d02001c, 0x7d02002e, 0x7d02002f
    };

    public static final int DefaultTimeBar_ad_marker_color = 0;

    public static final int DefaultTimeBar_ad_marker_width = 1;

    public static final int DefaultTimeBar_bar_height = 2;

    public static final int DefaultTimeBar_buffered_color = 3;

    public static final int DefaultTimeBar_played_ad_marker_color = 4;

    public static final int DefaultTimeBar_played_color = 5;

    public static final int DefaultTimeBar_scrubber_color = 6;

    public static final int DefaultTimeBar_scrubber_disabled_size = 7;

    public static final int DefaultTimeBar_scrubber_dragged_size = 8;

    public static final int DefaultTimeBar_scrubber_drawable = 9;

    public static final int DefaultTimeBar_scrubber_enabled_size = 10;

    public static final int DefaultTimeBar_touch_target_height = 11;

    public static final int DefaultTimeBar_unplayed_color = 12;

    public static final int[] PlayerControlView = {
      0x7d020000, 0x7d020001, 0x7d020005, 0x7d020006, 0x7d020008, 0x7d02000c, 0x7d020012, 0x7d020013,
      0x7d020015, 0x7d020017, 0x7d020018, 0x7d020019, 0x7d02001a, 0x7d02001b, 0x7d02001c, 0x7d020023,
      0x7d020024, 0x7d020025, 0x7d020026, 0x7d020027, 0x7d020029, 0x7d02002d, 0x7d02002e, 0x7d02002f
    };

    public static final int PlayerControlView_ad_marker_color = 0;

    public static final int PlayerControlView_ad_marker_width = 1;

    public static final int PlayerControlView_bar_height = 2;

    public static final int PlayerControlView_buffered_color = 3;

    public static final int PlayerControlView_controller_layout_id = 4;

    public static final int PlayerControlView_fastforward_increment = 5;

    public static final int PlayerControlView_played_ad_marker_color = 6;

    public static final int PlayerControlView_played_color = 7;

    public static final int PlayerControlView_repeat_toggle_modes = 8;

    public static final int PlayerControlView_rewind_increment = 9;

    public static final int PlayerControlView_scrubber_color = 10;

    public static final int PlayerControlView_scrubber_disabled_size = 11;

    public static final int PlayerControlView_scrubber_dragged_size = 12;

    public static final int PlayerControlView_scrubber_drawable = 13;

    public static final int PlayerControlView_scrubber_enabled_size = 14;

    public static final int PlayerControlView_show_fastforward_button = 15;

    public static final int PlayerControlView_show_next_button = 16;

    public static final int PlayerControlView_show_previous_button = 17;

    public static final int PlayerControlView_show_rewind_button = 18;

    public static final int PlayerControlView_show_shuffle_button = 19;

    public static final int PlayerControlView_show_timeout = 20;

    public static final int PlayerControlView_time_bar_min_update_interval = 21;

    public static final int PlayerControlView_touch_target_height = 22;

    public static final int PlayerControlView_unplayed_color = 23;

    public static final int[] PlayerView = {
      0x7d020000, 0x7d020001, 0x7d020004, 0x7d020005, 0x7d020006, 0x7d020008, 0x7d020009, 0x7d02000c,
      0x7d02000f, 0x7d020010, 0x7d020011, 0x7d020012, 0x7d020013, 0x7d020014, 0x7d020015, 0x7d020016,
      0x7d020017, 0x7d020018, 0x7d020019, 0x7d02001a, 0x7d02001b, 0x7d02001c, 0x7d020022, 0x7d020027,
      0x7d020029, 0x7d02002b, 0x7d02002c, 0x7d02002d, 0x7d02002e, 0x7d02002f, 0x7d020031, 0x7d020032, 0x7d020033
    };

    public static final int PlayerView_ad_marker_color = 0;

    public static final int PlayerView_ad_marker_width = 1;

    public static final int PlayerView_auto_show = 2;

    public static final int PlayerView_bar_height = 3;

    public static final int PlayerView_buffered_color = 4;

    public static final int PlayerView_controller_layout_id = 5;

    public static final int PlayerView_default_artwork = 6;

    public static final int PlayerView_fastforward_increment = 7;

    public static final int PlayerView_hide_during_ads = 8;

    public static final int PlayerView_hide_on_touch = 9;

    public static final int PlayerView_keep_content_on_player_reset = 10;

    public static final int PlayerView_played_ad_marker_color = 11;

    public static final int PlayerView_played_color = 12;

    public static final int PlayerView_player_layout_id = 13;

    public static final int PlayerView_repeat_toggle_modes = 14;

    public static final int PlayerView_resize_mode = 15;

    public static final int PlayerView_rewind_increment = 16;

    public static final int PlayerView_scrubber_color = 17;

    public static final int PlayerView_scrubber_disabled_size = 18;

    public static final int PlayerView_scrubber_dragged_size = 19;

    public static final int PlayerView_scrubber_drawable = 20;

    public static final int PlayerView_scrubber_enabled_size = 21;

    public static final int PlayerView_show_buffering = 22;

    public static final int PlayerView_show_shuffle_button = 23;

    public static final int PlayerView_show_timeout = 24;

    public static final int PlayerView_shutter_background_color = 25;

    public static final int PlayerView_surface_type = 26;

    public static final int PlayerView_time_bar_min_update_interval = 27;

    public static final int PlayerView_touch_target_height = 28;

    public static final int PlayerView_unplayed_color = 29;

    public static final int PlayerView_use_artwork = 30;

    public static final int PlayerView_use_controller = 31;

    public static final int PlayerView_use_sensor_rotation = 32;

    public static final int[] StyledPlayerControlView = {
      0x7d020000, 0x7d020001, 0x7d020002, 0x7d020005, 0x7d020006, 0x7d020008, 0x7d02000c, 0x7d020012,
      0x7d020013, 0x7d020015, 0x7d020017, 0x7d020018, 0x7d020019, 0x7d02001a, 0x7d02001b, 0x7d02001c,
      0x7d020023, 0x7d020024, 0x7d020025, 0x7d020026, 0x7d020027, 0x7d020028, 0x7d020029, 0x7d02002a,
      0x7d02002d, 0x7d02002e, 0x7d02002f
    };

    public static final int StyledPlayerControlView_ad_marker_color = 0;

    public static final int StyledPlayerControlView_ad_marker_width = 1;

    public static final int StyledPlayerControlView_animation_enabled = 2;

    public static final int StyledPlayerControlView_bar_height = 3;

    public static final int StyledPlayerControlView_buffered_color = 4;

    public static final int StyledPlayerControlView_controller_layout_id = 5;

    public static final int StyledPlayerControlView_fastforward_increment = 6;

    public static final int StyledPlayerControlView_played_ad_marker_color = 7;

    public static final int StyledPlayerControlView_played_color = 8;

    public static final int StyledPlayerControlView_repeat_toggle_modes = 9;

    public static final int StyledPlayerControlView_rewind_increment = 10;

    public static final int StyledPlayerControlView_scrubber_color = 11;

    public static final int StyledPlayerControlView_scrubber_disabled_size = 12;

    public static final int StyledPlayerControlView_scrubber_dragged_size = 13;

    public static final int StyledPlayerControlView_scrubber_drawable = 14;

    public static final int StyledPlayerControlView_scrubber_enabled_size = 15;

    public static final int StyledPlayerControlView_show_fastforward_button = 16;

    public static final int StyledPlayerControlView_show_next_button = 17;

    public static final int StyledPlayerControlView_show_previous_button = 18;

    public static final int StyledPlayerControlView_show_rewind_button = 19;

    public static final int StyledPlayerControlView_show_shuffle_button = 20;

    public static final int StyledPlayerControlView_show_subtitle_button = 21;

    public static final int StyledPlayerControlView_show_timeout = 22;

    public static final int StyledPlayerControlView_show_vr_button = 23;

    public static final int StyledPlayerControlView_time_bar_min_update_interval = 24;

    public static final int StyledPlayerControlView_touch_target_height = 25;

    public static final int StyledPlayerControlView_unplayed_color = 26;

    public static final int[] StyledPlayerView = {
      0x7d020000, 0x7d020001, 0x7d020002, 0x7d020004, 0x7d020005, 0x7d020006, 0x7d020008, 0x7d020009,
      0x7d02000c, 0x7d02000f, 0x7d020010, 0x7d020011, 0x7d020012, 0x7d020013, 0x7d020014, 0x7d020015,
      0x7d020016, 0x7d020017, 0x7d020018, 0x7d020019, 0x7d02001a, 0x7d02001b, 0x7d02001c, 0x7d020022,
      0x7d020027, 0x7d020028, 0x7d020029, 0x7d02002a, 0x7d02002b, 0x7d02002c, 0x7d02002d, 0x7d02002e,
      0x7d02002f, 0x7d020031, 0x7d020032, 0x7d020033
    };

    public static final int StyledPlayerView_ad_marker_color = 0;

    public static final int StyledPlayerView_ad_marker_width = 1;

    public static final int StyledPlayerView_animation_enabled = 2;

    public static final int StyledPlayerView_auto_show = 3;

    public static final int StyledPlayerView_bar_height = 4;

    public static final int StyledPlayerView_buffered_color = 5;

    public static final int StyledPlayerView_controller_layout_id = 6;

    public static final int StyledPlayerView_default_artwork = 7;

    public static final int StyledPlayerView_fastforward_increment = 8;

    public static final int StyledPlayerView_hide_during_ads = 9;

    public static final int StyledPlayerView_hide_on_touch = 10;

    public static final int StyledPlayerView_keep_content_on_player_reset = 11;

    public static final int StyledPlayerView_played_ad_marker_color = 12;

    public static final int StyledPlayerView_played_color = 13;

    public static final int StyledPlayerView_player_layout_id = 14;

    public static final int StyledPlayerView_repeat_toggle_modes = 15;

    public static final int StyledPlayerView_resize_mode = 16;

    public static final int StyledPlayerView_rewind_increment = 17;

    public static final int StyledPlayerView_scrubber_color = 18;

    public static final int StyledPlayerView_scrubber_disabled_size = 19;

    public static final int StyledPlayerView_scrubber_dragged_size = 20;

    public static final int StyledPlayerView_scrubber_drawable = 21;

    public static final int StyledPlayerView_scrubber_enabled_size = 22;

    public static final int StyledPlayerView_show_buffering = 23;

    public static final int StyledPlayerView_show_shuffle_button = 24;

    public static final int StyledPlayerView_show_subtitle_button = 25;

    public static final int StyledPlayerView_show_timeout = 26;

    public static final int StyledPlayerView_show_vr_button = 27;

    public static final int StyledPlayerView_shutter_background_color = 28;

    public static final int StyledPlayerView_surface_type = 29;

    public static final int StyledPlayerView_time_bar_min_update_interval = 30;

    public static final int StyledPlayerView_touch_target_height = 31;

    public static final int StyledPlayerView_unplayed_color = 32;

    public static final int StyledPlayerView_use_artwork = 33;

    public static final int StyledPlayerView_use_controller = 34;

    public static final int StyledPlayerView_use_sensor_rotation = 35;

    public static final int[] TouchImageView = {
      0x7d020035
    };

    public static final int TouchImageView_zoom_enabled = 0;

    public static final int[] YouTubePlayerSeekBar = {
      0x7d020007, 0x7d02000d
    };

    public static final int YouTubePlayerSeekBar_color = 0;

    public static final int YouTubePlayerSeekBar_fontSize = 1;

    public static final int[] YouTubePlayerView = {
      0x7d020003, 0x7d02000a, 0x7d02000b, 0x7d02000e, 0x7d02001d, 0x7d02001e, 0x7d02001f, 0x7d020020,
      0x7d020021, 0x7d020030, 0x7d020034
    };

    public static final int YouTubePlayerView_autoPlay = 0;

    public static final int YouTubePlayerView_enableAutomaticInitialization = 1;

    public static final int YouTubePlayerView_enableLiveVideoUi = 2;

    public static final int YouTubePlayerView_handleNetworkEvents = 3;

    public static final int YouTubePlayerView_showFullScreenButton = 4;

    public static final int YouTubePlayerView_showSeekBar = 5;

    public static final int YouTubePlayerView_showVideoCurrentTime = 6;

    public static final int YouTubePlayerView_showVideoDuration = 7;

    public static final int YouTubePlayerView_showYouTubeButton = 8;

    public static final int YouTubePlayerView_useWebUi = 9;

    public static final int YouTubePlayerView_videoId = 10;

    private styleable() {}
  }
}
