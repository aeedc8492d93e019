/*
 * Holds fixed integer resource IDs for the base module, grouped by resource kind into lowercase
 * nested classes so call sites read R.layout.mvvm_list or R.id.mTitleBar. In the binding classes,
 * R.layout values feed LayoutInflater.inflate, and R.id values feed ViewBindings.findChildViewById
 * and getResourceName. Every field is a static final int with a constant initializer, so Java
 * copies the value into each class that reads it. Changing a value here leaves those classes using
 * the old one until they are recompiled too.
 */
package com.example.base;

public final class R {
    /**
     * The private constructors here and on every nested class stop instantiation; only the static
     * fields are meant to be read.
     */
    private R() {
    }

    /**
     * Each nested class covers one resource kind, and values inside one class must stay distinct,
     * since a duplicate would make two names resolve to the same resource.
     */
    public static final class color {
        public static final int color_15151c = 0x7f050041;

        private color() {
        }
    }

    public static final class drawable {
        public static final int brvah_sample_footer_loading = 0x7f0700d5;
        public static final int ic_back = 0x7f0700ec;
        public static final int ic_back_black = 0x7f0700ed;
        public static final int mvvm_ic_close_black = 0x7f07016a;
        public static final int mvvm_ic_close_white = 0x7f07016b;
        public static final int mvvm_ic_menu_browser = 0x7f07016c;
        public static final int mvvm_ic_menu_link = 0x7f07016d;
        public static final int mvvm_ic_menu_refresh = 0x7f07016e;
        public static final int mvvm_ic_menu_share = 0x7f07016f;
        public static final int mvvm_shape_dark8 = 0x7f070170;
        public static final int mvvm_toolbar_divide = 0x7f070171;
        public static final int progressbar = 0x7f070183;

        private drawable() {
        }
    }

    /**
     * View IDs: the binding classes look up content, mTitleBar and mRecyclerView by these, and a
     * lookup that finds nothing makes bind throw with the ID's resource name.
     */
    public static final class id {
        public static final int action_browser = 0x7f080053;
        public static final int action_copy = 0x7f080056;
        public static final int action_refresh = 0x7f08005e;
        public static final int action_share = 0x7f080060;
        public static final int content = 0x7f0800cf;
        public static final int datePicker = 0x7f0800e5;
        public static final int fcvContainer = 0x7f08012e;
        public static final int ivLogo = 0x7f080174;
        public static final int llLoading = 0x7f0801cd;
        public static final int mRecyclerView = 0x7f0801e8;
        /**
         * MvvmListBinding never searches for this ID; it uses the layout root as the refresh
         * layout.
         */
        public static final int mRefreshLayout = 0x7f0801ea;
        public static final int mTitleBar = 0x7f0801ec;
        public static final int timePicker = 0x7f080363;
        public static final int tvCamera = 0x7f080380;
        public static final int tvError = 0x7f080384;
        public static final int tvGallery = 0x7f080386;
        public static final int tvLoadEnd = 0x7f080389;
        public static final int tvLoadFail = 0x7f08038a;
        public static final int tvMessage = 0x7f08038d;
        public static final int tvNoData = 0x7f080396;
        public static final int tvTime = 0x7f0803a7;
        public static final int tv_title = 0x7f0804a9;

        private id() {
        }
    }

    /**
     * Layout IDs: mvvm_activity_browser, mvvm_list and mvvm_list_title_bar are the ones inflated
     * by the three binding classes.
     */
    public static final class layout {
        public static final int mvvm_activity_base = 0x7f0b00fc;
        public static final int mvvm_activity_browser = 0x7f0b00fd;
        public static final int mvvm_dialog_date = 0x7f0b00fe;
        public static final int mvvm_dialog_date_time = 0x7f0b00ff;
        public static final int mvvm_dialog_loading = 0x7f0b0100;
        public static final int mvvm_dialog_select_photo = 0x7f0b0101;
        public static final int mvvm_dialog_time = 0x7f0b0102;
        public static final int mvvm_emptyview_error = 0x7f0b0103;
        public static final int mvvm_emptyview_loading = 0x7f0b0104;
        public static final int mvvm_emptyview_nodata = 0x7f0b0105;
        public static final int mvvm_layout_loading = 0x7f0b0106;
        public static final int mvvm_list = 0x7f0b0107;
        public static final int mvvm_list_loadmore = 0x7f0b0108;
        public static final int mvvm_list_title_bar = 0x7f0b0109;

        private layout() {
        }
    }

    public static final class menu {
        public static final int mvvm_menu_browser = 0x7f0d0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int no_empty = 0x7f0e00a4;
        public static final int no_wifi = 0x7f0e00a5;

        private mipmap() {
        }
    }

    /**
     * String IDs are not text; turning one into text takes a Resources or Context lookup such as
     * getString.
     */
    public static final class string {
        public static final int app_name = 0x7f10003c;
        public static final int camera = 0x7f10006f;
        public static final int gallery = 0x7f100098;
        public static final int load_fail_retry = 0x7f1000a2;
        public static final int load_more_end = 0x7f1000a3;
        public static final int loading = 0x7f1000a4;
        public static final int no_data = 0x7f10010b;

        private string() {
        }
    }

    public static final class style {
        public static final int Custom_BottomSheet = 0x7f110121;
        public static final int Custom_BottomSheet_DialogTheme = 0x7f110122;
        public static final int Custom_MaterialButton_CleanStyle = 0x7f110123;
        public static final int Custom_TitleBar = 0x7f110124;
        public static final int _titleTextAppearance = 0x7f11046c;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f130004;
        public static final int provider_paths = 0x7f130005;

        private xml() {
        }
    }
}
