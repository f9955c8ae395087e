package com.yl.betrip.translation;

public final class R {
    public static final class attr {
        public static final int behindOffset = 0x7f010003;
        public static final int behindScrollScale = 0x7f010005;
        public static final int behindWidth = 0x7f010004;
        public static final int border_bottom_size = 0x7f01001a;
        public static final int border_color = 0x7f01001c;
        public static final int border_enable = 0x7f01001b;
        public static final int border_left_size = 0x7f010017;
        public static final int border_right_size = 0x7f010019;
        public static final int border_top_size = 0x7f010018;
        public static final int bottom_height = 0x7f010014;
        public static final int bottom_width = 0x7f010015;
        public static final int focuseFlag = 0x7f010016;
        public static final int fadeDegree = 0x7f01000b;
        public static final int fadeEnabled = 0x7f01000a;
        public static final int left_height = 0x7f01000e;
        public static final int left_width = 0x7f01000f;
        public static final int mode = 0x7f010000;
        public static final int right_height = 0x7f010010;
        public static final int right_width = 0x7f010011;
        public static final int top_height = 0x7f010012;
        public static final int top_width = 0x7f010013;
        public static final int selectorDrawable = 0x7f01000d;
        public static final int selectorEnabled = 0x7f01000c;
        public static final int shadowDrawable = 0x7f010008;
        public static final int shadowWidth = 0x7f010009;
        public static final int touchModeAbove = 0x7f010006;
        public static final int touchModeBehind = 0x7f010007;
        public static final int viewAbove = 0x7f010001;
        public static final int viewBehind = 0x7f010002;
    }
    public static final class color {
        public static final int ad_background = 0x7f050000;
        /** Banner 部分背景色
         */
        public static final int banner_background = 0x7f050004;
        /** banner 部分边框色
         */
        public static final int banner_border = 0x7f050005;
        /** Banner 部分字体色
         */
        public static final int banner_text = 0x7f05000a;
        public static final int black = 0x7f050014;
        /** cell 边框色
         */
        public static final int cellBorder = 0x7f050003;
        /** Feedback 面版背景色
         */
        public static final int feedback_background = 0x7f05000f;
        /** Feedback label 底色
         */
        public static final int feedback_label = 0x7f050010;
        public static final int feedback_submit_normal = 0x7f050011;
        public static final int feedback_submit_pressed = 0x7f050012;
        /** Feet 部分背景色
         */
        public static final int feet_background = 0x7f050006;
        /** Feet 部分边框色
         */
        public static final int feet_border = 0x7f050007;
        /** Feet 部分文字色(Focused)
         */
        public static final int feet_focused = 0x7f050009;
        /** Feet 部分文字色(Unfocused)
         */
        public static final int feet_unfocused = 0x7f050008;
        public static final int focused = 0x7f05000e;
        /** 具体标签面版文字色
         */
        public static final int label_text = 0x7f05000b;
        /** textview 点击时的底色
         */
        public static final int pressed = 0x7f05000c;
        /** textview 选中时的底色
         */
        public static final int selected = 0x7f05000d;
        public static final int settingsView_border = 0x7f050017;
        public static final int settingsView_normal_bg = 0x7f050015;
        /** settings view 按下时的底色
         */
        public static final int settingsView_pressed_bg = 0x7f050016;
        /** item 标题颜色
         */
        public static final int settingsView_title = 0x7f050018;
        public static final int transparent = 0x7f050001;
        public static final int white = 0x7f050013;
        public static final int labelsContainer = 0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        /** Banner 部分的字体大小
         */
        public static final int banner_text_size = 0x7f060002;
    }
    public static final class drawable {
        public static final int b_anchor = 0x7f020000;
        public static final int b_announce = 0x7f020001;
        public static final int b_announce_big = 0x7f020002;
        public static final int b_back = 0x7f020003;
        public static final int b_enter = 0x7f020004;
        public static final int b_favor = 0x7f020005;
        public static final int b_search = 0x7f020006;
        public static final int b_settings = 0x7f020007;
        public static final int b_unfavor = 0x7f020008;
        public static final int b_zoomin = 0x7f020009;
        public static final int b_zoomout = 0x7f02000a;
        /** List view 和父view包装容器的背景图片
         */
        public static final int listview_bg = 0x7f02000b;
        /** Search Text 输入框
         */
        public static final int searchtext_bg = 0x7f02000c;
        public static final int settings_item_bg = 0x7f02000d;
        public static final int submit_button_bg = 0x7f02000e;
        public static final int submit_normal_bg = 0x7f02000f;
        public static final int submit_pressed_bg = 0x7f020010;
        public static final int translation_ad = 0x7f020011;
        public static final int translation_logo = 0x7f020012;
    }
    public static final class id {
        public static final int about = 0x7f04002e;
        public static final int aboutItem = 0x7f04002d;
        public static final int ad = 0x7f04000e;
        public static final int announce = 0x7f040011;
        public static final int backButton = 0x7f040006;
        public static final int banner = 0x7f040008;
        public static final int cancel = 0x7f04000c;
        public static final int customsWebView = 0x7f040017;
        public static final int doFavor = 0x7f040026;
        public static final int enterSentences = 0x7f040024;
        public static final int feedbackLabel = 0x7f040018;
        public static final int feedback_content = 0x7f040019;
        public static final int feet = 0x7f04000a;
        public static final int fullscreen = 0x7f040003;
        public static final int labelsContent = 0x7f040020;
        public static final int left = 0x7f040000;
        public static final int listView = 0x7f04001f;
        public static final int loading = 0x7f04000f;
        public static final int right = 0x7f040001;
        public static final int searchButton = 0x7f040015;
        public static final int searchContent = 0x7f04000d;
        public static final int searchText = 0x7f04000b;
        public static final int selected_view = 0x7f040005;
        public static final int sentence = 0x7f040025;
        public static final int settingsButton = 0x7f040016;
        public static final int margin = 0x7f040002;
        public static final int mainContainer = 0x7f040007;
        public static final int mainPanner = 0x7f040009;
        public static final int none = 0x7f040004;
        public static final int settingsTitle = 0x7f04002a;
        public static final int slidingmenumain = 0x7f040021;
        public static final int suCategoryItem = 0x7f040022;
        public static final int subCategoryCode = 0x7f040023;
        public static final int title = 0x7f040014;
        public static final int toggleLanguage = 0x7f040013;
        public static final int submit = 0x7f04001a;
        public static final int translation = 0x7f040028;
        public static final int translationContainer = 0x7f040027;
        public static final int v_customs = 0x7f04001d;
        public static final int v_favor = 0x7f04001c;
        public static final int v_feedback = 0x7f04001e;
        public static final int v_translate = 0x7f04001b;
        public static final int zoomin = 0x7f040029;
        public static final int zoomin_text = 0x7f040010;
        public static final int zoomout = 0x7f040012;
        public static final int update = 0x7f04002c;
        public static final int updateItem = 0x7f04002b;
    }
    public static final class layout {
        public static final int activity_aboutus = 0x7f030000;
        public static final int activity_container = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int activity_search = 0x7f030003;
        public static final int activity_start = 0x7f030004;
        public static final int activity_zoomin = 0x7f030005;
        public static final int fragment_banner = 0x7f030006;
        public static final int fragment_customs = 0x7f030007;
        public static final int fragment_feedback = 0x7f030008;
        public static final int fragment_feet = 0x7f030009;
        public static final int fragment_list_view = 0x7f03000a;
        public static final int fragment_translate_labels = 0x7f03000b;
        public static final int imagetextview = 0x7f03000c;
        public static final int slidingmenumain = 0x7f03000d;
        public static final int sub_category_item = 0x7f03000e;
        public static final int translate_sentence_item = 0x7f03000f;
        public static final int view_settings = 0x7f030010;
    }
    public static final class string {
        public static final int about_us = 0x7f07000a;
        public static final int action_settings = 0x7f070001;
        public static final int app_name = 0x7f070000;
        public static final int developer_introduce = 0x7f070003;
        public static final int hailong_nikeName = 0x7f070008;
        public static final int hailong_qq = 0x7f070009;
        public static final int lijun_nickName = 0x7f070006;
        public static final int lijun_qq = 0x7f070007;
        /** 主界面
         */
        public static final int title_activity_main = 0x7f070002;
        public static final int yulong_nickName = 0x7f070004;
        public static final int yulong_qq = 0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int aboutus_nickName = 0x7f080010;
        public static final int banner_style = 0x7f080003;
        public static final int feedback_style = 0x7f080007;
        public static final int feedback_submit = 0x7f080009;
        public static final int feedbacklabel = 0x7f080008;
        public static final int feet_style = 0x7f080004;
        public static final int feet_text_style = 0x7f080005;
        public static final int image_button = 0x7f080006;
        public static final int imageText_style = 0x7f080002;
        public static final int sentence_text = 0x7f08000c;
        public static final int settingsView = 0x7f08000a;
        public static final int settingsView_item = 0x7f08000b;
        public static final int settingsView_text = 0x7f08000e;
        public static final int settingsView_title = 0x7f08000d;
        public static final int zoomin_text = 0x7f08000f;
    }
    public static final class styleable {
        public static final int[] BorderLinearLayout = {
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c
        };
        public static final int BorderLinearLayout_border_bottom_size = 3;
        public static final int BorderLinearLayout_border_color = 5;
        public static final int BorderLinearLayout_border_right_size = 2;
        public static final int BorderLinearLayout_border_enable = 4;
        public static final int BorderLinearLayout_border_left_size = 0;
        public static final int BorderLinearLayout_border_top_size = 1;
        public static final int[] ImageTextView = {
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016
        };
        public static final int ImageTextView_bottom_height = 6;
        public static final int ImageTextView_bottom_width = 7;
        public static final int ImageTextView_focuseFlag = 8;
        public static final int ImageTextView_left_height = 0;
        public static final int ImageTextView_left_width = 1;
        public static final int ImageTextView_right_height = 2;
        public static final int ImageTextView_right_width = 3;
        public static final int ImageTextView_top_height = 4;
        public static final int ImageTextView_top_width = 5;
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    }
}
