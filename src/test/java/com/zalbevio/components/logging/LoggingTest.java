/*
 * Checks the logging components through ShadowLog and a recording logger. The application's logger
 * writes to both logcat and the Crashlytics log, and LoggerAbstract gates each level with
 * isLoggable and formats patterns independently of the default locale. AndroidLogger cuts tags to
 * 23 characters and CrashlyticsLogger marks each level. MultiLogger needs at least one child and
 * passes calls to all of them, and the providers derive tags from classes, objects and prefixes.
 */
package com.zalbevio.components.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zalbevio.apkshare.Application;
import com.zalbevio.components.logging.loggers.AndroidLogger;
import com.zalbevio.components.logging.loggers.CrashlyticsLogger;
import com.zalbevio.components.logging.loggers.LoggerAbstract;
import com.zalbevio.components.logging.loggers.MultiLogger;
import com.zalbevio.components.logging.providers.AndroidLoggerProvider;
import com.zalbevio.components.logging.providers.CrashlyticsLoggerProvider;
import com.zalbevio.components.logging.providers.NullLoggerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * Keeps what reaches log(int, String), as "level message".
     */
    private static class RecordingLogger extends LoggerAbstract {
        /**
         * Each line is the numeric android.util.Log level, a space, then the message; for example,
         * "4 1.5" for an info call.
         */
        final List<String> mLines = new ArrayList<>();
        /**
         * isLoggable refuses levels below this, and tests change it to open or close the logger.
         */
        int mMinLevel = Log.INFO;

        RecordingLogger() {
            super("Recording");
        }

        @Override
        public Logger log(int level, String message) {
            mLines.add(level + " " + message);
            return this;
        }

        @Override
        public boolean isLoggable(int level) {
            return level >= mMinLevel;
        }
    }

    private static String crashlyticsLog() {
        // Logging a fresh exception makes a report that carries the Crashlytics log gathered so
        // far; the newest report is read.
        Crashlytics.logException(new Exception());
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Crashlytics");
        return reports.get(reports.size() - 1).msg;
    }

    private static String logcat(String tag) {
        // Returns the first message under the tag, so each test uses a tag for only one message.
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void applicationLoggerWritesToLogcatAndCrashlytics() {
        Logger logger = ((Application) RuntimeEnvironment.getApplication()).getLogger("Net");
        logger.i("up %d of %d", 3, 4);

        assertEquals("up 3 of 4", logcat("Net"));
        assertTrue(crashlyticsLog().endsWith("\n  i [Net] up 3 of 4"));
    }

    @Test
    public void levelsAreGatedAndPatternsFormattedInLocaleUs() {
        Locale locale = Locale.getDefault();
        // Under a German default 1.5 would print as 1,5, so the expected "1.5" shows the pattern
        // ignores the default locale. The finally block restores the default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            RecordingLogger logger = new RecordingLogger();
            // All three calls are below INFO, so none is recorded; DEBUG is gated like d, as it is
            // logged once mMinLevel drops to DEBUG.
            logger.v("hidden").d("hidden %s", "x").DEBUG("hidden");
            logger.i("%.1f", 1.5)
                    .w(new IOException("boom"), "load 50% failed")
                    .e(new IOException("bare"), null);
            logger.mMinLevel = Log.DEBUG;
            // With an argument the pattern is formatted, so %% becomes %.
            logger.DEBUG("shown %d%%", 100);

            assertEquals(4, logger.mLines.size());
            assertEquals("4 1.5", logger.mLines.get(0));
            assertTrue(logger.mLines.get(1).startsWith("5 load 50% failed: java.io.IOException: boom\n\tat "));
            assertTrue(logger.mLines.get(2).startsWith("6 java.io.IOException: bare\n\tat "));
            assertEquals("3 shown 100%", logger.mLines.get(3));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void androidLoggerCutsTagsTo23Characters() {
        // Tags longer than 23 characters keep their first 23, so a 26-letter tag keeps A to W.
        new AndroidLogger("ABCDEFGHIJKLMNOPQRSTUVWXYZ").e("long");
        new AndroidLogger("Short").e("short");
        // setDebugTag replaces the tag given to the constructor and is cut the same way.
        new AndroidLogger("Renamed").setDebugTag("abcdefghijklmnopqrstuvwxyz").e("renamed");

        assertEquals("long", logcat("ABCDEFGHIJKLMNOPQRSTUVW"));
        assertEquals("short", logcat("Short"));
        assertEquals("renamed", logcat("abcdefghijklmnopqrstuvw"));
    }

    @Test
    public void crashlyticsLoggerMarksEachLevel() {
        new CrashlyticsLogger(CrashlyticsCore.getInstance(), "T")
                .v("a").d("b").i("c").w("d").e("e").log(Log.ASSERT, "f");

        // Each level gets its own mark before the bracketed tag, and ASSERT gets a blank one.
        // Every line is indented two spaces.
        assertTrue(crashlyticsLog().endsWith("\n  μ [T] a\n  λ [T] b\n  i [T] c\n  ! [T] d\n  ‼ [T] e\n    [T] f"));
    }

    @Test
    public void multiLoggerNeedsLoggersAndReachesEveryChild() {
        try {
            // A MultiLogger with no children is rejected by its constructor.
            new MultiLogger();
            fail();
        } catch (IllegalArgumentException expected) {
        }

        RecordingLogger quiet = new RecordingLogger();
        quiet.mMinLevel = Log.ASSERT;
        RecordingLogger loud = new RecordingLogger();
        loud.mMinLevel = Log.VERBOSE;
        // Once any child accepts DEBUG, the d call reaches every child, even quiet with its ASSERT
        // minimum. With quiet alone, nothing is logged.
        new MultiLogger(quiet, loud).d("once any child takes it");
        new MultiLogger(quiet).d("no child takes it");

        assertEquals(Arrays.asList("3 once any child takes it"), quiet.mLines);
        assertEquals(Arrays.asList("3 once any child takes it"), loud.mLines);
    }

    @Test
    public void providersTagByClassObjectAndPrefix() {
        AndroidLoggerProvider provider = new AndroidLoggerProvider();
        // A class or an object is tagged by its simple class name, and a string prefix is joined
        // to the name with a dot. The Crashlytics provider uses the name as the bracketed tag.
        provider.from(LoggingTest.class).e("class");
        provider.from(new StringBuilder()).e("object");
        provider.from("Net", "Client").e("prefix");
        provider.from("Net", LoggingTest.class).e("prefix and class");
        provider.from("Net", (Object) new StringBuilder()).e("prefix and object");
        new CrashlyticsLoggerProvider(CrashlyticsCore.getInstance()).from("Core").w("crashlytics");
        Logger nullLogger = new NullLoggerProvider().from("Null");

        assertEquals("class", logcat("LoggingTest"));
        assertEquals("object", logcat("StringBuilder"));
        assertEquals("prefix", logcat("Net.Client"));
        assertEquals("prefix and class", logcat("Net.LoggingTest"));
        assertEquals("prefix and object", logcat("Net.StringBuilder"));
        assertTrue(crashlyticsLog().endsWith("\n  ! [Core] crashlytics"));
        // The null provider's logger refuses every level, returns itself for chaining and writes
        // nothing.
        assertFalse(nullLogger.isLoggable(Log.ASSERT));
        assertSame(nullLogger, nullLogger.e("dropped %s", "x"));
        assertTrue(ShadowLog.getLogsForTag("Null").isEmpty());
    }
}
