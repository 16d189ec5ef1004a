/*
 * Measures this app's network traffic by taking the process uid's byte counters from
 * android.net.TrafficStats at construction and reporting the difference later. It also keeps API
 * byte totals that callers add themselves.
 */
package com.zalbevio.components.analytics;

import android.content.Context;
import android.support.annotation.NonNull;

public final class SimpleTrafficStats implements TrafficStats {

  private final int myUid;

  private final long mBytesSentAtAppStart;
  private final long mBytesReceivedAtAppStart;

  private long mApiBytesSent = 0;
  private long mApiBytesReceived = 0;

  public SimpleTrafficStats(@NonNull Context appContext) {
    myUid = android.os.Process.myUid();
    // The baselines are taken when the object is built, so "since start" means since construction,
    // and creating it late leaves out earlier traffic.
    mBytesSentAtAppStart = android.net.TrafficStats.getUidTxBytes(myUid);
    mBytesReceivedAtAppStart = android.net.TrafficStats.getUidRxBytes(myUid);
  }

  @Override
  public long getBytesSentSinceStart() {
    // Example: with a baseline of 1000 sent bytes and a current counter of 1500, this returns 500.
    return android.net.TrafficStats.getUidTxBytes(myUid) - mBytesSentAtAppStart;
  }

  @Override
  public long getBytesReceivedSinceStart() {
    return android.net.TrafficStats.getUidRxBytes(myUid) - mBytesReceivedAtAppStart;
  }

  @Override
  public long getApiBytesSentSinceStart() {
    return mApiBytesSent;
  }

  @Override
  public void addApiBytesSent(long count) {
    // The API totals grow only through these add calls, and nothing resets them.
    mApiBytesSent += count;
  }

  @Override
  public long getApiBytesReceivedSinceStart() {
    return mApiBytesReceived;
  }

  @Override
  public void addApiBytesReceived(long count) {
    mApiBytesReceived += count;
  }
}
