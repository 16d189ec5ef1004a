package com.zalbevio.components.logging.loggers;

import android.support.annotation.NonNull;
import android.util.Log;

import com.zalbevio.components.logging.Logger;

public class AndroidLogger extends LoggerAbstract
{
    static public final int MAX_TAG_LENGTH = 23;

    public AndroidLogger(@NonNull String tag)
    {
        // Log.isLoggable throws for tags over 23 characters on older Android versions, so a
        // 30-character tag keeps only its first 23. setDebugTag cuts its tag the same way.
        super(cutTag(tag));
    }

    @NonNull
    private static String cutTag(@NonNull String tag)
    {
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    @Override
    @NonNull
    public Logger setDebugTag(@NonNull String tag)
    {
        return super.setDebugTag(cutTag(tag));
    }

    @Override
    @NonNull
    public Logger log(int level, @NonNull String message)
    {
        Log.println(level, mTag, message);
        return this;
    }

    @Override
    public boolean isLoggable(int level)
    {
        // Uses the system's per-tag level, which defaults to INFO, so v and d output is skipped
        // unless that level is lowered.
        return Log.isLoggable(mTag, level);
    }
}
