package com.google.android.gms.common;

/**
 * Stand-in for play-services-basement's R class: its resources are not merged into the app's here.
 * The library reads only the package of the google-services strings from this id, so it names an
 * app string, as the merged id of an app build would.
 */
public final class R {
    public static final class string {
        public static int common_google_play_services_unknown_issue = com.ElvoTec.factor.R.string.google_app_id;
    }
}
