/*
 * Covers two config sources. One is a named settings store kept through PrefsEditor, saved, then
 * read back by a second instance with typed getters that fall back to defaults. The other is
 * ManifestConfig, which reads auto-init and the app key from application metadata, installed
 * through Robolectric's package manager shadow.
 */
package ir.tapsell.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.InstallerResolver;
import unnamed.ManifestConfig;
import unnamed.MoshiBackedRequest;
import unnamed.PrefsEditor;
import unnamed.TaskUtil;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sdkConfigIsKeptAcrossRunsAndReadWithDefaults() throws Exception {
        // One loader serves both as the store's serializer and, below, as the source of the Date
        // adapter.
        AnnotationAdapterLoader moshi = new AnnotationAdapterLoader();
        PrefsEditor prefs = new PrefsEditor(moshi, context);
        MoshiBackedRequest config = new MoshiBackedRequest("sdk-config", prefs, moshi);
        List<String> heard = new ArrayList<>();
        // The subscriber records each save notification; exactly one is expected after the single
        // save.
        config.updates.subscribe(() -> heard.add("saved"));
        config.values.put("apiBaseUrl", "http://127.0.0.1:8080/");
        config.values.put("userIdUpdateEnabled", false);
        config.values.put("mediationReportRequestChunkCount", 7);
        config.values.put("userIdUpdateInterval", 60000);
        config.persister.save();
        assertEquals(List.of("saved"), heard);

        // A second instance under the same name must see the saved values, so they come from prefs
        // and not from the first object.
        MoshiBackedRequest reread = new MoshiBackedRequest("sdk-config", prefs, moshi);
        assertEquals("http://127.0.0.1:8080/", reread.getString("apiBaseUrl", "x"));
        assertEquals(false, reread.getBoolean("userIdUpdateEnabled", true));
        // getInt takes the default first and the key second, unlike the other getters.
        assertEquals(7, reread.getInt(5, "mediationReportRequestChunkCount"));
        // The stored span is read as a millisecond count; the one-day default is not used because
        // the key exists.
        assertEquals(60000, reread.getSpan("userIdUpdateInterval", TaskUtil.days(1)).toMillis());
        // Missing or mistyped entries give the default.
        assertEquals(5, reread.getInt(5, "apiBaseUrl"));
        assertEquals(true, reread.getBoolean("configUpdateEnabled", true));
        // No value was stored, so the TaskUtil.days(1) default gives 86,400,000 ms.
        assertEquals(86_400_000, reread.getSpan("configUpdateInterval", TaskUtil.days(1)).toMillis());
        // Dates are read as epoch milliseconds or as a zoned timestamp.
        assertEquals(new Date(0), moshi.adapter(Date.class).fromJson("\"0\""));
        // The +0330 offset is subtracted, so the epoch value is in UTC.
        assertEquals(new Date(1_704_153_845_000L), moshi.adapter(Date.class).fromJson("\"2024-01-02T03:34:05+0330\""));
    }

    @Test
    public void manifestMetaDataTurnsAutoInitOffAndGivesTheAppKey() throws Exception {
        ManifestConfig defaults = new ManifestConfig(new InstallerResolver(context));
        // With no metadata, auto-init is on and there is no app key.
        assertEquals(true, defaults.autoInitEnabled.getValue());
        assertNull(defaults.appKey.getValue());
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putBoolean("tapsell.autoInitEnabled", false);
        info.applicationInfo.metaData.putString("tapsell.appKey", "key-1");
        // Installing the changed PackageInfo through the shadow is what makes the metadata
        // visible; a new ManifestConfig is built afterwards to read it.
        shadowOf(context.getPackageManager()).installPackage(info);
        ManifestConfig config = new ManifestConfig(new InstallerResolver(context));
        assertEquals(false, config.autoInitEnabled.getValue());
        // The app key comes wrapped, and its string is in value.
        assertEquals("key-1", config.appKey.getValue().value);
    }
}
