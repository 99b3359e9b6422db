package ir.tapsell.mediation;

public final class R {

    public static final class drawable {
        public static int bg_rounded_corners = 0x7f08005a;
        public static int bg_rounded_corners_green = 0x7f08005b;
        public static int bg_rounded_corners_stroke = 0x7f08005c;
        public static int bg_rounded_corners_top = 0x7f08005d;
        public static int logo_gdpr_tapsell = 0x7f0800e2;
    }

    public static final class id {
        public static int imgLogo = 0x7f0a0105;
        public static int rvContent = 0x7f0a014d;
        public static int rvHeader = 0x7f0a014e;
        public static int tapsell_native_ad_cta = 0x7f0a0197;
        public static int tapsell_native_ad_description = 0x7f0a0198;
        public static int tapsell_native_ad_logo = 0x7f0a0199;
        public static int tapsell_native_ad_media = 0x7f0a019a;
        public static int tapsell_native_ad_sponsored = 0x7f0a019b;
        public static int tapsell_native_ad_title = 0x7f0a019c;
        public static int tvDescription = 0x7f0a01bf;
        public static int tvLink = 0x7f0a01c0;
        public static int tvNo = 0x7f0a01c1;
        public static int tvTitle = 0x7f0a01c2;
        public static int tvYes = 0x7f0a01c3;
    }

    public static final class layout {
        public static int dialog_user_consent = 0x7f0d0021;
        public static int native_ad_template = 0x7f0d0033;
    }

    public static final class string {
        public static int description_link = 0x7f120042;
        public static int gdpr_description = 0x7f120087;
        public static int gdpr_no_see_ads_that_are_less_relevant = 0x7f120088;
        public static int gdpr_see_more = 0x7f120089;
        public static int gdpr_title = 0x7f12008a;
        public static int gdpr_yes_continue_to_see_relevant_ads = 0x7f12008b;
        public static int tapsell_string = 0x7f1200a1;
    }
}
