/*
 * Checks the two error reporters and StackFrameHelper through ShadowLog. The application's
 * reporter builds one Crashlytics report from user details, typed extras and logged lines.
 * NullErrorReporter only writes to logcat under ErrorReporting. StackFrameHelper's helpers are
 * expected to describe the calling frame, not their own.
 */
package com.zalbevio.components.errorreporting;

import android.util.Log;

import com.zalbevio.apkshare.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {

    @Test
    public void crashlyticsReportCarriesUserExtrasAndLogFromTheCaller() {
        ErrorReporter reporter = ((Application) RuntimeEnvironment.getApplication()).getErrorReporter();
        reporter.setUserName("Ann");
        reporter.setUserIdentifier("42");
        reporter.setUserEmail("ann@example.com");
        reporter.putExtra("b", true);
        reporter.putExtra("d", 1.5);
        reporter.putExtra("f", 2.5f);
        reporter.putExtra("i", 3);
        reporter.putExtra("l", 4L);
        reporter.putExtra("s", "five");
        reporter.log("step one");
        reporter.sendSilentReport("odd state");

        ShadowLog.LogItem report = ShadowLog.getLogsForTag("Crashlytics").get(0);
        // Keys appear in the order they were put, each value in its own form: 4L prints as 4 and
        // 2.5f as 2.5. The logged lines follow, indented under "log:".
        assertEquals("Non-fatal report\nuser: Ann, id: 42, e-mail: ann@example.com"
                + "\nkeys: {b=true, d=1.5, f=2.5, i=3, l=4, s=five}\nlog:\n  step one", report.msg);
        assertEquals("odd state", report.throwable.getMessage());
        // The report's throwable has a trace starting at the test method, so frames inside the
        // reporter are left out.
        assertEquals("crashlyticsReportCarriesUserExtrasAndLogFromTheCaller",
                report.throwable.getStackTrace()[0].getMethodName());
        assertTrue(reporter.isEnabled());
    }

    @Test
    public void nullReporterOnlyWritesToLogcat() {
        ErrorReporter reporter = new NullErrorReporter();
        reporter.setUserName("Ann");
        reporter.putExtra("i", 3);
        reporter.log("step one");
        reporter.sendSilentReport("odd state");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporting");
        // Only log and sendSilentReport reach logcat, at INFO and ERROR; the user name and the
        // extra are dropped.
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("step one", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("odd state", logs.get(1).throwable.getMessage());
        assertEquals("nullReporterOnlyWritesToLogcat", logs.get(1).throwable.getStackTrace()[0].getMethodName());
        assertFalse(reporter.isEnabled());
    }

    private static StackTraceElement[] callerTrace() {
        // Puts an extra frame between the test and getCallerTrace, so the trace is expected to
        // start one level up, at the test method.
        return StackFrameHelper.getCallerTrace();
    }

    @Test
    public void stackFrameHelperTrimsToTheCaller() {
        // Both values are taken on the same line so they can be compared: the helper must report
        // its caller's line, not its own.
        int[] lines = {StackFrameHelper.getCurrentLineNumber(), new Throwable().getStackTrace()[0].getLineNumber()};

        assertEquals("stackFrameHelperTrimsToTheCaller", StackFrameHelper.getCurrentTrace()[0].getMethodName());
        assertEquals("stackFrameHelperTrimsToTheCaller", callerTrace()[0].getMethodName());
        assertEquals(ErrorReportingTest.class.getName(), StackFrameHelper.getCurrentClassName());
        assertEquals("ErrorReportingTest", StackFrameHelper.getCurrentSimpleClassName());
        assertEquals("stackFrameHelperTrimsToTheCaller", StackFrameHelper.getCurrentMethodName());
        assertEquals("ErrorReportingTest.java", StackFrameHelper.getCurrentFileName());
        assertEquals(lines[1], lines[0]);
    }
}
