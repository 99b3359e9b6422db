package com.valdatix.thermal_printer;

public final class R {

    public static final class string {

        public static int connected_device = 0x7f12003e;
        public static int device_off = 0x7f120043;
        public static int fail_connect_bt = 0x7f120079;
        public static int fail_write_data = 0x7f12007a;
        public static int lost_connection_bt = 0x7f120093;
        public static int not_permissions = 0x7f120095;
        public static int not_usb_manager = 0x7f120097;
        public static int user_refuse_perm = 0x7f1200a2;
    }
}
