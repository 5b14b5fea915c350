package me.zhouzhuo.zzratingbar;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int zrb_checked_star_res = 0x7f0405dd;
        public static final int zrb_click_enable = 0x7f0405de;
        public static final int zrb_horizontal_spacing = 0x7f0405df;
        public static final int zrb_normal_star_res = 0x7f0405e0;
        public static final int zrb_rating = 0x7f0405e1;
        public static final int zrb_star_count = 0x7f0405e2;
        public static final int zrb_star_dimension = 0x7f0405e3;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int default_star_checked = 0x7f0800b8;
        public static final int default_star_normal = 0x7f0800b9;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11004a;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ZzRatingBar_zrb_checked_star_res = 0x00000000;
        public static final int ZzRatingBar_zrb_click_enable = 0x00000001;
        public static final int ZzRatingBar_zrb_horizontal_spacing = 0x00000002;
        public static final int ZzRatingBar_zrb_normal_star_res = 0x00000003;
        public static final int ZzRatingBar_zrb_rating = 0x00000004;
        public static final int ZzRatingBar_zrb_star_count = 0x00000005;
        public static final int ZzRatingBar_zrb_star_dimension = 0x00000006;
        public static final int[] ZzRatingBar = {
                R.attr.zrb_checked_star_res,
                R.attr.zrb_click_enable,
                R.attr.zrb_horizontal_spacing,
                R.attr.zrb_normal_star_res,
                R.attr.zrb_rating,
                R.attr.zrb_star_count,
                R.attr.zrb_star_dimension
        };

        private styleable() {
        }
    }
}
