/*
 * Reports total and API-only bytes sent and received since start. Callers feed in the API totals.
 */
package com.zalbevio.components.analytics;

public interface TrafficStats {

  long getBytesSentSinceStart();

  long getBytesReceivedSinceStart();

  long getApiBytesSentSinceStart();

  void addApiBytesSent(long count);

  long getApiBytesReceivedSinceStart();

  void addApiBytesReceived(long count);
}
