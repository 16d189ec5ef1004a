/*
 * Adapts the Crashlytics SDK to ErrorReporter. User identity and typed extras go to the
 * CrashlyticsCore passed in. Silent reports and log lines use the static Crashlytics calls instead
 * of that instance.
 */
package com.zalbevio.components.errorreporting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

public final class CrashlyticsErrorReporter implements ErrorReporter
{
    @NonNull
    private final CrashlyticsCore mCrashlytics;

    public CrashlyticsErrorReporter(@NonNull CrashlyticsCore crashlyticsCore)
    {
        mCrashlytics = crashlyticsCore;
    }

    public void setUserEmail(@Nullable String email)
    {
        mCrashlytics.setUserEmail(email);
    }

    public void setUserIdentifier(@Nullable String identifier)
    {
        mCrashlytics.setUserIdentifier(identifier);
    }

    public void setUserName(@Nullable String name)
    {
        mCrashlytics.setUserName(name);
    }

    /**
     * Each overload calls the CrashlyticsCore setter for its own value type.
     */
    @Override
    public void putExtra(@NonNull String key, boolean value)
    {
        mCrashlytics.setBool(key, value);
    }

    @Override
    public void putExtra(@NonNull String key, double value)
    {
        mCrashlytics.setDouble(key, value);
    }

    @Override
    public void putExtra(@NonNull String key, float value)
    {
        mCrashlytics.setFloat(key, value);
    }

    @Override
    public void putExtra(@NonNull String key, int value)
    {
        mCrashlytics.setInt(key, value);
    }

    @Override
    public void putExtra(@NonNull String key, long value)
    {
        mCrashlytics.setLong(key, value);
    }

    @Override
    public void putExtra(@NonNull String key, String value)
    {
        mCrashlytics.setString(key, value);
    }

    @Override
    public void sendSilentReport(@NonNull String message)
    {
        // The message becomes a RuntimeException whose trace is replaced, so that frame 0 is the
        // method that called sendSilentReport(String), not this adapter or StackFrameHelper.
        final Exception exception = new RuntimeException(message);
        exception.setStackTrace(StackFrameHelper.getCallerTrace());

        sendSilentReport(exception);
    }

    @Override
    public void sendSilentReport(@NonNull Throwable t)
    {
        Crashlytics.logException(t);
    }

    /**
     * Goes to the static Crashlytics log, not to mCrashlytics.
     */
    public void log(@NonNull String message)
    {
        Crashlytics.log(message);
    }

    /**
     * Returns true, where NullErrorReporter returns false, so callers can tell the live reporter
     * from the no-op one.
     */
    @Override
    public boolean isEnabled()
    {
        return true;
    }
}
