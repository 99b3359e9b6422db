package ir.tapsell.sdk.models;

/** Stand-in for the older Tapsell SDK's caller kinds. */
public enum SdkPlatformEnum {
    MEDIATION
}
