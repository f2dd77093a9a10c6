package com.baidu.mobads.demo.main;

public final class R {
	public static final class xml{
		public static final int bd_file_paths=0x7f040000;
		public static final int network_security_config=0x7f040001;
	}

	public static final class style{
		public static final int ActivityTheme_Full=0x7f090000;
	}
	public static final class attr {
	}

	public static final class drawable {
		public static final int biz_video_bar_bg = 0x7f020000;
		public static final int biz_video_list_play_icon_big = 0x7f020001;
		public static final int biz_video_pause = 0x7f020002;
		public static final int biz_video_play = 0x7f020003;
		public static final int close_icon = 0x7f020004;
		public static final int dl = 0x7f020005;
		public static final int fvl_control_normal = 0x7f020006;
		public static final int fvl_primary = 0x7f020007;
		public static final int fvl_progress = 0x7f020008;
		public static final int fvl_secondary = 0x7f020009;
		public static final int fvl_track = 0x7f02000a;
		public static final int ic_launcher = 0x7f02000b;
		public static final int ic_media_fullscreen_shrink = 0x7f02000c;
		public static final int ic_media_fullscreen_stretch = 0x7f02000d;
		public static final int icon = 0x7f02000e;
		public static final int lp = 0x7f02000f;
		public static final int mp_close = 0x7f020010;
		public static final int mp_icon = 0x7f020011;
		public static final int music = 0x7f020012;
		public static final int music_close = 0x7f020013;
		public static final int photo1 = 0x7f020014;
		public static final int recmd_blue_bidu = 0x7f020015;
		public static final int recmd_blue_word = 0x7f020016;
		public static final int recmd_white_bidu = 0x7f020017;
		public static final int recmd_white_word = 0x7f020018;
		public static final int time_close_back = 0x7f020019;
		public static final int video_close = 0x7f02001a;
		public static final int yidonglianmeng = 0x7f02001b;
	}

	public static final class layout {
		public static final int banner = 0x7f030000;
		public static final int banner_activity = 0x7f030001;
		public static final int banner_main = 0x7f030002;
		public static final int chuilei = 0x7f030003;
		public static final int chuilei_gridview_item_layout = 0x7f030004;
		public static final int close_skip_ad = 0x7f030005;
		public static final int cpu = 0x7f030006;
		public static final int feed_h5_item = 0x7f030007;
		public static final int feed_h5_item_placement = 0x7f030008;
		public static final int feed_h5_listview = 0x7f030009;
		public static final int feed_h5_lunbo = 0x7f03000a;
		public static final int feed_h5_recyclerview = 0x7f03000b;
		public static final int feed_native_listview_ad_row = 0x7f03000c;
		public static final int feed_native_origin = 0x7f03000d;
		public static final int feed_native_video = 0x7f03000e;
		public static final int feed_native_video_controls = 0x7f03000f;
		public static final int feed_native_video_list = 0x7f030010;
		public static final int feed_native_video_list_other_item = 0x7f030011;
		public static final int feed_portrait_video = 0x7f030012;
		public static final int feed_santu = 0x7f030013;
		public static final int feed_video_main = 0x7f030014;
		public static final int hybrid_app_main = 0x7f030015;
		public static final int interstitial = 0x7f030016;
		public static final int interstitial_for_video_app = 0x7f030017;
		public static final int main = 0x7f030018;
		public static final int patch_ad = 0x7f030019;
		public static final int reward_video = 0x7f03001a;
		public static final int splash = 0x7f03001b;
	}

	public static final class id {
		public static final int adsRl = 0x7f0a001c;
		public static final int appicon = 0x7f0a000a;
		public static final int appname = 0x7f0a000b;
		public static final int bottomIcon = 0x7f0a005f;
		public static final int bottomRl = 0x7f0a005e;
		public static final int bottonText = 0x7f0a0060;
		public static final int btn1 = 0x7f0a0003;
		public static final int btn2 = 0x7f0a0004;
		public static final int btn3 = 0x7f0a0005;
		public static final int btn4 = 0x7f0a0006;
		public static final int btnFeedH5 = 0x7f0a004f;
		public static final int btnHTMLFeedLunBo = 0x7f0a0050;
		public static final int btnList = 0x7f0a004b;
		public static final int btnOrigin = 0x7f0a004d;
		public static final int btnSanTu = 0x7f0a004c;
		public static final int btnVideoFeed = 0x7f0a004e;
		public static final int btn_fetch = 0x7f0a0007;

		public static final int btn_interstitial = 0x7f0a0046;
		public static final int btn_load = 0x7f0a005a;
		public static final int btn_show = 0x7f0a005b;
		public static final int button = 0x7f0a0015;
		public static final int button_block = 0x7f0a0016;
		public static final int channel = 0x7f0a0014;
		public static final int close_ad = 0x7f0a0010;
		public static final int container = 0x7f0a003f;
		public static final int custom_view = 0x7f0a000c;
		public static final int doSomething = 0x7f0a0019;
		public static final int feed_native_video_list = 0x7f0a003a;
		public static final int feed_portrait_video = 0x7f0a003b;
		public static final int feed_video_btn1 = 0x7f0a0043;
		public static final int feed_video_btn2 = 0x7f0a0044;
		public static final int feeds_button_group = 0x7f0a0002;
		public static final int gridview = 0x7f0a0009;
		public static final int interstitial_height = 0x7f0a0048;
		public static final int interstitial_linear = 0x7f0a0049;
		public static final int interstitial_width = 0x7f0a0047;
		public static final int interval_view = 0x7f0a000e;
		public static final int is_ready = 0x7f0a005c;
		public static final int iv_adlogo = 0x7f0a002b;

		public static final int iv_main = 0x7f0a0029;
		public static final int iv_baidulogo = 0x7f0a002a;
		public static final int iv_title = 0x7f0a0028;
		public static final int iv_desc2 = 0x7f0a0030;
		public static final int iv_cta = 0x7f0a0031;
		public static final int iv_icon = 0x7f0a0027;
		public static final int iv_main1 = 0x7f0a0040;
		public static final int iv_main2 = 0x7f0a0041;
		public static final int iv_main3 = 0x7f0a0042;
		public static final int iv_icon2 = 0x7f0a002e;

		public static final int iv_title2 = 0x7f0a002f;


		public static final int jssdk = 0x7f0a0057;
		public static final int native_adlogo = 0x7f0a0025;
		public static final int native_baidulogo = 0x7f0a0024;
		public static final int native_brand_name = 0x7f0a0020;
		public static final int native_cta = 0x7f0a0023;
		public static final int native_icon_image = 0x7f0a001e;
		public static final int native_list_view = 0x7f0a001b;
		public static final int native_main_image = 0x7f0a0022;
		public static final int native_outer_view = 0x7f0a0018;
		public static final int native_text = 0x7f0a0021;
		public static final int native_title = 0x7f0a001f;
		public static final int native_video_root = 0x7f0a0032;
		public static final int videoview = 0x7f0a0033;
		public static final int rel_videocontrols = 0x7f0a0034;
		public static final int vcv_img_play = 0x7f0a0035;
		public static final int vcv_txt_elapsed = 0x7f0a0036;
		public static final int vcv_img_fullscreen = 0x7f0a0037;
		public static final int vcv_txt_total = 0x7f0a0038;
		public static final int vcv_seekbar = 0x7f0a0039;
		public static final int test_volume = 0x7f0a003c;
		public static final int stop_Restart = 0x7f0a003d;
		public static final int request_ad = 0x7f0a003e;
		public static final int recycler_view = 0x7f0a001d;
		public static final int nrlm = 0x7f0a0056;
		public static final int patch_ad = 0x7f0a0055;
		public static final int reward_video= 0x7f0a0058;
		public static final int video_parent_view= 0x7f0a0059;
		public static final int parent_block = 0x7f0a0017;
		public static final int parent_interstitial = 0x7f0a004a;
		public static final int rl = 0x7f0a0001;
		public static final int rlTemplate1 = 0x7f0a0026;
		public static final int rlTemplate2 = 0x7f0a002d;
		public static final int scrollView1 = 0x7f0a0000;
		public static final int simple_coding = 0x7f0a0052;
		public static final int simple_inters = 0x7f0a0053;
		public static final int simple_inters_for_videoapp = 0x7f0a0054;
		public static final int skip_ad = 0x7f0a000f;
		public static final int std_button_group = 0x7f0a0051;
		public static final int test_load_show = 0x7f0a005d;
		public static final int time = 0x7f0a001a;
		public static final int timer = 0x7f0a000d;
		public static final int tv_mention = 0x7f0a0008;
		public static final int tv_mention2 = 0x7f0a002c;
		public static final int webView = 0x7f0a0045;
		public static final int widget41_copy = 0x7f0a0012;
		public static final int widget49 = 0x7f0a0011;
		public static final int widget55 = 0x7f0a0013;
	}

	public static final class string {
		public static final int advanced=0x7f080000;
		public static final int app_name = 0x7f080001;
		public static final int chuilei = 0x7f080002;
		public static final int dubao = 0x7f080003;
		public static final int dubaoView = 0x7f080004;
		public static final int hello = 0x7f080005;
		public static final int jssdk = 0x7f080006;
		public static final int nrlm = 0x7f080007;
		public static final int patch_ad = 0x7f080008;
		public static final int preroll_native = 0x7f080009;
		public static final int preroll_video = 0x7f08000a;
		public static final int simple_coding = 0x7f08000b;
		public static final int simple_icon = 0x7f08000c;
		public static final int simple_inters = 0x7f08000d;
		public static final int simple_inters_for_video = 0x7f08000e;
		public static final int simple_recmad = 0x7f08000f;
		public static final int simple_video = 0x7f080010;
		public static final int video = 0x7f080011;
	}

	public static final class raw {
		public static final int more_details = 0x7f050000;
		public static final int xby = 0x7f050001;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
	}

	public static final class color {
		public static final int aliceblue = 0x7f060000;
		public static final int antiquewhite = 0x7f060001;
		public static final int aqua = 0x7f060002;
		public static final int aquamarine = 0x7f060003;
		public static final int azure = 0x7f060004;
		public static final int beige = 0x7f060005;
		public static final int bisque = 0x7f060006;
		public static final int black = 0x7f060007;
		public static final int blanchedalmond = 0x7f060008;
		public static final int blue = 0x7f060009;
		public static final int blueviolet = 0x7f06000a;
		public static final int brown = 0x7f06000b;
		public static final int burlywood = 0x7f06000c;
		public static final int cadetblue = 0x7f06000d;
		public static final int chartreuse = 0x7f06000e;
		public static final int chocolate = 0x7f06000f;
		public static final int coral = 0x7f060010;
		public static final int cornflowerblue = 0x7f060011;
		public static final int cornsilk = 0x7f060012;
		public static final int crimson = 0x7f060013;
		public static final int cyan = 0x7f060014;
		public static final int darkblue = 0x7f060015;
		public static final int darkcyan = 0x7f060016;
		public static final int darkgoldenrod = 0x7f060017;
		public static final int darkgray = 0x7f060018;
		public static final int darkgreen = 0x7f060019;
		public static final int darkgrey = 0x7f06001a;
		public static final int darkkhaki = 0x7f06001b;
		public static final int darkmagenta = 0x7f06001c;
		public static final int darkolivegreen = 0x7f06001d;
		public static final int darkorange = 0x7f06001e;
		public static final int darkorchid = 0x7f06001f;
		public static final int darkred = 0x7f060020;
		public static final int darksalmon = 0x7f060021;
		public static final int darkseagreen = 0x7f060022;
		public static final int darkslateblue = 0x7f060023;
		public static final int darkslategray = 0x7f060024;
		public static final int darkslategrey = 0x7f060025;
		public static final int darkturquoise = 0x7f060026;
		public static final int darkviolet = 0x7f060027;
		public static final int deeppink = 0x7f060028;
		public static final int deepskyblue = 0x7f060029;
		public static final int dimgray = 0x7f06002a;
		public static final int dimgrey = 0x7f06002b;
		public static final int dodgerblue = 0x7f06002c;
		public static final int firebrick = 0x7f06002d;
		public static final int floralwhite = 0x7f06002e;
		public static final int forestgreen = 0x7f06002f;
		public static final int fuchsia = 0x7f060030;
		public static final int gainsboro = 0x7f060031;
		public static final int ghostwhite = 0x7f060032;
		public static final int gold = 0x7f060033;
		public static final int goldenrod = 0x7f060034;
		public static final int gray = 0x7f060035;
		public static final int green = 0x7f060036;
		public static final int greenyellow = 0x7f060037;
		public static final int grey = 0x7f060038;
		public static final int honeydew = 0x7f060039;
		public static final int hotpink = 0x7f06003a;
		public static final int indianred = 0x7f06003b;
		public static final int indigo = 0x7f06003c;
		public static final int ivory = 0x7f06003d;
		public static final int khaki = 0x7f06003e;
		public static final int lavender = 0x7f06003f;
		public static final int lavenderblush = 0x7f060040;
		public static final int lawngreen = 0x7f060041;
		public static final int lemonchiffon = 0x7f060042;
		public static final int lightblue = 0x7f060043;
		public static final int lightcoral = 0x7f060044;
		public static final int lightcyan = 0x7f060045;
		public static final int lightgoldenrodyellow = 0x7f060046;
		public static final int lightgray = 0x7f060047;
		public static final int lightgreen = 0x7f060048;
		public static final int lightgrey = 0x7f060049;
		public static final int lightpink = 0x7f06004a;
		public static final int lightsalmon = 0x7f06004b;
		public static final int lightseagreen = 0x7f06004c;
		public static final int lightskyblue = 0x7f06004d;
		public static final int lightslategray = 0x7f06004e;
		public static final int lightslategrey = 0x7f06004f;
		public static final int lightsteelblue = 0x7f060050;
		public static final int lightyellow = 0x7f060051;
		public static final int lime = 0x7f060052;
		public static final int limegreen = 0x7f060053;
		public static final int linen = 0x7f060054;
		public static final int magenta = 0x7f060055;
		public static final int maroon = 0x7f060056;
		public static final int mediumaquamarine = 0x7f060057;
		public static final int mediumblue = 0x7f060058;
		public static final int mediumorchid = 0x7f060059;
		public static final int mediumpurple = 0x7f06005a;
		public static final int mediumseagreen = 0x7f06005b;
		public static final int mediumslateblue = 0x7f06005c;
		public static final int mediumspringgreen = 0x7f06005d;
		public static final int mediumturquoise = 0x7f06005e;
		public static final int mediumvioletred = 0x7f06005f;
		public static final int midnightblue = 0x7f060060;
		public static final int mintcream = 0x7f060061;
		public static final int mistyrose = 0x7f060062;
		public static final int moccasin = 0x7f060063;
		public static final int navajowhite = 0x7f060064;
		public static final int navy = 0x7f060065;
		public static final int oldlace = 0x7f060066;
		public static final int olive = 0x7f060067;
		public static final int olivedrab = 0x7f060068;
		public static final int orange = 0x7f060069;
		public static final int orangered = 0x7f06006a;
		public static final int orchid = 0x7f06006b;
		public static final int palegoldenrod = 0x7f06006c;
		public static final int palegreen = 0x7f06006d;
		public static final int paleturquoise = 0x7f06006e;
		public static final int palevioletred = 0x7f06006f;
		public static final int papayawhip = 0x7f060070;
		public static final int peachpuff = 0x7f060071;
		public static final int peru = 0x7f060072;
		public static final int pink = 0x7f060073;
		public static final int plum = 0x7f060074;
		public static final int powderblue = 0x7f060075;
		public static final int purple = 0x7f060076;
		public static final int red = 0x7f060077;
		public static final int rosybrown = 0x7f060078;
		public static final int royalblue = 0x7f060079;
		public static final int saddlebrown = 0x7f06007a;
		public static final int salmon = 0x7f06007b;
		public static final int sandybrown = 0x7f06007c;
		public static final int seagreen = 0x7f06007d;
		public static final int seashell = 0x7f06007e;
		public static final int sienna = 0x7f06007f;
		public static final int silver = 0x7f060080;
		public static final int skyblue = 0x7f060081;
		public static final int slateblue = 0x7f060082;
		public static final int slategray = 0x7f060083;
		public static final int slategrey = 0x7f060084;
		public static final int snow = 0x7f060085;
		public static final int springgreen = 0x7f060086;
		public static final int steelblue = 0x7f060087;
		public static final int tan = 0x7f060088;
		public static final int teal = 0x7f060089;
		public static final int thistle = 0x7f06008a;
		public static final int time_close_back = 0x7f06008b;
		public static final int tomato = 0x7f06008c;
		public static final int turquoise = 0x7f06008d;
		public static final int violet = 0x7f06008e;
		public static final int wheat = 0x7f06008f;
		public static final int white = 0x7f060090;
		public static final int whitesmoke = 0x7f060091;
		public static final int yellow = 0x7f060092;
	}
}
