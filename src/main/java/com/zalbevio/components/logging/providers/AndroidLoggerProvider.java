/*
 * Turns a tag into an AndroidLogger; the inherited class, object and prefix overloads all derive a
 * tag and end here.
 */
package com.zalbevio.components.logging.providers;

import android.support.annotation.NonNull;

import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.loggers.AndroidLogger;

/**
 * Provides {@linkplain AndroidLogger} logger.
 */
public class AndroidLoggerProvider extends LoggerProviderAbstract
{
	/**
	 * {@inheritDoc}
	 * Creates {@linkplain AndroidLogger}.
	 */
	@Override
	@NonNull
	public Logger from(@NonNull String tag)
	{
		// Each call builds a new instance, even for a repeated tag.
		return new AndroidLogger(tag);
	}
}
