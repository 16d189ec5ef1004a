/*
 * Fans one log call out to several loggers. isLoggable is true once any child accepts the level,
 * and log then calls every child's log(int, String) without asking that child, so each child's log
 * runs even where its own isLoggable would refuse.
 */
package com.zalbevio.components.logging.loggers;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.zalbevio.components.logging.Logger;

public class MultiLogger extends LoggerAbstract
{
    private final Logger[] mLoggers;

    public MultiLogger(@NonNull @Size(min = 1) Logger... loggers)
    {
        // setDebugTag changes only this fixed tag, which log here never reads; the children keep
        // theirs.
        super("MultiLogger");

        if(loggers.length == 0)
            throw new IllegalArgumentException("Must specify at least one logger");

        mLoggers = loggers;
    }

    @NonNull
    @Override
    public Logger log(int level, @NonNull String message)
    {
        for (Logger l : mLoggers)
            l.log(level, message);

        return this;
    }

    @Override
    public boolean isLoggable(int level)
    {
        boolean result = false;

        for (Logger l : mLoggers)
        {
            if(l.isLoggable(level))
            {
                result = true;
                break;
            }
        }

        return result;
    }
}
