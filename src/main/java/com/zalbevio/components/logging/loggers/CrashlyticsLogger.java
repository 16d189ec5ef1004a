/*
 * Logger that writes every message, at any level, into the Crashlytics log through the given
 * CrashlyticsCore. Each line is prefixed with a one-character level mark and the tag.
 */
package com.zalbevio.components.logging.loggers;

import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;
import com.zalbevio.components.logging.Logger;

public class CrashlyticsLogger extends LoggerAbstract
{
    @NonNull
    private final CrashlyticsCore mCrashlytics;

    public CrashlyticsLogger(@NonNull CrashlyticsCore crashlytics, @NonNull String tag)
    {
        super(tag);
        mCrashlytics = crashlytics;
    }

    @NonNull
    @Override
    public Logger log(int level, @NonNull String message)
    {
        // Levels outside the five cases keep the single space as their mark.
        String levelString = " ";
        switch (level)
        {
            case Log.VERBOSE:
                levelString = "μ";
                break;
            case Log.DEBUG:
                levelString = "λ";
                break;
            case Log.INFO:
                levelString = "i";
                break;
            case Log.WARN:
                levelString = "!";
                break;
            case Log.ERROR:
                levelString = "‼";
                break;
        }

        // Example: WARN with tag "Net" and message "timeout" gives "! [Net] timeout"; with an
        // empty tag no separator is added, giving "!timeout".
        if(!mTag.equals(""))
            levelString += " [" + mTag + "] ";

        mCrashlytics.log(levelString + message);

        return this;
    }

    @Override
    public boolean isLoggable(int level)
    {
        return true;
    }
}
