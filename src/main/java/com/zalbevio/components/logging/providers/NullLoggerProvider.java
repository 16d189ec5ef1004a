/*
 * Supplies a NullLogger for any tag, reached through the same inherited overloads as the other
 * providers.
 */
package com.zalbevio.components.logging.providers;

import android.support.annotation.NonNull;

import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.loggers.NullLogger;

/**
 * Provides {@linkplain NullLogger} logger.
 */
public class NullLoggerProvider extends LoggerProviderAbstract
{
	/**
	 * {@inheritDoc}
	 * Creates {@linkplain NullLogger}.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String tag)
	{
		// The tag is dropped because NullLogger takes no arguments, so every tag gets a logger
		// built the same way.
		return new NullLogger();
	}
}
