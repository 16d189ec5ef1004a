/*
 * Logger that discards everything: every method returns this instance without side effects, and
 * isLoggable returns false for all levels. It implements Logger directly rather than extending
 * LoggerAbstract, so no format string is parsed and no stack trace is rendered, whatever arguments
 * are passed.
 */
package com.zalbevio.components.logging.loggers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalbevio.components.logging.Logger;

public class NullLogger implements Logger
{
    /**
     * The tag is dropped, so the object holds no state at all.
     */
    @NonNull
    @Override
    public Logger setDebugTag(@NonNull String tag) { return this; }

    @NonNull
    @Override
    public Logger log(int level, @NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger log(int level, @NonNull Throwable throwable, @Nullable String message) { return this; }

    /**
     * The format string is never passed to String.format, so a mismatched pattern that could throw
     * through LoggerAbstract passes silently here.
     */
    @Override
    @NonNull
    public Logger log(int level, @NonNull String message, Object... formatArgs) { return this; }

    @NonNull
    @Override
    public Logger DEBUG(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger DEBUG(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger DEBUG(@NonNull String message, Object... formatArgs) { return this; }

    @Override
    @NonNull
    public Logger v(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger v(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger v(@NonNull String message, Object... formatArgs) { return this; }

    @Override
    @NonNull
    public Logger d(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger d(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger d(@NonNull String message, Object... formatArgs) { return this; }

    @Override
    @NonNull
    public Logger i(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger i(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger i(@NonNull String message, Object... formatArgs) { return this; }

    @Override
    @NonNull
    public Logger w(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger w(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger w(@NonNull String message, Object... formatArgs) { return this; }

    @Override
    @NonNull
    public Logger e(@NonNull String message) { return this; }

    @Override
    @NonNull
    public Logger e(@NonNull Throwable throwable, @Nullable String message) { return this; }

    @Override
    @NonNull
    public Logger e(@NonNull String message, Object... formatArgs) { return this; }

    /**
     * Returning false lets callers that check isLoggable first skip building messages entirely.
     * MultiLogger treats this child as refusing every level, though its log still gets called when
     * another child accepts.
     */
    @Override
    public boolean isLoggable(int level) { return false; }
}
