/*
 * No-op ErrorReporter whose isEnabled returns false. Identity and extras are dropped. Silent
 * reports and log lines still reach the Android log under the tag "ErrorReporting": reports at
 * error level with their stack trace, and log lines at info level.
 */
package com.zalbevio.components.errorreporting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;

public final class NullErrorReporter implements ErrorReporter
{
    public void setUserName(@Nullable String name)
    {
    }

    @Override
    public void setUserIdentifier(@Nullable String identifier)
    {

    }

    @Override
    public void setUserEmail(@Nullable String email)
    {

    }

    @Override
    public void putExtra(@NonNull String key, boolean value)
    {

    }

    @Override
    public void putExtra(@NonNull String key, double value)
    {

    }

    @Override
    public void putExtra(@NonNull String key, float value)
    {

    }

    @Override
    public void putExtra(@NonNull String key, int value)
    {

    }

    @Override
    public void putExtra(@NonNull String key, long value)
    {

    }

    @Override
    public void putExtra(@NonNull String key, String value)
    {

    }

    @Override
    public void sendSilentReport(@NonNull String reason)
    {
        // Frame 0 of the new exception is this method, so copying from index 1 makes the trace
        // start at its caller: [sendSilentReport, caller, ...] becomes [caller, ...].
        final IllegalStateException exception = new IllegalStateException(reason);
        final StackTraceElement[] originalStackTrace = exception.getStackTrace();
        exception.setStackTrace(Arrays.copyOfRange(originalStackTrace, 1, originalStackTrace.length));

        sendSilentReport(exception);
    }

    @Override
    public void sendSilentReport(@NonNull Throwable t)
    {
        Log.e("ErrorReporting", "Silent report:", t);
    }

    @Override
    public void log(@NonNull String message)
    {
        Log.i("ErrorReporting", message);
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }
}
