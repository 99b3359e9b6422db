package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's show options; unset dialog settings are null. */
public class TapsellShowOptions {
    public int rotationMode = 3;
    public boolean immersiveMode;
    public boolean backDisabled;
    public boolean videoBannerDeviceBackButton = true;
    public int videoBannerDeviceBackButtonStartDuration;
    public boolean showDialog = true;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String backDisabledToastMessage;
    public Integer titleColor;
    public Integer messageColor;
    public Integer positiveColor;
    public Integer negativeColor;
    public Integer positiveBackground;
    public Integer negativeBackground;
    public Integer background;

    public int getRotationMode() { return rotationMode; }
    public boolean isImmersiveMode() { return immersiveMode; }
    public boolean isBackDisabled() { return backDisabled; }
    public boolean isVideoBannerDeviceBackButton() { return videoBannerDeviceBackButton; }
    public int getVideoBannerDeviceBackButtonStartDuration() { return videoBannerDeviceBackButtonStartDuration; }
    public boolean isShowDialog() { return showDialog; }
    public String getWarnBackPressedDialogTitle() { return title; }
    public Integer getWarnBackPressedDialogTitleTextColor() { return titleColor; }
    public String getWarnBackPressedDialogMessage() { return message; }
    public Integer getWarnBackPressedDialogMessageTextColor() { return messageColor; }
    public String getWarnBackPressedDialogPositiveButtonText() { return positiveText; }
    public String getWarnBackPressedDialogNegativeButtonText() { return negativeText; }
    public Integer getWarnBackPressedDialogPositiveButtonBackgroundResId() { return positiveBackground; }
    public Integer getWarnBackPressedDialogNegativeButtonBackgroundResId() { return negativeBackground; }
    public Integer getWarnBackPressedDialogPositiveButtonTextColor() { return positiveColor; }
    public Integer getWarnBackPressedDialogNegativeButtonTextColor() { return negativeColor; }
    public Integer getWarnBackPressedDialogBackgroundResId() { return background; }
    public String getBackDisabledToastMessage() { return backDisabledToastMessage; }
}
