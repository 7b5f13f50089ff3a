/*
 * Checks that app startup reads channel details from the zip comment of its own APK and hands the
 * key and channel to Umeng analytics. Each test writes a comment into a temporary empty APK with
 * PackerNg, points the application's sourceDir at it and runs onCreate again. It then inspects the
 * static Invest.sourceMsg.
 */
package com.jalvira.investcop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mcxiaoke.packer.helper.PackerNg;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * Gives each test its own directory for the fake APK, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the app again from an empty APK whose zip comment the packer wrote. */
    private Invest startWithComment(String comment) throws Exception {
        File apk = folder.newFile();
        // an empty zip: the end-of-central-directory signature, zero-filled to its 22 bytes
        Files.write(apk.toPath(), Arrays.copyOf(new byte[] {'P', 'K', 5, 6}, 22));
        PackerNg.Helper.writeZipComment(apk, comment);
        Invest app = (Invest) RuntimeEnvironment.getApplication();
        // Redirects the APK path to the temporary file, so the comment written above is the one
        // startup finds.
        app.getApplicationInfo().sourceDir = apk.getPath();
        // The cache is a static field, hence the null target; clearing it stops a value read in an
        // earlier test from being returned.
        Field cached = PackerNg.class.getDeclaredField("sCachedMarket");
        cached.setAccessible(true);
        cached.set(null, null);
        app.onCreate();
        return app;
    }

    @Test
    public void startReadsChannelInfoAndStartsAnalytics() throws Exception {
        Invest app = startWithComment(
                "{\"url\":\"www.example.com\",\"umengChannel\":\"store\",\"umengAppKey\":\"key123\"}");
        assertEquals("www.example.com", Invest.sourceMsg.getUrl());
        assertEquals("store", Invest.sourceMsg.getUmengChannel());
        assertEquals("key123", Invest.sourceMsg.getUmengAppKey());
        // The same key and channel must also reach the analytics configuration.
        assertEquals("key123", AnalyticsConfig.getAppkey(app));
        assertEquals("store", AnalyticsConfig.getChannel(app));
    }

    @Test
    public void startWithUnreadableChannelInfoFallsBack() throws Exception {
        // A comment that is not JSON makes startup use default values, leaving no app key.
        startWithComment("not json");
        assertEquals("site.example", Invest.sourceMsg.getUrl());
        assertEquals("官网", Invest.sourceMsg.getUmengChannel());
        assertNull(Invest.sourceMsg.getUmengAppKey());
    }
}
