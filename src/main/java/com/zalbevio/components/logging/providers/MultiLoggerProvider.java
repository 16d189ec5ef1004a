package com.zalbevio.components.logging.providers;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.loggers.MultiLogger;

/**
 * Abstract logger provider that builds {@linkplain MultiLogger} as resulting logger.
 * Inheritors should implement {@linkplain #makeLoggers(String)} to return {@linkplain Logger}s
 * to use.
 */
public abstract class MultiLoggerProvider extends LoggerProviderAbstract
{
	/**
	 * Makes array of loggers that {@linkplain MultiLogger} will wrap.
	 * @param tag logger tag.
	 * @return array of loggers that {@linkplain MultiLogger} will wrap.
	 */
	@NonNull
	@Size(min = 1)
	protected abstract Logger[] makeLoggers(@NonNull String tag);

	/**
	 * {@inheritDoc}
	 * Creates {@linkplain MultiLogger} with loggers to wrap returned from
	 * {@linkplain #makeLoggers(String)}
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String tag)
	{
		// makeLoggers runs on each call, so each MultiLogger wraps loggers built for its own tag.
		// The array is passed on as returned.
		return new MultiLogger(makeLoggers(tag));
	}


}
