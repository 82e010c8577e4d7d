package com.mibeto.huichao.addresspickerlibrary;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int loading_animation = 2130772010;
        public static final int push_bottom_in = 2130772035;
        public static final int push_bottom_out = 2130772036;
    }

    public static final class color {
        private color() {}

        public static final int text_color = 2131100195;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
    }

    public static final class drawable {
        private drawable() {}

        public static final int icon_queding = 2131231555;
        public static final int loading = 2131231621;
        public static final int progress_dialog_bg = 2131232057;
        public static final int seletc_back = 2131232103;
        public static final int wheel_hight_bg = 2131232245;
    }

    public static final class id {
        private id() {}

        public static final int cancel = 2131296509;
        public static final int citiesWheel = 2131296566;
        public static final int countiesWheel = 2131296621;
        public static final int dialog_view = 2131296658;
        public static final int done = 2131296665;
        public static final int img = 2131296859;
        public static final int provinceWheel = 2131297246;
        public static final int tipTextView = 2131297562;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_city_picker = 2131492999;
        public static final int loading_dialog = 2131493176;
        public static final int wheel_text = 2131496324;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 2131886109;
        public static final int app_name = 2131886115;
    }

    public static final class style {
        private style() {}

        public static final int AnimBottom = 2131951624;
        public static final int AppBaseTheme = 2131951630;
        public static final int AppTheme = 2131951631;
        public static final int loading_dialog = 2131952413;
    }
}
