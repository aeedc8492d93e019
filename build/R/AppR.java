package com.ralmetro.tiantian.video;

public final class R {
  private R() {}

  public static final class anim {
    public static final int scale_center_in = 2130772019;

    public static final int scale_center_out = 2130772020;

    public static final int slide_bottom_in = 2130772021;

    public static final int slide_bottom_out = 2130772022;

    public static final int slide_left_in = 2130772023;

    public static final int slide_left_out = 2130772024;

    public static final int slide_right_in = 2130772025;

    public static final int slide_right_out = 2130772026;

    private anim() {}
  }

  public static final class attr {
    public static final int csb_activeEnable = 2130903421;

    public static final int csb_cornerPosition = 2130903422;

    public static final int csb_cornerRadius = 2130903423;

    public static final int csb_drawablePosition = 2130903424;

    public static final int csb_endColor = 2130903425;

    public static final int csb_fillColor = 2130903426;

    public static final int csb_orientation = 2130903427;

    public static final int csb_pressedColor = 2130903428;

    public static final int csb_shapeMode = 2130903429;

    public static final int csb_startColor = 2130903430;

    public static final int csb_strokeColor = 2130903431;

    public static final int csb_strokeWidth = 2130903432;

    private attr() {}
  }

  public static final class color {
    public static final int actionMenuTextColor = 2131034139;

    public static final int background = 2131034153;

    public static final int black = 2131034158;

    public static final int colorAccent = 2131034171;

    public static final int colorOnSecondary = 2131034172;

    public static final int colorPrimary = 2131034173;

    public static final int colorPrimaryDark = 2131034174;

    public static final int color_0a0a0a = 2131034175;

    public static final int color_0d0d0f = 2131034176;

    public static final int color_15151c = 2131034177;

    public static final int color_16151a = 2131034178;

    public static final int color_16151b = 2131034179;

    public static final int color_181c31 = 2131034180;

    public static final int color_1b1b1d = 2131034181;

    public static final int color_1d1d1f = 2131034182;

    public static final int color_222224 = 2131034183;

    public static final int color_26213e = 2131034184;

    public static final int color_262626 = 2131034185;

    public static final int color_27262e = 2131034186;

    public static final int color_33 = 2131034187;

    public static final int color_33707070 = 2131034188;

    public static final int color_4874f7 = 2131034189;

    public static final int color_4e4e4f = 2131034190;

    public static final int color_5079fa = 2131034191;

    public static final int color_5b5050 = 2131034192;

    public static final int color_66 = 2131034193;

    public static final int color_6c6c95 = 2131034194;

    public static final int color_707070 = 2131034195;

    public static final int color_7c5ffa = 2131034196;

    public static final int color_7c7f77 = 2131034197;

    public static final int color_7f000 = 2131034198;

    public static final int color_8060ff = 2131034199;

    public static final int color_99 = 2131034200;

    public static final int color_9b9e93 = 2131034201;

    public static final int color_b4b4b4 = 2131034202;

    public static final int color_cd50e5 = 2131034203;

    public static final int color_cfcfcf = 2131034204;

    public static final int color_d5d5d5 = 2131034205;

    public static final int color_dba4f9 = 2131034206;

    public static final int color_dbcba6 = 2131034207;

    public static final int color_dc6262 = 2131034208;

    public static final int color_dddddd = 2131034209;

    public static final int color_eeeeee = 2131034210;

    public static final int color_f9feff = 2131034211;

    public static final int color_transparent = 2131034212;

    public static final int dkplayer_theme_color = 2131034255;

    public static final int easy_photos_bar_primary = 2131034256;

    public static final int easy_photos_bar_primary_dark = 2131034257;

    public static final int easy_photos_bar_primary_translation = 2131034258;

    public static final int easy_photos_bg_primary = 2131034260;

    public static final int easy_photos_fg_accent = 2131034261;

    public static final int easy_photos_fg_primary = 2131034262;

    public static final int easy_photos_fg_primary_dark = 2131034263;

    public static final int easy_photos_status_bar = 2131034264;

    public static final int white = 2131034839;

    public static final int windowBackground = 2131034841;

    private color() {}
  }

  public static final class dimen {
    public static final int dp_10 = 2131099794;

    public static final int dp_15 = 2131099795;

    public static final int dp_20 = 2131099796;

    public static final int dp_25 = 2131099797;

    public static final int dp_3 = 2131099798;

    public static final int dp_30 = 2131099799;

    public static final int dp_40 = 2131099801;

    public static final int dp_45 = 2131099802;

    public static final int dp_5 = 2131099803;

    public static final int dp_50 = 2131099804;

    public static final int dp_60 = 2131099805;

    public static final int dp_70 = 2131099806;

    public static final int dp_8 = 2131099807;

    public static final int sp_10 = 2131100396;

    public static final int sp_11 = 2131100397;

    public static final int sp_12 = 2131100398;

    public static final int sp_13 = 2131100399;

    public static final int sp_14 = 2131100400;

    public static final int sp_15 = 2131100401;

    public static final int sp_16 = 2131100402;

    public static final int sp_17 = 2131100403;

    public static final int sp_18 = 2131100404;

    public static final int sp_19 = 2131100405;

    public static final int sp_20 = 2131100406;

    public static final int sp_21 = 2131100407;

    public static final int sp_22 = 2131100408;

    public static final int sp_23 = 2131100409;

    public static final int sp_24 = 2131100410;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_101013_cor12 = 2131165310;

    public static final int bg_141d1f_cor10 = 2131165311;

    public static final int bg_141d1f_cor5 = 2131165312;

    public static final int bg_15151c_cor10 = 2131165313;

    public static final int bg_16151a_cor10 = 2131165314;

    public static final int bg_16_9_cor = 2131165315;

    public static final int bg_1_1_cor = 2131165316;

    public static final int bg_1b1b1d_cor10 = 2131165317;

    public static final int bg_1b1b1d_cor5 = 2131165318;

    public static final int bg_1d1d1f_cor25 = 2131165319;

    public static final int bg_1d1d1f_cor5 = 2131165320;

    public static final int bg_1d1d1f_line_cor25 = 2131165321;

    public static final int bg_20202a_cor12 = 2131165322;

    public static final int bg_242230_cor10 = 2131165323;

    public static final int bg_242430_cor5 = 2131165324;

    public static final int bg_26213e_cor = 2131165325;

    public static final int bg_262626_cor10 = 2131165326;

    public static final int bg_275573_cor = 2131165327;

    public static final int bg_28e1f7_cor10 = 2131165328;

    public static final int bg_2d2d3b_cor10 = 2131165329;

    public static final int bg_2f2f37_cor10 = 2131165330;

    public static final int bg_3_4_cor = 2131165331;

    public static final int bg_4874f7_cor10 = 2131165332;

    public static final int bg_4_3_cor = 2131165333;

    public static final int bg_5079fa_cor25 = 2131165334;

    public static final int bg_5079fa_cor5 = 2131165335;

    public static final int bg_5a5a70_cor10 = 2131165336;

    public static final int bg_5d35fd_cor = 2131165337;

    public static final int bg_5d35fd_cor12 = 2131165338;

    public static final int bg_5d35fd_line_cor5 = 2131165339;

    public static final int bg_646464_cor = 2131165340;

    public static final int bg_707070_cor10 = 2131165341;

    public static final int bg_7c5ffa_cor10 = 2131165342;

    public static final int bg_7f16151b_cor10 = 2131165343;

    public static final int bg_80000000_cor5 = 2131165344;

    public static final int bg_8060ff_line_cor25 = 2131165345;

    public static final int bg_8060ff_txt_cor = 2131165346;

    public static final int bg_9_16_cor = 2131165347;

    public static final int bg_a3f0f8_cor10 = 2131165348;

    public static final int bg_a3f0f8_cor25 = 2131165349;

    public static final int bg_auto_cor = 2131165350;

    public static final int bg_b_lr_7c5ffa_cor10 = 2131165351;

    public static final int bg_caption_select_false = 2131165352;

    public static final int bg_caption_select_true = 2131165353;

    public static final int bg_cc_cor25 = 2131165354;

    public static final int bg_cc_cor5 = 2131165355;

    public static final int bg_cd50e5_cor = 2131165356;

    public static final int bg_f4f4f4_cor6 = 2131165359;

    public static final int bg_f9feff_cor8 = 2131165360;

    public static final int bg_home_create_cor = 2131165361;

    public static final int bg_music_select_false = 2131165363;

    public static final int bg_music_select_true = 2131165364;

    public static final int bg_points_radio = 2131165365;

    public static final int bg_points_radio_txt = 2131165366;

    public static final int bg_points_select = 2131165367;

    public static final int bg_radio_cor = 2131165368;

    public static final int bg_radiobutton_cor = 2131165369;

    public static final int bg_radiobutton_txt = 2131165370;

    public static final int bg_radiogroup = 2131165371;

    public static final int bg_radiogroup_true = 2131165372;

    public static final int bg_radiogroup_txt = 2131165373;

    public static final int bg_recommend_cor25 = 2131165374;

    public static final int bg_sound_select_false = 2131165382;

    public static final int bg_sound_select_true = 2131165383;

    public static final int bg_t_lr_2f2f37_cor10 = 2131165384;

    public static final int bg_timer_cor5 = 2131165386;

    public static final int bg_tools_cor = 2131165387;

    public static final int bg_tools_item_cor10 = 2131165388;

    public static final int bg_tools_item_cor5 = 2131165389;

    public static final int bg_tran_cor25 = 2131165390;

    public static final int bg_tutorial_line_cor = 2131165391;

    public static final int bg_white_circle = 2131165392;

    public static final int bg_white_cor10 = 2131165393;

    public static final int bg_white_l_r_cor10 = 2131165394;

    public static final int bg_work_radio = 2131165395;

    public static final int bg_work_txt = 2131165396;

    public static final int download_progressbar = 2131165412;

    public static final int radiobutton_false = 2131165572;

    public static final int radiobutton_true = 2131165573;

    public static final int seekbar_progress = 2131165574;

    public static final int seekbar_thumb = 2131165575;

    public static final int selector_radiobutton_bg = 2131165576;

    public static final int selector_radiobutton_txt = 2131165577;

    public static final int shape_5079fa_cor25 = 2131165579;

    public static final int shape_5079fa_cor5 = 2131165580;

    public static final int shape_999999_cor25 = 2131165581;

    public static final int shape_dba4f9_cor5 = 2131165582;

    public static final int shape_duplication_video_cor = 2131165583;

    public static final int shape_eeeeee_cor25 = 2131165584;

    public static final int shape_ff0000_cor5 = 2131165585;

    public static final int shape_ffd09a_cor25 = 2131165586;

    public static final int shape_white_line_cor25 = 2131165587;

    private drawable() {}
  }

  public static final class id {
    public static final int LEFT_RIGHT = 2131230738;

    public static final int TOP_BOTTOM = 2131230751;

    public static final int account_title = 2131230791;

    public static final int action_search = 2131230815;

    public static final int add_img_ico = 2131230822;

    public static final int add_invite_layout = 2131230823;

    public static final int agree_layout = 2131230827;

    public static final int aliLayout = 2131230829;

    public static final int ali_with_title = 2131230830;

    public static final int amountLayout = 2131230835;

    public static final int amountTitleTv = 2131230836;

    public static final int amountTv = 2131230837;

    public static final int anchor_layout = 2131230838;

    public static final int app_logo = 2131230844;

    public static final int appbarLayout = 2131230845;

    public static final int autoPollRecyclerView = 2131230859;

    public static final int banner = 2131230862;

    public static final int beian_tv = 2131230869;

    public static final int bottom = 2131230873;

    public static final int bottom_layout = 2131230876;

    public static final int cancelBtn = 2131230886;

    public static final int centerLayout = 2131230893;

    public static final int center_layout = 2131230895;

    public static final int changeTitleBtn = 2131230900;

    public static final int changeVideoBtn = 2131230901;

    public static final int check = 2131230902;

    public static final int checkBtn = 2131230903;

    public static final int circle_indicator = 2131230908;

    public static final int closeBtn = 2131230914;

    public static final int container_fragment = 2131230926;

    public static final int content_layout = 2131230930;

    public static final int copyTextBtn = 2131230935;

    public static final int copywriting_layout = 2131230936;

    public static final int couponListView = 2131230939;

    public static final int coupon_layout = 2131230940;

    public static final int create_video_layout = 2131230942;

    public static final int deleteBtn = 2131230956;

    public static final int detail_layout = 2131230964;

    public static final int douyinBtn = 2131230974;

    public static final int durationProportion = 2131230984;

    public static final int ed_content = 2131230989;

    public static final int ed_mobile = 2131230990;

    public static final int ed_num = 2131230991;

    public static final int ed_phone = 2131230992;

    public static final int ed_title_text = 2131230993;

    public static final int edit_search = 2131230995;

    public static final int edit_text_view = 2131230996;

    public static final int emotion_layout = 2131230999;

    public static final int equity_layout = 2131231006;

    public static final int equity_title = 2131231007;

    public static final int et_account = 2131231011;

    public static final int et_invite = 2131231012;

    public static final int et_money = 2131231013;

    public static final int et_name = 2131231014;

    public static final int et_nickname = 2131231015;

    public static final int groupClarity = 2131231050;

    public static final int groupProportion = 2131231051;

    public static final int help_layout = 2131231060;

    public static final int iconUrl = 2131231070;

    public static final int image = 2131231075;

    public static final int image_layout = 2131231076;

    public static final int invite_layout = 2131231086;

    public static final int item_layout = 2131231089;

    public static final int ivAvatar = 2131231091;

    public static final int iv_ali_select = 2131231095;

    public static final int iv_avatar = 2131231096;

    public static final int iv_balance = 2131231098;

    public static final int iv_bind_ali = 2131231100;

    public static final int iv_check = 2131231103;

    public static final int iv_close = 2131231105;

    public static final int iv_collect = 2131231106;

    public static final int iv_coupon_bg = 2131231108;

    public static final int iv_coupon_bg2 = 2131231109;

    public static final int iv_coupon_left = 2131231110;

    public static final int iv_coupon_right = 2131231111;

    public static final int iv_default_image = 2131231113;

    public static final int iv_default_img = 2131231114;

    public static final int iv_delete = 2131231115;

    public static final int iv_download = 2131231116;

    public static final int iv_image = 2131231121;

    public static final int iv_img = 2131231122;

    public static final int iv_is_vip = 2131231123;

    public static final int iv_jiantou = 2131231124;

    public static final int iv_ks_avatar = 2131231125;

    public static final int iv_no_music = 2131231128;

    public static final int iv_play = 2131231133;

    public static final int iv_product_img = 2131231134;

    public static final int iv_qrcode = 2131231136;

    public static final int iv_qrcode_icon = 2131231137;

    public static final int iv_ratation = 2131231138;

    public static final int iv_search = 2131231142;

    public static final int iv_select = 2131231144;

    public static final int iv_setting = 2131231147;

    public static final int iv_sex = 2131231148;

    public static final int iv_share = 2131231149;

    public static final int iv_sound = 2131231150;

    public static final int iv_store_img = 2131231151;

    public static final int iv_tiktok_avatar = 2131231152;

    public static final int iv_today_invite = 2131231153;

    public static final int iv_total_invite = 2131231154;

    public static final int iv_vip_bg = 2131231155;

    public static final int iv_vip_icon = 2131231156;

    public static final int iv_wx_avatar = 2131231158;

    public static final int iv_wx_select = 2131231159;

    public static final int ks_auth_layout = 2131231163;

    public static final int left = 2131231167;

    public static final int leftRecyclerView = 2131231168;

    public static final int line = 2131231171;

    public static final int line_view = 2131231174;

    public static final int link = 2131231176;

    public static final int linkLayout = 2131231177;

    public static final int localLayout = 2131231192;

    public static final int localVideo = 2131231193;

    public static final int loginOutBtn = 2131231195;

    public static final int login_ks = 2131231196;

    public static final int login_sub_title = 2131231197;

    public static final int login_tiktok = 2131231198;

    public static final int login_tip = 2131231199;

    public static final int login_title = 2131231200;

    public static final int login_wx = 2131231201;

    public static final int lottieAnim = 2131231202;

    public static final int mBottomRecyclerView = 2131231206;

    public static final int mHistoryRecyclerView = 2131231207;

    public static final int mRecyclerView = 2131231208;

    public static final int mRecyclerview = 2131231209;

    public static final int mRefreshLayout = 2131231210;

    public static final int mTabListView = 2131231211;

    public static final int mTitleBar = 2131231212;

    public static final int mTitleBar2 = 2131231213;

    public static final int mViewPager = 2131231214;

    public static final int mantleLayout = 2131231230;

    public static final int materialListView = 2131231235;

    public static final int material_layout = 2131231247;

    public static final int mobile_num = 2131231278;

    public static final int modifyMd5 = 2131231279;

    public static final int musicListView = 2131231312;

    public static final int music_layout = 2131231313;

    public static final int name = 2131231314;

    public static final int navigationBar = 2131231317;

    public static final int nestedScrollview = 2131231326;

    public static final int newVideoBtn = 2131231330;

    public static final int nextBtn = 2131231331;

    public static final int numTv = 2131231342;

    public static final int okBtn = 2131231344;

    public static final int originalVideoBtn = 2131231352;

    public static final int oval = 2131231355;

    public static final int payListView = 2131231366;

    public static final int payRecyclerview = 2131231367;

    public static final int payTimeTitleTv = 2131231368;

    public static final int payTimeTv = 2131231369;

    public static final int payTypeTitleTv = 2131231370;

    public static final int photoView = 2131231373;

    public static final int playControlLayout = 2131231375;

    public static final int playerView = 2131231376;

    public static final int polishBtn = 2131231377;

    public static final int price_layout = 2131231381;

    public static final int product_layout = 2131231382;

    public static final int progressBar = 2131231384;

    public static final int qrcode_layout = 2131231392;

    public static final int radioButton1 = 2131231394;

    public static final int radioButton2 = 2131231395;

    public static final int radioButton3 = 2131231396;

    public static final int radioButton4 = 2131231397;

    public static final int radioButton5 = 2131231398;

    public static final int radioButton6 = 2131231399;

    public static final int radioButton7 = 2131231400;

    public static final int radioButton8 = 2131231401;

    public static final int radioButton9 = 2131231402;

    public static final int radioGroup = 2131231403;

    public static final int radioGroup2 = 2131231404;

    public static final int radiobutton1 = 2131231405;

    public static final int radiobutton2 = 2131231406;

    public static final int radiobutton3 = 2131231407;

    public static final int radiobutton4 = 2131231408;

    public static final int radiobutton5 = 2131231409;

    public static final int raedioGroup = 2131231410;

    public static final int rectangle = 2131231412;

    public static final int reference_layout = 2131231415;

    public static final int right = 2131231419;

    public static final int rightRecyclerView = 2131231420;

    public static final int ring = 2131231424;

    public static final int rotationView = 2131231430;

    public static final int saveBtn = 2131231440;

    public static final int scan_tv = 2131231445;

    public static final int seekBar = 2131231476;

    public static final int seekbar = 2131231477;

    public static final int select_layout = 2131231479;

    public static final int serachBtn = 2131231482;

    public static final int sound_layout = 2131231502;

    public static final int speed_progress = 2131231509;

    public static final int startCreateBtn = 2131231527;

    public static final int status_bar = 2131231533;

    public static final int submitBtn = 2131231540;

    public static final int switch_bar = 2131231543;

    public static final int switch_compat = 2131231544;

    public static final int tablayout = 2131231548;

    public static final int text_bottom = 2131231571;

    public static final int textureView = 2131231582;

    public static final int thumb = 2131231583;

    public static final int tiktok_auth_layout = 2131231584;

    public static final int timeLayout = 2131231586;

    public static final int time_layout = 2131231588;

    public static final int title_layout = 2131231591;

    public static final int todayNum = 2131231593;

    public static final int tone_progress = 2131231595;

    public static final int top = 2131231596;

    public static final int topLayout = 2131231597;

    public static final int top_layout = 2131231601;

    public static final int totalNum = 2131231602;

    public static final int tvAdjustColorOn = 2131231612;

    public static final int tvAdjustSharpnessOn = 2131231613;

    public static final int tvAgree = 2131231614;

    public static final int tvAnchorName = 2131231615;

    public static final int tvCropTrailerOn = 2131231617;

    public static final int tvDaysPrice = 2131231618;

    public static final int tvEndTime = 2131231619;

    public static final int tvExtractFrameOn = 2131231621;

    public static final int tvLinkContent = 2131231623;

    public static final int tvLinkTitle = 2131231624;

    public static final int tvLocalContent = 2131231627;

    public static final int tvLocalTitle = 2131231628;

    public static final int tvMessage = 2131231629;

    public static final int tvModifyMd5 = 2131231630;

    public static final int tvMyCollect = 2131231631;

    public static final int tvNeedMask = 2131231632;

    public static final int tvNeedMirror = 2131231633;

    public static final int tvNeedRescale = 2131231634;

    public static final int tvNeedShift = 2131231635;

    public static final int tvNeedTrim = 2131231636;

    public static final int tvNickname = 2131231637;

    public static final int tvOk = 2131231639;

    public static final int tvOrderStatus = 2131231640;

    public static final int tvPayStatusTitle = 2131231641;

    public static final int tvPaymentName = 2131231642;

    public static final int tvPhone = 2131231643;

    public static final int tvPoints = 2131231644;

    public static final int tvPointsDetail = 2131231645;

    public static final int tvPurchase = 2131231646;

    public static final int tvRandomBorder = 2131231647;

    public static final int tvRemark = 2131231648;

    public static final int tvReset = 2131231649;

    public static final int tvResetVideoCut = 2131231650;

    public static final int tvSettledMoney = 2131231651;

    public static final int tvSettledMoneyTitle = 2131231652;

    public static final int tvSpeedupOn = 2131231653;

    public static final int tvStartTime = 2131231654;

    public static final int tvTime = 2131231655;

    public static final int tvTitle = 2131231656;

    public static final int tvTitleText = 2131231657;

    public static final int tvVideoCut = 2131231658;

    public static final int tvVipEndTime = 2131231659;

    public static final int tvWaitMoney = 2131231660;

    public static final int tvWaitMoneyTitle = 2131231661;

    public static final int tv_0 = 2131231662;

    public static final int tv_1 = 2131231663;

    public static final int tv_2 = 2131231664;

    public static final int tv_3 = 2131231665;

    public static final int tv_4 = 2131231666;

    public static final int tv_5 = 2131231667;

    public static final int tv_about = 2131231668;

    public static final int tv_about_title = 2131231669;

    public static final int tv_add_showcase = 2131231670;

    public static final int tv_add_time = 2131231671;

    public static final int tv_addr = 2131231672;

    public static final int tv_addr_title = 2131231673;

    public static final int tv_again_create = 2131231674;

    public static final int tv_age = 2131231675;

    public static final int tv_age_title = 2131231676;

    public static final int tv_agree = 2131231677;

    public static final int tv_agreement = 2131231678;

    public static final int tv_ai = 2131231679;

    public static final int tv_ali_nick_name = 2131231683;

    public static final int tv_all = 2131231684;

    public static final int tv_anchor = 2131231685;

    public static final int tv_anchor_name = 2131231686;

    public static final int tv_and = 2131231687;

    public static final int tv_app_title = 2131231688;

    public static final int tv_app_version = 2131231689;

    public static final int tv_auth_ali = 2131231690;

    public static final int tv_auth_time = 2131231691;

    public static final int tv_auth_wx = 2131231692;

    public static final int tv_balance = 2131231694;

    public static final int tv_balance_title = 2131231695;

    public static final int tv_bind_account_title = 2131231696;

    public static final int tv_bind_name_title = 2131231697;

    public static final int tv_bind_tip = 2131231698;

    public static final int tv_bind_title = 2131231699;

    public static final int tv_buy_record = 2131231700;

    public static final int tv_buy_time = 2131231701;

    public static final int tv_cache_size = 2131231702;

    public static final int tv_channel = 2131231703;

    public static final int tv_check_update = 2131231704;

    public static final int tv_clarity = 2131231705;

    public static final int tv_clear_cache = 2131231707;

    public static final int tv_clear_text = 2131231708;

    public static final int tv_close_dialog = 2131231709;

    public static final int tv_code_title = 2131231710;

    public static final int tv_commission = 2131231711;

    public static final int tv_commission_title = 2131231712;

    public static final int tv_company = 2131231713;

    public static final int tv_compose_title = 2131231714;

    public static final int tv_consume_points = 2131231716;

    public static final int tv_content = 2131231717;

    public static final int tv_content_num = 2131231718;

    public static final int tv_content_title = 2131231719;

    public static final int tv_cooperate = 2131231720;

    public static final int tv_copy = 2131231721;

    public static final int tv_copy_url = 2131231722;

    public static final int tv_copywriting_title = 2131231723;

    public static final int tv_countdown = 2131231724;

    public static final int tv_coupon = 2131231725;

    public static final int tv_coupon_content = 2131231726;

    public static final int tv_coupon_price = 2131231727;

    public static final int tv_coupon_time = 2131231728;

    public static final int tv_coupon_tip = 2131231729;

    public static final int tv_coupon_title = 2131231730;

    public static final int tv_create_failure = 2131231731;

    public static final int tv_create_time = 2131231732;

    public static final int tv_creating = 2131231733;

    public static final int tv_day = 2131231734;

    public static final int tv_day_tip = 2131231735;

    public static final int tv_default = 2131231736;

    public static final int tv_delete = 2131231737;

    public static final int tv_desc = 2131231738;

    public static final int tv_disagree = 2131231740;

    public static final int tv_divide = 2131231741;

    public static final int tv_duplication_record = 2131231743;

    public static final int tv_duration = 2131231744;

    public static final int tv_duration2 = 2131231745;

    public static final int tv_emotion = 2131231747;

    public static final int tv_emotion_name = 2131231748;

    public static final int tv_empower = 2131231749;

    public static final int tv_endTime = 2131231750;

    public static final int tv_end_time = 2131231751;

    public static final int tv_equity1 = 2131231752;

    public static final int tv_equity2 = 2131231753;

    public static final int tv_equity3 = 2131231754;

    public static final int tv_equity4 = 2131231755;

    public static final int tv_evaluate = 2131231756;

    public static final int tv_evaluate_title = 2131231757;

    public static final int tv_fans = 2131231758;

    public static final int tv_fans_title = 2131231759;

    public static final int tv_feed_type = 2131231760;

    public static final int tv_feedback = 2131231761;

    public static final int tv_feedback_content = 2131231762;

    public static final int tv_ffxy = 2131231763;

    public static final int tv_follow = 2131231764;

    public static final int tv_follow_title = 2131231765;

    public static final int tv_help = 2131231766;

    public static final int tv_history_title = 2131231767;

    public static final int tv_home = 2131231768;

    public static final int tv_home_title = 2131231769;

    public static final int tv_hour = 2131231770;

    public static final int tv_hyffxy = 2131231771;

    public static final int tv_image = 2131231772;

    public static final int tv_image_tip = 2131231773;

    public static final int tv_img_bl = 2131231774;

    public static final int tv_img_size = 2131231775;

    public static final int tv_import_text = 2131231776;

    public static final int tv_invitation_code = 2131231777;

    public static final int tv_invite = 2131231778;

    public static final int tv_invite_code = 2131231779;

    public static final int tv_invite_num = 2131231780;

    public static final int tv_invite_title = 2131231781;

    public static final int tv_jf_title = 2131231782;

    public static final int tv_key = 2131231783;

    public static final int tv_ks_auth_status = 2131231784;

    public static final int tv_ks_auth_time = 2131231785;

    public static final int tv_ks_auth_title = 2131231786;

    public static final int tv_ks_nick_name = 2131231787;

    public static final int tv_label = 2131231788;

    public static final int tv_like = 2131231789;

    public static final int tv_like_title = 2131231790;

    public static final int tv_loading = 2131231791;

    public static final int tv_log_off = 2131231792;

    public static final int tv_logistics_division = 2131231793;

    public static final int tv_make = 2131231794;

    public static final int tv_make_title = 2131231795;

    public static final int tv_material_detail = 2131231796;

    public static final int tv_material_tip = 2131231797;

    public static final int tv_material_title = 2131231798;

    public static final int tv_max_txt = 2131231799;

    public static final int tv_merchant_division = 2131231800;

    public static final int tv_minute = 2131231802;

    public static final int tv_model_select = 2131231803;

    public static final int tv_money = 2131231804;

    public static final int tv_month_price = 2131231805;

    public static final int tv_month_profit = 2131231806;

    public static final int tv_music_duration = 2131231807;

    public static final int tv_music_name = 2131231808;

    public static final int tv_music_title = 2131231809;

    public static final int tv_my_points_title = 2131231810;

    public static final int tv_name = 2131231811;

    public static final int tv_nick_name = 2131231812;

    public static final int tv_nickname = 2131231813;

    public static final int tv_nickname_title = 2131231814;

    public static final int tv_no_caption = 2131231815;

    public static final int tv_notice = 2131231816;

    public static final int tv_num = 2131231817;

    public static final int tv_num_tip = 2131231818;

    public static final int tv_ok = 2131231820;

    public static final int tv_onkey = 2131231821;

    public static final int tv_package_content = 2131231823;

    public static final int tv_package_title = 2131231824;

    public static final int tv_paste_text = 2131231825;

    public static final int tv_pay_title = 2131231826;

    public static final int tv_people = 2131231827;

    public static final int tv_people_title = 2131231828;

    public static final int tv_phone = 2131231830;

    public static final int tv_phone_tip = 2131231831;

    public static final int tv_phone_title = 2131231832;

    public static final int tv_points = 2131231833;

    public static final int tv_points_title = 2131231834;

    public static final int tv_policy = 2131231835;

    public static final int tv_price = 2131231837;

    public static final int tv_price_title = 2131231838;

    public static final int tv_price_today = 2131231839;

    public static final int tv_privacy = 2131231840;

    public static final int tv_process_ing = 2131231841;

    public static final int tv_process_ok = 2131231842;

    public static final int tv_product = 2131231843;

    public static final int tv_product_detail = 2131231844;

    public static final int tv_product_detail_title = 2131231845;

    public static final int tv_product_division = 2131231846;

    public static final int tv_product_name = 2131231847;

    public static final int tv_profit_detail = 2131231848;

    public static final int tv_prompt = 2131231849;

    public static final int tv_proportion = 2131231850;

    public static final int tv_protocol = 2131231851;

    public static final int tv_qrcode = 2131231853;

    public static final int tv_qrcode_title = 2131231854;

    public static final int tv_question = 2131231855;

    public static final int tv_recommend_title = 2131231856;

    public static final int tv_relate = 2131231857;

    public static final int tv_release = 2131231858;

    public static final int tv_remark = 2131231859;

    public static final int tv_replace_title = 2131231860;

    public static final int tv_report = 2131231861;

    public static final int tv_report_content = 2131231862;

    public static final int tv_report_img = 2131231863;

    public static final int tv_report_phone = 2131231864;

    public static final int tv_report_type = 2131231865;

    public static final int tv_sales = 2131231866;

    public static final int tv_save = 2131231868;

    public static final int tv_scale = 2131231869;

    public static final int tv_scale_title = 2131231870;

    public static final int tv_search = 2131231871;

    public static final int tv_second = 2131231872;

    public static final int tv_select = 2131231873;

    public static final int tv_select_model = 2131231874;

    public static final int tv_select_num = 2131231875;

    public static final int tv_select_num_title = 2131231876;

    public static final int tv_select_tip = 2131231877;

    public static final int tv_sensitive = 2131231879;

    public static final int tv_sex = 2131231880;

    public static final int tv_sex_title = 2131231881;

    public static final int tv_share = 2131231882;

    public static final int tv_share_ks = 2131231883;

    public static final int tv_share_question = 2131231884;

    public static final int tv_share_tiktok = 2131231885;

    public static final int tv_size_num = 2131231887;

    public static final int tv_sound_name = 2131231888;

    public static final int tv_sound_set = 2131231889;

    public static final int tv_speed = 2131231890;

    public static final int tv_speed_title = 2131231891;

    public static final int tv_speed_value = 2131231892;

    public static final int tv_startCompose = 2131231893;

    public static final int tv_startTime = 2131231894;

    public static final int tv_start_time = 2131231895;

    public static final int tv_store_name = 2131231896;

    public static final int tv_sub_content = 2131231897;

    public static final int tv_success_title = 2131231898;

    public static final int tv_superior = 2131231899;

    public static final int tv_superior2 = 2131231900;

    public static final int tv_svae_local = 2131231901;

    public static final int tv_syxz = 2131231902;

    public static final int tv_term = 2131231904;

    public static final int tv_text = 2131231905;

    public static final int tv_tiktok_auth_status = 2131231907;

    public static final int tv_tiktok_auth_title = 2131231908;

    public static final int tv_tiktok_nick_name = 2131231909;

    public static final int tv_time = 2131231910;

    public static final int tv_time_count = 2131231911;

    public static final int tv_tip = 2131231912;

    public static final int tv_title = 2131231913;

    public static final int tv_title_num = 2131231914;

    public static final int tv_today_invite = 2131231915;

    public static final int tv_today_price = 2131231916;

    public static final int tv_today_profit = 2131231917;

    public static final int tv_tone = 2131231918;

    public static final int tv_tone_title = 2131231919;

    public static final int tv_tone_value = 2131231920;

    public static final int tv_totalMoney = 2131231921;

    public static final int tv_total_invite = 2131231922;

    public static final int tv_total_invite_num = 2131231923;

    public static final int tv_total_money_title = 2131231924;

    public static final int tv_total_price = 2131231925;

    public static final int tv_total_profit_title = 2131231926;

    public static final int tv_tran_message = 2131231927;

    public static final int tv_tran_title = 2131231928;

    public static final int tv_transaction_detail = 2131231929;

    public static final int tv_unit = 2131231931;

    public static final int tv_unit2 = 2131231932;

    public static final int tv_unsubscribe_content = 2131231933;

    public static final int tv_unsubscribe_tip = 2131231934;

    public static final int tv_update_moblie_count = 2131231935;

    public static final int tv_update_personal_data = 2131231936;

    public static final int tv_value = 2131231937;

    public static final int tv_video_duration = 2131231938;

    public static final int tv_video_status = 2131231939;

    public static final int tv_video_time = 2131231940;

    public static final int tv_vip = 2131231941;

    public static final int tv_voice_record = 2131231942;

    public static final int tv_volume_title = 2131231943;

    public static final int tv_volume_value = 2131231944;

    public static final int tv_wallet = 2131231945;

    public static final int tv_water = 2131231946;

    public static final int tv_with_money = 2131231947;

    public static final int tv_with_set = 2131231948;

    public static final int tv_with_type_title = 2131231949;

    public static final int tv_withdrawal = 2131231950;

    public static final int tv_withdrawal_title = 2131231951;

    public static final int tv_wx_nick_name = 2131231952;

    public static final int tv_yesterday_price = 2131231953;

    public static final int tv_yesterday_profit = 2131231954;

    public static final int verifyCodeView = 2131231976;

    public static final int video_layout = 2131231980;

    public static final int viewLine2 = 2131231981;

    public static final int viewLine6 = 2131231982;

    public static final int viewLine8 = 2131231983;

    public static final int viewLine9 = 2131231984;

    public static final int viewPager = 2131231985;

    public static final int view_line = 2131231986;

    public static final int view_line0 = 2131231987;

    public static final int view_line1 = 2131231988;

    public static final int view_line2 = 2131231989;

    public static final int view_line3 = 2131231990;

    public static final int view_line4 = 2131231991;

    public static final int view_line5 = 2131231992;

    public static final int view_line6 = 2131231993;

    public static final int view_line7 = 2131231994;

    public static final int view_line8 = 2131231995;

    public static final int view_line9 = 2131231996;

    public static final int vipBtn = 2131232003;

    public static final int vip_ico = 2131232004;

    public static final int vip_layout = 2131232005;

    public static final int vip_tag = 2131232006;

    public static final int vip_title = 2131232007;

    public static final int voice_layout = 2131232010;

    public static final int volume_progress = 2131232011;

    public static final int vp_pager = 2131232013;

    public static final int waterFalse = 2131232014;

    public static final int waterGroup = 2131232015;

    public static final int waterTrue = 2131232016;

    public static final int with_ico = 2131232023;

    public static final int workBtn = 2131232026;

    public static final int wxLayout = 2131232031;

    public static final int wx_with_ico = 2131232032;

    public static final int wx_with_title = 2131232033;

    private id() {}
  }

  public static final class layout {
    public static final int activity_launcher = 2131427358;

    public static final int dialog_ai_download = 2131427385;

    public static final int dialog_compose = 2131427386;

    public static final int dialog_compose_title = 2131427387;

    public static final int dialog_compose_video = 2131427388;

    public static final int dialog_coupon = 2131427389;

    public static final int dialog_download = 2131427390;

    public static final int dialog_emotion = 2131427391;

    public static final int dialog_generate_video = 2131427392;

    public static final int dialog_polish = 2131427394;

    public static final int dialog_privacy_policy = 2131427395;

    public static final int dialog_privacy_tip = 2131427396;

    public static final int dialog_replace_str = 2131427397;

    public static final int dialog_select_time = 2131427398;

    public static final int dialog_share_video = 2131427399;

    public static final int dialog_sound = 2131427400;

    public static final int dialog_tip = 2131427401;

    public static final int dialog_vip = 2131427402;

    public static final int dialog_vip_success = 2131427403;

    public static final int fragment_about = 2131427404;

    public static final int fragment_add_invite = 2131427405;

    public static final int fragment_ai_create = 2131427406;

    public static final int fragment_ai_image = 2131427407;

    public static final int fragment_ali_auth = 2131427408;

    public static final int fragment_anchor = 2131427409;

    public static final int fragment_bind_phone = 2131427410;

    public static final int fragment_create = 2131427411;

    public static final int fragment_create_video = 2131427412;

    public static final int fragment_customer_service = 2131427413;

    public static final int fragment_download_material = 2131427414;

    public static final int fragment_dub_record = 2131427415;

    public static final int fragment_duplication = 2131427416;

    public static final int fragment_empower = 2131427417;

    public static final int fragment_feedback = 2131427418;

    public static final int fragment_help = 2131427419;

    public static final int fragment_home = 2131427420;

    public static final int fragment_homepage = 2131427421;

    public static final int fragment_homepage_item = 2131427422;

    public static final int fragment_image_browser = 2131427423;

    public static final int fragment_imports_text = 2131427424;

    public static final int fragment_input_code = 2131427425;

    public static final int fragment_invite = 2131427426;

    public static final int fragment_invite_list = 2131427427;

    public static final int fragment_login = 2131427428;

    public static final int fragment_main = 2131427429;

    public static final int fragment_mine = 2131427430;

    public static final int fragment_multipreview = 2131427431;

    public static final int fragment_payment = 2131427432;

    public static final int fragment_personal = 2131427433;

    public static final int fragment_play_video = 2131427434;

    public static final int fragment_points_detail = 2131427435;

    public static final int fragment_preview = 2131427436;

    public static final int fragment_privacy_set = 2131427438;

    public static final int fragment_product = 2131427439;

    public static final int fragment_product_detail = 2131427440;

    public static final int fragment_profit = 2131427441;

    public static final int fragment_purchase = 2131427442;

    public static final int fragment_qrcode = 2131427443;

    public static final int fragment_question = 2131427444;

    public static final int fragment_record_detail = 2131427445;

    public static final int fragment_related = 2131427446;

    public static final int fragment_report = 2131427447;

    public static final int fragment_search = 2131427448;

    public static final int fragment_search_result_new = 2131427449;

    public static final int fragment_select_material = 2131427450;

    public static final int fragment_sensitive = 2131427451;

    public static final int fragment_settings = 2131427452;

    public static final int fragment_toturial_item = 2131427454;

    public static final int fragment_transaction = 2131427455;

    public static final int fragment_unsubscribe = 2131427456;

    public static final int fragment_update_nickname = 2131427457;

    public static final int fragment_upload = 2131427458;

    public static final int fragment_video_cut = 2131427459;

    public static final int fragment_video_play = 2131427460;

    public static final int fragment_vip = 2131427461;

    public static final int fragment_vip_record = 2131427462;

    public static final int fragment_voice = 2131427463;

    public static final int fragment_wallet = 2131427464;

    public static final int fragment_withdrawal = 2131427465;

    public static final int fragment_work = 2131427466;

    public static final int fragment_work_image = 2131427467;

    public static final int fragment_work_video = 2131427468;

    public static final int item_auto_poll = 2131427470;

    public static final int lisitem_anchor_type = 2131427484;

    public static final int listitem_add_image = 2131427485;

    public static final int listitem_anchor = 2131427486;

    public static final int listitem_captions = 2131427487;

    public static final int listitem_compose_voice = 2131427488;

    public static final int listitem_contact = 2131427489;

    public static final int listitem_coupon = 2131427490;

    public static final int listitem_duplication = 2131427491;

    public static final int listitem_emotion = 2131427492;

    public static final int listitem_feedback = 2131427493;

    public static final int listitem_help = 2131427494;

    public static final int listitem_help_item = 2131427495;

    public static final int listitem_history_search = 2131427496;

    public static final int listitem_homepage = 2131427497;

    public static final int listitem_invite = 2131427498;

    public static final int listitem_lenstype = 2131427499;

    public static final int listitem_material = 2131427500;

    public static final int listitem_meal = 2131427501;

    public static final int listitem_model = 2131427502;

    public static final int listitem_music = 2131427503;

    public static final int listitem_payment = 2131427504;

    public static final int listitem_points = 2131427505;

    public static final int listitem_product_img = 2131427506;

    public static final int listitem_question = 2131427507;

    public static final int listitem_recommend = 2131427508;

    public static final int listitem_record = 2131427509;

    public static final int listitem_select_material = 2131427510;

    public static final int listitem_selected_material = 2131427511;

    public static final int listitem_sound = 2131427512;

    public static final int listitem_tools = 2131427513;

    public static final int listitem_transaction = 2131427514;

    public static final int listitem_tutorial = 2131427515;

    public static final int listitem_vip = 2131427516;

    public static final int listitem_vip_coupon = 2131427517;

    public static final int listitem_work = 2131427518;

    public static final int listitem_work_image = 2131427519;

    public static final int popup_window_layout = 2131427611;

    public static final int view_verify_code = 2131427621;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_search = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static final int add_img_ico = 2131623936;

    public static final int app_logo = 2131623937;

    public static final int auth_ali = 2131623938;

    public static final int auth_tiktok = 2131623939;

    public static final int auth_wx = 2131623940;

    public static final int bind_ali_account_ico = 2131623941;

    public static final int bind_ali_ico = 2131623942;

    public static final int bind_ali_name_ico = 2131623943;

    public static final int camera_ico = 2131623944;

    public static final int circle_task = 2131623945;

    public static final int circle_task_select = 2131623946;

    public static final int copy_ico = 2131623947;

    public static final int default_avatar_ico = 2131623948;

    public static final int default_bg = 2131623949;

    public static final int delete_ico = 2131623950;

    public static final int delete_img_ico = 2131623951;

    public static final int dot_ico = 2131623952;

    public static final int emotion_check_false = 2131623953;

    public static final int emotion_check_true = 2131623954;

    public static final int equity1_ico = 2131623955;

    public static final int equity2_ico = 2131623956;

    public static final int equity3_ico = 2131623957;

    public static final int equity4_ico = 2131623958;

    public static final int font_ico1 = 2131623959;

    public static final int font_ico2 = 2131623960;

    public static final int font_ico3 = 2131623961;

    public static final int font_ico4 = 2131623962;

    public static final int font_ico5 = 2131623963;

    public static final int font_ico6 = 2131623964;

    public static final int home = 2131623965;

    public static final int home_select = 2131623966;

    public static final int ic_16_9_normal = 2131623967;

    public static final int ic_16_9_selected = 2131623968;

    public static final int ic_1_1_normal = 2131623969;

    public static final int ic_1_1_selected = 2131623970;

    public static final int ic_3_4_normal = 2131623971;

    public static final int ic_3_4_selected = 2131623972;

    public static final int ic_4_3_normal = 2131623973;

    public static final int ic_4_3_selected = 2131623974;

    public static final int ic_9_16_normal = 2131623975;

    public static final int ic_9_16_selected = 2131623976;

    public static final int ic_add_showcase = 2131623977;

    public static final int ic_add_video = 2131623978;

    public static final int ic_again_create = 2131623979;

    public static final int ic_ai = 2131623980;

    public static final int ic_ai_image = 2131623981;

    public static final int ic_alipay2 = 2131623982;

    public static final int ic_anchor_pause = 2131623983;

    public static final int ic_anchor_play = 2131623984;

    public static final int ic_arrow_right = 2131623985;

    public static final int ic_arrows_white = 2131623986;

    public static final int ic_auto_normal = 2131623987;

    public static final int ic_auto_selected = 2131623988;

    public static final int ic_change_material = 2131623989;

    public static final int ic_clear_text = 2131623990;

    public static final int ic_close = 2131623991;

    public static final int ic_collect_false = 2131623992;

    public static final int ic_collect_true = 2131623993;

    public static final int ic_commission = 2131623994;

    public static final int ic_copy = 2131623996;

    public static final int ic_copy2 = 2131623997;

    public static final int ic_copy_text = 2131623998;

    public static final int ic_copy_url = 2131623999;

    public static final int ic_coupon_bg = 2131624000;

    public static final int ic_coupon_bg2 = 2131624001;

    public static final int ic_coupon_button = 2131624002;

    public static final int ic_coupon_left = 2131624003;

    public static final int ic_coupon_right = 2131624004;

    public static final int ic_create_failure = 2131624005;

    public static final int ic_create_video = 2131624006;

    public static final int ic_default_img_1_1 = 2131624007;

    public static final int ic_default_img_9_16 = 2131624008;

    public static final int ic_default_music = 2131624009;

    public static final int ic_delete = 2131624010;

    public static final int ic_delete2 = 2131624011;

    public static final int ic_delete_material = 2131624013;

    public static final int ic_dialog_coupon_left = 2131624014;

    public static final int ic_dialog_coupon_right = 2131624015;

    public static final int ic_download = 2131624016;

    public static final int ic_download_material = 2131624017;

    public static final int ic_estimate = 2131624019;

    public static final int ic_female = 2131624020;

    public static final int ic_gth = 2131624021;

    public static final int ic_help = 2131624022;

    public static final int ic_home_false = 2131624023;

    public static final int ic_home_true = 2131624024;

    public static final int ic_homepage_left = 2131624025;

    public static final int ic_homepage_right = 2131624026;

    public static final int ic_homepage_search = 2131624027;

    public static final int ic_import_text = 2131624028;

    public static final int ic_jf = 2131624029;

    public static final int ic_link = 2131624030;

    public static final int ic_local_video = 2131624031;

    public static final int ic_male = 2131624032;

    public static final int ic_material_false = 2131624033;

    public static final int ic_material_true = 2131624034;

    public static final int ic_mine_false = 2131624035;

    public static final int ic_mine_true = 2131624036;

    public static final int ic_no_caption = 2131624038;

    public static final int ic_notice = 2131624039;

    public static final int ic_num_false = 2131624040;

    public static final int ic_num_true = 2131624041;

    public static final int ic_paste_text = 2131624042;

    public static final int ic_pause = 2131624043;

    public static final int ic_pause_new = 2131624044;

    public static final int ic_play = 2131624045;

    public static final int ic_play_select_material = 2131624046;

    public static final int ic_playing = 2131624047;

    public static final int ic_query_sensitive = 2131624048;

    public static final int ic_record_pause = 2131624049;

    public static final int ic_record_play = 2131624050;

    public static final int ic_save = 2131624052;

    public static final int ic_shadow_bg = 2131624053;

    public static final int ic_shadow_top = 2131624054;

    public static final int ic_share_question = 2131624055;

    public static final int ic_store = 2131624056;

    public static final int ic_tools = 2131624057;

    public static final int ic_tools_item1 = 2131624058;

    public static final int ic_tools_true = 2131624059;

    public static final int ic_upload = 2131624060;

    public static final int ic_upload2 = 2131624061;

    public static final int ic_video_dialog_bg = 2131624062;

    public static final int ic_video_play = 2131624063;

    public static final int ic_vip_bg = 2131624064;

    public static final int ic_vip_close = 2131624065;

    public static final int ic_vip_ratition = 2131624066;

    public static final int ic_voice = 2131624067;

    public static final int ic_voice_false = 2131624068;

    public static final int ic_voice_true = 2131624069;

    public static final int ic_work_bg = 2131624070;

    public static final int ic_wxpay2 = 2131624071;

    public static final int img = 2131624072;

    public static final int img_1 = 2131624073;

    public static final int img_2 = 2131624074;

    public static final int img_3 = 2131624075;

    public static final int jiantou_down_ico = 2131624076;

    public static final int jiantou_ico = 2131624077;

    public static final int jiantou_up_ico = 2131624078;

    public static final int ks_share = 2131624079;

    public static final int kuaishou_auth_ic = 2131624080;

    public static final int like_ico = 2131624081;

    public static final int login_ks = 2131624082;

    public static final int login_line = 2131624083;

    public static final int login_select = 2131624084;

    public static final int login_selected = 2131624085;

    public static final int login_tiktok = 2131624086;

    public static final int login_wx = 2131624087;

    public static final int logo = 2131624088;

    public static final int mine = 2131624089;

    public static final int mine_cooperate_ico = 2131624090;

    public static final int mine_empower_ico = 2131624091;

    public static final int mine_feedback_ico = 2131624092;

    public static final int mine_invite_ico = 2131624093;

    public static final int mine_question_ico = 2131624094;

    public static final int mine_release_ico = 2131624095;

    public static final int mine_select = 2131624096;

    public static final int mine_superior_ico = 2131624097;

    public static final int mine_vip_ico = 2131624098;

    public static final int mine_wallet_ico = 2131624099;

    public static final int pdf_ico = 2131624102;

    public static final int play_ico = 2131624103;

    public static final int qrcode_ico = 2131624106;

    public static final int qrcode_test = 2131624107;

    public static final int recommend_bg = 2131624108;

    public static final int recommend_bg_line = 2131624109;

    public static final int recommend_left_bg = 2131624110;

    public static final int recommend_right_bg = 2131624111;

    public static final int recommend_sub_ico = 2131624112;

    public static final int recommend_sub_title = 2131624113;

    public static final int recommend_today_ico = 2131624114;

    public static final int recommend_today_title = 2131624115;

    public static final int save_local_ico = 2131624116;

    public static final int search_ico = 2131624117;

    public static final int search_small_ico = 2131624118;

    public static final int selection_commission_ico = 2131624119;

    public static final int selection_earn_ico = 2131624120;

    public static final int selection_price_ico = 2131624121;

    public static final int selection_sales_ico = 2131624122;

    public static final int setting_ico = 2131624123;

    public static final int share_ico = 2131624124;

    public static final int smal_vip_logo = 2131624125;

    public static final int test = 2131624126;

    public static final int tik_tok_ico = 2131624127;

    public static final int update_bg = 2131624128;

    public static final int upload_ico = 2131624129;

    public static final int vip_ico = 2131624130;

    public static final int vip_small_ico = 2131624131;

    public static final int vip_tag_ico = 2131624132;

    public static final int wallet_bg = 2131624133;

    public static final int wallet_today_ico = 2131624134;

    public static final int wallet_total_ico = 2131624135;

    public static final int wenhao = 2131624136;

    public static final int with_select_ico = 2131624137;

    public static final int with_selected_ico = 2131624138;

    public static final int xuanpin = 2131624139;

    public static final int xuanpin_select = 2131624140;

    private mipmap() {}
  }

  public static final class string {
    public static final int agree_continue_txt = 2131755062;

    public static final int agree_txt = 2131755063;

    public static final int app_name = 2131755068;

    public static final int beian = 2131755104;

    public static final int bind_phone_change_content = 2131755105;

    public static final int btn_cancel = 2131755116;

    public static final int btn_ok = 2131755117;

    public static final int buy_tip = 2131755118;

    public static final int cancel_txt = 2131755122;

    public static final int change_moblie_count = 2131755123;

    public static final int company_txt = 2131755128;

    public static final int compose_tip_cancel = 2131755129;

    public static final int compose_tip_content = 2131755130;

    public static final int compose_tip_ok = 2131755131;

    public static final int delete_cancel = 2131755132;

    public static final int delete_comose_voice_content = 2131755133;

    public static final int delete_comose_voice_title = 2131755134;

    public static final int delete_ok = 2131755135;

    public static final int delete_search_content = 2131755136;

    public static final int delete_txt = 2131755137;

    public static final int dialog_tip_content = 2131755138;

    public static final int disagree_txt = 2131755139;

    public static final int exit_app = 2131755154;

    public static final int exit_txt = 2131755155;

    public static final int feedback_content_max = 2131755159;

    public static final int imports_text_ok = 2131755166;

    public static final int imports_text_title = 2131755167;

    public static final int login_out_content = 2131755174;

    public static final int login_out_ok = 2131755175;

    public static final int music_name = 2131755272;

    public static final int no_superior_content = 2131755277;

    public static final int payment_title_txt = 2131755285;

    public static final int pro_content = 2131755290;

    public static final int pro_sub_content = 2131755291;

    public static final int pro_title = 2131755292;

    public static final int recommend_tip_txt = 2131755294;

    public static final int refuse_txt = 2131755295;

    public static final int relieve_ali_content = 2131755296;

    public static final int relieve_wx_content = 2131755297;

    public static final int service_agreement_tip_txt = 2131755316;

    public static final int tip_sensitive_content = 2131755342;

    public static final int tools_extract_edit_hint_txt = 2131755344;

    public static final int un_ks_auth_content = 2131755351;

    public static final int un_tiktok_auth_content = 2131755352;

    public static final int un_tiktok_auth_ok = 2131755353;

    public static final int unsubscribe_content = 2131755354;

    public static final int unsubscribe_diaolog_tip = 2131755355;

    public static final int unsubscribe_ok = 2131755356;

    public static final int unsubscribe_tip = 2131755357;

    public static final int update_text = 2131755358;

    public static final int vip_buy_record = 2131755361;

    public static final int vip_center = 2131755362;

    public static final int vip_dialog_cancel = 2131755363;

    public static final int vip_dialog_content = 2131755364;

    public static final int vip_dialog_ok = 2131755365;

    public static final int voice_content_hint = 2131755366;

    public static final int warm_tip_content = 2131755367;

    public static final int warm_tip_txt = 2131755368;

    private string() {}
  }

  public static final class style {
    public static final int CustomBottomSheetDialogTheme = 2131820837;

    public static final int CustomBottomSheetStyle = 2131820838;

    public static final int StyleLeftRightAnimation = 2131820962;

    public static final int Theme_Tiantian = 2131821190;

    public static final int loadingDialogStyle = 2131821680;

    public static final int textview_style = 2131821681;

    private style() {}
  }

  public static final class styleable {
    public static final int CommonShapeButton_csb_activeEnable = 0;

    public static final int CommonShapeButton_csb_cornerPosition = 1;

    public static final int CommonShapeButton_csb_cornerRadius = 2;

    public static final int CommonShapeButton_csb_drawablePosition = 3;

    public static final int CommonShapeButton_csb_endColor = 4;

    public static final int CommonShapeButton_csb_fillColor = 5;

    public static final int CommonShapeButton_csb_orientation = 6;

    public static final int CommonShapeButton_csb_pressedColor = 7;

    public static final int CommonShapeButton_csb_shapeMode = 8;

    public static final int CommonShapeButton_csb_startColor = 9;

    public static final int CommonShapeButton_csb_strokeColor = 10;

    public static final int CommonShapeButton_csb_strokeWidth = 11;

    public static final int[] CommonShapeButton = {
      0x7f03017d, 0x7f03017e, 0x7f03017f, 0x7f030180, 0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184, 
      0x7f030185, 0x7f030186, 0x7f030187, 0x7f030188
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int filepath_data = 2131951619;

    private xml() {}
  }
}
