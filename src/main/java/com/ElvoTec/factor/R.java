package com.ElvoTec.factor;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 0x7f06004e;
    }

    public static final class drawable {
        public static int android12splash = 0x7f080059;
        public static int ic_launcher_foreground = 0x7f0800d9;
        public static int ic_notification = 0x7f0800da;
        public static int launch_background = 0x7f0800e1;
        public static int splash_gradient = 0x7f0800f1;
        public static int splash_gradient_fill = 0x7f0800f2;
    }

    public static final class mipmap {
        public static int launcher_icon = 0x7f0f0000;
    }

    public static final class string {
        public static int app_name = 0x7f120023;
        public static int gcm_defaultSenderId = 0x7f120086;
        public static int google_api_key = 0x7f12008f;
        public static int google_app_id = 0x7f120090;
        public static int google_crash_reporting_api_key = 0x7f120091;
        public static int google_storage_bucket = 0x7f120092;
        public static int project_id = 0x7f120099;
        public static int shortcut_label_fa = 0x7f12009b;
        public static int shortcut_label_factor = 0x7f12009c;
    }

    public static final class style {
        public static int LaunchTheme = 0x7f1300cb;
        public static int NormalTheme = 0x7f1300cc;
    }

    public static final class xml {
        public static int shortcuts = 0x7f150006;
    }
}
