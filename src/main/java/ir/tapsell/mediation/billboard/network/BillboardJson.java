/*
 * configure is the one entry. It takes the SDK's Moshi builder and adds one factory per sealed
 * base. It then adds this object, so Moshi picks up its @ToJson and @FromJson methods, and returns
 * the same builder for chaining. Every factory reads the subtype label from the same field. A
 * label only has to be unique within its own base, so "exact", "impression" and the request labels
 * repeat across bases without clashing.
 */
package ir.tapsell.mediation.billboard.network;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.draw.*;
import ir.tapsell.mediation.billboard.ad.draw.animation.*;
import ir.tapsell.mediation.billboard.ad.draw.shape.*;
import ir.tapsell.mediation.billboard.ad.draw.size.*;
import ir.tapsell.mediation.billboard.ad.draw.timing.*;
import ir.tapsell.mediation.billboard.ad.element.*;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.billboard.ad.load.*;
import ir.tapsell.mediation.billboard.network.model.ElementModel;
import unnamed.*;

/**
 * The billboard's part of the SDK's Moshi. Moshi finds each model's generated adapter through
 * its @JsonClass(generateAdapter = true); this adds what it cannot find: one polymorphic factory
 * per sealed base, reading and writing the subtype's label (listed below, the project's choice)
 * in the field "type", and the JSON forms of the time value (milliseconds) and the colour
 * ("#AARRGGBB", or "#RRGGBB" for an opaque one).
 */
public final class BillboardJson {
    public static Moshi.Builder configure(Moshi.Builder builder) {
        // Dimension takes the two DimensionSize classes plus two fixed SpecialDimension values,
        // while DimensionSize takes only the classes. AdRequest and Request map the same labels to
        // the same classes, so a value declared as either type reads alike.
        return builder
                .add(sealed(ElementModel.class, "image", ElementModel.Image.class, "video", ElementModel.Video.class,
                        "button", ElementModel.Button.class, "icon", ElementModel.Icon.class, "rectangle", ElementModel.Rectangle.class,
                        "progress", ElementModel.Progress.class, "webview", ElementModel.Webview.class,
                        "deviceBackButton", ElementModel.DeviceBackButton.class))
                .add(sealed(TriggerTime.class, "exact", TriggerTime$Exact.class, "elementRelative", TriggerTime$ElementRelative.class,
                        "videoRelative", TriggerTime$VideoRelative.class))
                .add(sealed(TriggerTime$VideoRelative$PlaybackPosition.class, "start", TriggerTime$VideoRelative$PlaybackPosition$Start.class,
                        "complete", TriggerTime$VideoRelative$PlaybackPosition$Complete.class))
                .add(sealed(OnClickAction.class, "external", OnClick$External.class, "internal", OnClick$Internal.class))
                .add(sealed(Animation.class, "fade", Animation$Fade.class, "rotation", Animation$Rotation.class,
                        "scale", Animation$Scale.class, "translation", Animation$Translation.class))
                .add(sealed(Placeholder.class, "circular", Placeholder$Circular.class, "dots", Placeholder$Dots.class, "icon", Placeholder$Icon.class))
                .add(sealed(Shape.class, "allRounded", Shape$AllRounded.class, "rounded", Shape$Rounded.class))
                .add(sealed(Dimension.class, "exact", DimensionSize$Exact.class, "percentage", DimensionSize$Percentage.class,
                        "wrapContent", SpecialDimension.WRAP_CONTENT, "matchConstraint", SpecialDimension.MATCH_CONSTRAINT))
                .add(sealed(DimensionSize.class, "exact", DimensionSize$Exact.class, "percentage", DimensionSize$Percentage.class))
                .add(sealed(Callback.class, "impression", Callback.Impression.class, "failure", Callback.Failure.class,
                        "custom", Callback.Custom.class, "click", Callback.Click.class, "closure", Callback.Closure.class))
                .add(sealed(AdRequest.class, "banner", AdRequest$Banner.class, "interstitial", AdRequest$Interstitial.class,
                        "native", AdRequest$Native.class, "preRoll", AdRequest$PreRoll.class, "rewarded", AdRequest$Rewarded.class))
                .add(sealed(Request.class, "banner", AdRequest$Banner.class, "interstitial", AdRequest$Interstitial.class,
                        "native", AdRequest$Native.class, "preRoll", AdRequest$PreRoll.class, "rewarded", AdRequest$Rewarded.class))
                .add(sealed(Event.class, "impression", Event.Impression.class, "click", Event.Click.class,
                        "closure", Event.Closure.class, "failure", Event.Failure.class))
                .add(new BillboardJson());
    }

    /** labelsAndSubtypes: label, then a subtype class or a fixed value, and so on. */
    private static PolymorphicTypeAdapterFactory sealed(Class base, Object... labelsAndSubtypes) {
        PolymorphicTypeAdapterFactory factory = new PolymorphicTypeAdapterFactory(base, "type");
        // Walks the arguments two at a time. An odd count fails at labelsAndSubtypes[i + 1], and a
        // non-String label fails the cast.
        for (int i = 0; i < labelsAndSubtypes.length; i += 2) {
            String label = (String) labelsAndSubtypes[i];
            Object subtype = labelsAndSubtypes[i + 1];
            // A Class is registered as a subtype; anything else, like the SpecialDimension
            // constants, is registered as a value under its label.
            if (subtype instanceof Class) factory.registerSubtype((Class) subtype, label);
            else factory.registerSubtypeValue(subtype, label);
        }
        return factory;
    }

    /**
     * A Task3 is written as its bare millis number and read back from one, so 1500 stays 1500 both
     * ways.
     */
    @ToJson long timeToJson(Task3 time) {
        return time.millis;
    }

    @FromJson Task3 timeFromJson(long millis) {
        return new Task3(millis);
    }

    @ToJson String colorToJson(Color color) {
        // Always eight upper-case hex digits, because %X prints an int as unsigned: 0xFFFF0000
        // becomes "#FFFF0000". An opaque colour read from "#FF0000" is therefore written back in
        // the longer form.
        return String.format("#%08X", color.argb);
    }

    @FromJson Color colorFromJson(String text) {
        // matches needs the whole text to fit, so a missing "#", a three-digit form or stray
        // characters are rejected, with the text in the message.
        if (!text.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) throw new JsonDataException("Expected a #RRGGBB or #AARRGGBB colour but was " + text);
        // Parsed as a long because eight digits can exceed Integer.MAX_VALUE.
        long value = Long.parseLong(text.substring(1), 16);
        // Seven characters means "#RRGGBB", so full alpha is OR-ed in: "#336699" gives 0xFF336699.
        // The cast keeps the low 32 bits, so "#80FF0000" becomes a negative int with the same
        // bits.
        return new Color((int) (text.length() == 7 ? value | 0xFF000000L : value));
    }
}
