package com.ff.net_work;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099690;
        public static final int purple_200 = 2131100800;
        public static final int purple_500 = 2131100801;
        public static final int purple_700 = 2131100802;
        public static final int teal_200 = 2131100842;
        public static final int teal_700 = 2131100843;
        public static final int white = 2131100961;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231236;
        public static final int ic_launcher_foreground = 2131231237;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689475;
        public static final int ic_launcher_round = 2131689476;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886419;

        private string() {}
    }
}
