/*
 * Supplies the level shortcuts for the fluent Logger on top of two subclass hooks. Each shortcut
 * asks isLoggable for its level and calls the matching log overload only if that passes. The
 * Throwable form turns the trace into text and the format form runs String.format, so nothing is
 * built for a suppressed level. When a level is off, the logger returns itself unchanged.
 */
package com.zalbevio.components.logging.loggers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalbevio.components.logging.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Base for loggers that implement only log(int, String) and isLoggable. The level, DEBUG and
 * format methods are final and route through those two; setDebugTag may be overridden.
 */
public abstract class LoggerAbstract implements Logger
{
    /**
     * Protected and not final: subclasses read it inside log, and setDebugTag replaces it, so
     * messages logged after the change carry the new tag.
     */
    @NonNull
    protected String mTag;

    public LoggerAbstract(@NonNull String tag)
    {
        mTag = tag;
    }

    @Override
    @NonNull
    public Logger setDebugTag(@NonNull String tag)
    {
        mTag = tag;
        return this;
    }

    /**
     * DEBUG and d share one gate and one path, so they behave identically.
     */
    @Override
    @NonNull
    final public Logger DEBUG(@NonNull String message)
    {
        return d(message);
    }

    @Override
    @NonNull
    final public Logger DEBUG(@NonNull Throwable throwable, @Nullable String message)
    {
        return d(throwable, message);
    }

    @Override
    @NonNull
    final public Logger DEBUG(@NonNull String message, Object... formatArgs)
    {
        return d(message, formatArgs);
    }

    /**
     * printStackTrace writes the full trace, caused-by chain included, into an in-memory writer;
     * the returned text ends with a line break.
     */
    protected String throwableToStackTrace(@NonNull Throwable throwable)
    {
        final StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Not final, so subclasses may replace it. It checks isLoggable itself because it can be
     * called directly, not only through the level shortcuts. With a message it goes through the
     * format overload with "%s: %s", so a % inside the message is not parsed as a format: "load
     * failed" with an IOException gives "load failed: java.io.IOException..." followed by the
     * trace lines.
     */
    @NonNull
    public Logger log(int level, @NonNull Throwable throwable, @Nullable String message)
    {
        Logger logger = this;

        if (isLoggable(level))
        {
            final String stacktrace = throwableToStackTrace(throwable);
            logger = (message == null) ? log(level, stacktrace) : log(level, "%s: %s", message, stacktrace);
        }
        
        return logger;
    }

    @Override
    @NonNull
    final public Logger log(int level, @NonNull String message, Object... formatArgs)
    {
        // Formats with Locale.US, so "%.2f" of 1.5 yields "1.50" on every device instead of
        // following the device locale. String.format throws when the pattern and arguments
        // disagree, and that can only happen at levels that pass isLoggable.
        return isLoggable(level) ? log(level, String.format(Locale.US, message, formatArgs)) : this;
    }

    @Override
    @NonNull
    final public Logger v(@NonNull String message)
    {
        // All fifteen level shortcuts follow this shape: gate on isLoggable, then forward the same
        // arguments to the log overload of the same form.
        return isLoggable(Log.VERBOSE) ? log(Log.VERBOSE, message) : this;
    }

    @Override
    @NonNull
    final public Logger v(@NonNull Throwable throwable, @Nullable String message)
    {
        return isLoggable(Log.VERBOSE) ? log(Log.VERBOSE, throwable, message) : this;
    }

    @Override
    @NonNull
    final public Logger v(@NonNull String message, Object... formatArgs)
    {
        return isLoggable(Log.VERBOSE) ? log(Log.VERBOSE, message, formatArgs) : this;
    }

    @Override
    @NonNull
    final public Logger d(@NonNull String message)
    {
        return isLoggable(Log.DEBUG) ? log(Log.DEBUG, message) : this;
    }

    @Override
    @NonNull
    final public Logger d(@NonNull Throwable throwable, @Nullable String message)
    {
        return isLoggable(Log.DEBUG) ? log(Log.DEBUG, throwable, message) : this;
    }

    @Override
    @NonNull
    final public Logger d(@NonNull String message, Object... formatArgs)
    {
        return isLoggable(Log.DEBUG) ? log(Log.DEBUG, message, formatArgs) : this;
    }

    @Override
    @NonNull
    final public Logger i(@NonNull String message)
    {
        return isLoggable(Log.INFO) ? log(Log.INFO, message) : this;
    }

    @Override
    @NonNull
    final public Logger i(@NonNull Throwable throwable, @Nullable String message)
    {
        return isLoggable(Log.INFO) ? log(Log.INFO, throwable, message) : this;
    }

    @Override
    @NonNull
    final public Logger i(@NonNull String message, Object... formatArgs)
    {
        return isLoggable(Log.INFO) ? log(Log.INFO, message, formatArgs) : this;
    }

    @Override
    @NonNull
    final public Logger w(@NonNull String message)
    {
        return isLoggable(Log.WARN) ? log(Log.WARN, message) : this;
    }

    @Override
    @NonNull
    final public Logger w(@NonNull Throwable throwable, @Nullable String message)
    {
        return isLoggable(Log.WARN) ? log(Log.WARN, throwable, message) : this;
    }

    @Override
    @NonNull
    final public Logger w(@NonNull String message, Object... formatArgs)
    {
        return isLoggable(Log.WARN) ? log(Log.WARN, message, formatArgs) : this;
    }

    @Override
    @NonNull
    final public Logger e(@NonNull String message)
    {
        return isLoggable(Log.ERROR) ? log(Log.ERROR, message) : this;
    }

    @Override
    @NonNull
    final public Logger e(@NonNull Throwable throwable, @Nullable String message)
    {
        return isLoggable(Log.ERROR) ? log(Log.ERROR, throwable, message) : this;
    }

    @Override
    @NonNull
    final public Logger e(@NonNull String message, Object... formatArgs)
    {
        return isLoggable(Log.ERROR) ? log(Log.ERROR, message, formatArgs) : this;
    }
}
