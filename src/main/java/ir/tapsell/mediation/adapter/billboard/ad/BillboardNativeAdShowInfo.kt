package ir.tapsell.mediation.adapter.billboard.ad

import com.squareup.moshi.Json

/** The native ad the Flutter side shows: its mediation ad id. */
class BillboardNativeAdShowInfo(@JvmField @Json(name = "mediationAdId") val mediationAdId: String)
