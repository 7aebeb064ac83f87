/*
 * Checks, through Robolectric's captured log output, what the app sends to Google Analytics and
 * Firebase Analytics, what its startup initialises, and which starting locale it chooses. Each
 * test reads log lines by tag and matches substrings of their messages, so the assertions depend
 * on the exact logged text of each hit.
 */
package com.midabex.squats;


import com.midabex.squats.services.Analytics;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AnalyticsLocaleTest extends AppTestBase {

    /**
     * Returns the last matching message, because each later match overwrites the earlier one.
     * Returns null when nothing matches.
     */
    private static String lastLog(String tag, String containing) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(containing)) {
                found = item.msg;
            }
        }
        return found;
    }

    private static int logCount(String tag, String containing) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.contains(containing) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void screensReachBothServicesWithUserIdAndUtcTime() {
        // A stored level, day and confirmation let the tabs show without the first-run screen or
        // the starting-level prompt.
        prefs().setCurrentLevel(1);
        prefs().setCurrentDay(1);
        prefs().setLevelConfirmed(true);
        final MainActivity activity = startApp();

        openTab(activity, 1);

        final String hit = lastLog("GoogleAnalytics", "ec=statistics_screen");
        assertTrue(hit.contains("el=statistics_screen"));
        assertTrue(hit.contains("cd2=" + prefs().getUserId()));
        // cd1 must be an ISO-style timestamp with milliseconds and a +0000 offset, that is,
        // formatted in UTC.
        assertTrue(hit.matches(".*cd1=\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\+0000.*"));
        assertTrue(lastLog("GoogleAnalytics", "t=screenview").contains("cd=statistics_screen"));
        final String event = lastLog("FirebaseAnalytics", "statistics_screen");
        assertTrue(event.contains("label=statistics_screen"));
        assertTrue(event.contains("user=" + prefs().getUserId()));
    }

    @Test
    public void categoriesGoToGoogleAnalyticsInSnakeCaseAndToFirebaseUnchanged() {
        // Example: "Rate App dialog" becomes ec=rate_app_dialog, lower case with spaces turned
        // into underscores, while the Firebase event keeps the original text.
        Analytics.getInstance(app()).sendEvent("Rate App dialog", "text");

        assertTrue(lastLog("GoogleAnalytics", "ec=rate_app_dialog").contains("el=text"));
        assertTrue(lastLog("FirebaseAnalytics", "Rate App dialog").contains("label=text"));
    }

    @Test
    public void firstStartLogsTheInstallOnce() {
        // No activity is started here, so the single install hit comes from application startup
        // alone, which also clears the first-run flag. A later explicit call then logs nothing
        // more.
        assertEquals(1, logCount("GoogleAnalytics", "ec=app_installed"));
        assertFalse(prefs().isFirstRun());

        Analytics.getInstance(app()).trackFirstInstall();
        assertEquals(1, logCount("GoogleAnalytics", "ec=app_installed"));
    }

    @Test
    public void startStartsCrashReportingAndTheSocialSdk() {
        assertTrue(lastLog("Fabric", "Crashlytics").contains("com.midabex.squats"));
        assertTrue(lastLog("AppEvents", "fb_mobile_activate_app") != null);
        assertTrue(database().getTrainingDao() != null);
    }

    @Test
    @Config(qualifiers = "de")
    public void anUnsupportedLanguageStartsInUsEnglish() {
        assertEquals(Locale.US, Locale.getDefault());
        assertEquals(Locale.US, app().getResources().getConfiguration().locale);
    }

    @Test
    @Config(qualifiers = "ru")
    public void aSupportedLanguageStays() {
        assertEquals("ru", Locale.getDefault().getLanguage());
    }
}
