/*
 * Checks that the Moshi instance built by BillboardJson turns billboard ad JSON into the model
 * classes, fills in defaults, and writes them back. The AD string is assembled from shared
 * fragments so that it holds every element type, every callback type and each kind of trigger
 * time. The decoded model is then checked field by field. The other tests cover requests, events
 * and reports, and the exact error messages the adapters give on bad input.
 */
package ir.tapsell.mediation.billboard.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.billboard.ad.draw.animation.AnimationConfig;
import ir.tapsell.mediation.billboard.ad.draw.animation.Animation$Scale;
import ir.tapsell.mediation.billboard.ad.draw.*;
import ir.tapsell.mediation.billboard.ad.draw.shape.*;
import ir.tapsell.mediation.billboard.ad.draw.size.*;
import ir.tapsell.mediation.billboard.ad.draw.timing.*;
import ir.tapsell.mediation.billboard.ad.element.OnClick$External;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Banner;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Native;
import ir.tapsell.mediation.billboard.network.model.AdResponseModel;
import ir.tapsell.mediation.billboard.network.model.ElementModel;
import java.util.stream.Collectors;
import org.junit.Test;
import unnamed.*;

public class BillboardJsonTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own freshly
     * configured Moshi.
     */
    final Moshi moshi = BillboardJson.configure(new Moshi.Builder()).build();

    /**
     * Ends with a comma so it can be spliced between an element's own fields; it supplies the
     * fields every element needs.
     */
    static final String COMMON = "\"visibility\":{\"portrait\":true,\"landscape\":false},\"appearTime\":{\"type\":\"exact\",\"delay\":0},"
            + "\"mandatory\":false,\"onClick\":{\"type\":\"internal\",\"action\":\"DISMISS\"},";
    /**
     * Portrait and landscape use different width kinds here, so one fragment covers exact,
     * wrap-content and percentage sizes, plus ratio, padding and relative position.
     */
    static final String SIZE = "\"size\":{\"portrait\":{\"width\":{\"type\":\"exact\",\"amount\":100},\"height\":{\"type\":\"wrapContent\"}},"
            + "\"landscape\":{\"width\":{\"type\":\"percentage\",\"amount\":0.5},\"dimensionRatio\":\"16:9\",\"padding\":{\"left\":4}}},"
            + "\"position\":{\"portrait\":{\"left\":{\"elementTag\":\"img\",\"elementSide\":\"RIGHT\",\"margin\":8}}},";
    /**
     * Holds no type label and no braces; each callbacks entry wraps it with its own type and, for
     * custom, a triggerTime.
     */
    static final String CALLBACK = "\"tag\":\"c\",\"url\":\"https://a/cb\",\"tryCount\":3,\"successReport\":true,\"failureReport\":false";
    /**
     * Two pages with four elements each. The video's empty position and landscape objects, the
     * button's missing text colour and font, the first page's missing completeTime and the
     * rectangle's empty animation config are left out on purpose, so the asserts below can see the
     * defaults.
     */
    static final String AD = "{\"suggestionId\":\"s1\",\"rewardPages\":[\"p2\"],\"pages\":["
            + "{\"tag\":\"p1\",\"backgroundColor\":\"#FFFFFF\",\"dismissTime\":{\"type\":\"videoRelative\",\"videoTag\":\"vid\",\"position\":{\"type\":\"complete\",\"delay\":500}},\"elements\":["
            + "{\"type\":\"image\",\"tag\":\"img\"," + SIZE + COMMON + "\"url\":\"https://a/i.png\",\"placeholder\":{\"type\":\"circular\",\"color\":\"#FF0000\"},"
            + "\"shape\":{\"type\":\"allRounded\",\"radius\":8},\"contentScale\":\"CROP\",\"appearAnimations\":[{\"type\":\"fade\",\"values\":[0,1],\"config\":{\"duration\":300}}]},"
            + "{\"type\":\"video\",\"tag\":\"vid\",\"position\":{}," + COMMON + "\"size\":{\"portrait\":{\"width\":{\"type\":\"exact\",\"amount\":320},\"resizeMode\":\"ZOOM\"},\"landscape\":{}},"
            + "\"shutterBackgroundColor\":\"#000000\",\"url\":\"https://a/v.mp4\",\"placeholder\":{\"type\":\"dots\"}},"
            + "{\"type\":\"button\",\"tag\":\"go\"," + COMMON.replace("{\"type\":\"internal\",\"action\":\"DISMISS\"}", "{\"type\":\"external\",\"url\":\"https://a\"}")
            + "\"text\":\"Go\",\"txtAlignment\":\"START\",\"txtSize\":\"LARGE\",\"txtMaxLines\":2,\"txtEllipsize\":\"END\",\"shape\":{\"type\":\"rounded\",\"topLeftRadius\":4}},"
            + "{\"type\":\"icon\",\"tag\":\"x\"," + SIZE + COMMON + "\"name\":\"close\",\"color\":\"#FFFFFF\",\"appearAnimations\":[{\"type\":\"rotation\",\"values\":[0,90],"
            + "\"config\":{\"duration\":200,\"repeatCount\":1,\"repeatMode\":\"REVERSE\",\"interpolator\":\"LINEAR\"}}]}]},"
            + "{\"tag\":\"p2\",\"backgroundColor\":\"#80000000\",\"completeTime\":{\"type\":\"exact\",\"delay\":1000,\"id\":\"done\"},"
            + "\"pauseLayout\":{\"appearTime\":[{\"type\":\"videoRelative\",\"videoTag\":\"vid\",\"position\":{\"type\":\"start\"}}],\"dismissTime\":[],\"windowDimLevel\":0.5,\"elements\":[]},\"elements\":["
            + "{\"type\":\"rectangle\",\"tag\":\"r\"," + SIZE + COMMON + "\"backgroundColor\":\"#80000000\",\"appearAnimations\":[{\"type\":\"scale\",\"valuesOfX\":[0,1],\"valuesOfY\":[0,1],\"config\":{}}]},"
            + "{\"type\":\"progress\",\"tag\":\"pr\"," + SIZE + COMMON + "\"progressColor\":\"#00FF00\",\"trackColor\":null,\"horizontal\":true,"
            + "\"appearAnimations\":[{\"type\":\"translation\",\"valuesOfX\":[0],\"valuesOfY\":[1],\"config\":{\"duration\":100}}]},"
            + "{\"type\":\"webview\",\"tag\":\"w\"," + SIZE + COMMON + "\"loadUrl\":\"https://a/w\",\"loadContent\":\"\",\"contentType\":\"PLAYABLE\"},"
            + "{\"type\":\"deviceBackButton\",\"tag\":\"back\"," + COMMON + "\"hideTime\":{\"type\":\"elementRelative\",\"elementTag\":\"img\",\"state\":\"CLICK\"}}]}],"
            + "\"callbacks\":[{\"type\":\"impression\"," + CALLBACK + "},{\"type\":\"failure\"," + CALLBACK + "},{\"type\":\"click\"," + CALLBACK + "},"
            + "{\"type\":\"closure\"," + CALLBACK + "},{\"type\":\"custom\"," + CALLBACK + ",\"triggerTime\":{\"type\":\"exact\",\"delay\":250}}]}";

    @Test
    public void adResponseDecodesIntoTheModelsAndEncodesBack() throws Exception {
        JsonAdapter<AdResponseModel> adapter = moshi.adapter(AdResponseModel.class);
        AdResponseModel ad = adapter.fromJson(AD);
        assertEquals("s1", ad.id);
        // Joins class names per page with spaces and pages with " | ", so this one check proves
        // each type label picked the right subclass and that array order was kept.
        assertEquals("Image Video Button Icon | Rectangle Progress Webview DeviceBackButton", ad.pages.stream()
                .map(p -> p.elements.stream().map(e -> e.getClass().getSimpleName()).collect(Collectors.joining(" ")))
                .collect(Collectors.joining(" | ")));
        assertEquals("Impression Failure Click Closure Custom", ad.callbacks.stream().map(c -> c.getClass().getSimpleName()).collect(Collectors.joining(" ")));
        // The fifth callback is the custom one; its own triggerTime, delay 250, must survive next
        // to the shared callback fields.
        assertEquals(250, ((TriggerTime$Exact) ((Callback.Custom) ad.callbacks.get(4)).triggerTime).delay.millis);

        AdResponseModel.PageModel first = ad.pages.get(0), second = ad.pages.get(1);
        ElementModel.Image image = (ElementModel.Image) first.elements.get(0);
        assertEquals(100, ((DimensionSize$Exact) image.size.getPortrait().width).amount);
        // The "wrapContent" label decodes to the SpecialDimension constant, not to a numeric size.
        assertEquals(SpecialDimension.WRAP_CONTENT, image.size.getPortrait().height);
        assertEquals(0.5f, ((DimensionSize$Percentage) image.size.getLandscape().width).amount, 0f);
        // A six-digit colour gets full alpha: "#FF0000" becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, ((Placeholder$Circular) image.placeholder).color.argb);
        assertEquals(8, ((Shape$AllRounded) image.shape).radius);
        // A shape with no radius decodes with radius 0.
        assertEquals(0, ((Shape$AllRounded) moshi.adapter(Shape.class).fromJson("{\"type\":\"allRounded\"}")).radius);
        ElementModel.Video video = (ElementModel.Video) first.elements.get(1);
        assertEquals(ResizeMode.ZOOM, ((MediaSize) video.size).portrait2.resizeMode);
        // The landscape size was given as {}, so the resize mode falls back to FIT.
        assertEquals(ResizeMode.FIT, ((MediaSize) video.size).landscape2.resizeMode);
        ElementModel.Button button = (ElementModel.Button) first.elements.get(2);
        assertEquals("https://a", ((OnClick$External) button.onClick).url);
        // The button JSON has no text colour or font, so these are defaults: opaque black and
        // "vazir_regular".
        assertEquals(0xFF000000, button.textColor.argb);
        assertEquals("vazir_regular", button.textFontName);
        assertEquals(500, ((TriggerTime$VideoRelative$PlaybackPosition$Complete) ((TriggerTime$VideoRelative) first.dismissTime).position).delay.millis);
        // The first page gives no completeTime and gets an exact trigger with a 0 ms delay.
        assertEquals(0, ((TriggerTime$Exact) first.completeTime).delay.millis);
        assertEquals("done", second.completeTime.id);
        // An eight-digit colour keeps its leading alpha byte, so "#80000000" stays 0x80000000.
        assertEquals(0x80000000, second.backgroundColor.argb);
        AnimationConfig config = ((Animation$Scale) ((ElementModel.Rectangle) second.elements.get(0)).appearAnimations.get(0)).config;
        // The rectangle's animation config was {}, so duration, repeat mode and interpolator all
        // come from defaults.
        assertEquals("300 RESTART LINEAR", config.duration.millis + " " + config.repeatMode + " " + config.interpolator);
        // The fourth element of page two is the device back button, whose hideTime is
        // element-relative on a click.
        assertEquals(TriggerTime$ElementRelative.ElementState.CLICK, ((TriggerTime$ElementRelative) second.elements.get(3).hideTime).state);

        // The decoded model now carries the filled-in defaults, which AD lacks, so the encoded
        // form is checked against its own re-encoding: a second round trip must give the same
        // text.
        String encoded = adapter.toJson(ad);
        assertEquals(encoded, adapter.toJson(adapter.fromJson(encoded)));
    }

    @Test
    public void adRequestEncodesWithItsTypeLabel() throws Exception {
        JsonAdapter<AdRequest> adapter = moshi.adapter(AdRequest.class);
        // On encoding, the type label is written first, followed by the subtype's fields.
        assertEquals("{\"type\":\"banner\",\"zoneId\":\"z1\",\"bannerSize\":\"BANNER_320x50\"}",
                adapter.toJson(new AdRequest$Banner("z1", BannerSize.BANNER_320x50)));
        // On decoding, the type label is found even when it comes after the other fields.
        assertEquals("z2", ((AdRequest$Native) adapter.fromJson("{\"zoneId\":\"z2\",\"type\":\"native\"}")).zoneId);
    }

    @Test
    public void eventsAndReportsFillTheirDefaults() throws Exception {
        JsonAdapter<Event.Click> clicks = moshi.adapter(Event.Click.class);
        // The time value is written as the bare number 5, and the event id and element tag go out
        // under "id" and "elementTag".
        assertEquals("{\"suggestionId\":\"s1\",\"time\":5,\"id\":\"e1\",\"elementTag\":\"go\"}", clicks.toJson(new Event.Click("s1", new Task3(5), "e1", "go")));
        Event.Click click = clicks.fromJson("{\"suggestionId\":\"s1\",\"elementTag\":\"go\"}");
        // When the JSON has no id, decoding makes a fresh 36-character eventId.
        assertEquals(36, click.eventId.length());
        assertEquals("go", click.data);
        UrlCallbackReport report = moshi.adapter(UrlCallbackReport.class).fromJson("{\"suggestionId\":\"s1\",\"tag\":\"c\",\"success\":true}");
        // A report with no fourth field decodes with null there and equals one built by hand.
        assertEquals(new UrlCallbackReport("s1", "c", true, null), report);
    }

    @Test
    public void badInputFailsAsTheAdaptersSay() {
        // The message gives the Java property name and, separately, the JSON name it is read from.
        assertEquals("Required value 'id' (JSON name 'suggestionId') missing at $",
                assertThrows(JsonDataException.class, () -> moshi.adapter(AdResponseModel.class).fromJson("{\"pages\":[],\"rewardPages\":[]}")).getMessage());
        assertEquals("Required value 'state' missing at $",
                assertThrows(JsonDataException.class, () -> moshi.adapter(TriggerTime.class).fromJson("{\"type\":\"elementRelative\",\"elementTag\":\"x\"}")).getMessage());
        assertEquals("Non-null value 'zoneId' was null at $.zoneId",
                assertThrows(JsonDataException.class, () -> moshi.adapter(AdRequest.class).fromJson("{\"type\":\"rewarded\",\"zoneId\":null}")).getMessage());
        // An unknown label makes the message list every registered label for that key.
        assertEquals("Expected one of [allRounded, rounded] for key 'type' but found 'hexagon' at $",
                assertThrows(JsonDataException.class, () -> moshi.adapter(Shape.class).fromJson("{\"type\":\"hexagon\"}")).getMessage());
        // A string that is not a colour code fails to decode.
        assertThrows(JsonDataException.class, () -> moshi.adapter(Color.class).fromJson("\"red\""));
        PolymorphicTypeAdapterFactory factory = new PolymorphicTypeAdapterFactory(Shape.class, "type");
        factory.registerSubtype(Shape$Rounded.class, "rounded");
        // A label may be registered only once per factory, even for a different subtype.
        assertThrows(IllegalArgumentException.class, () -> factory.registerSubtype(Shape$AllRounded.class, "rounded"));
    }
}
