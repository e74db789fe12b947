/*
 * A countdown that calls onTick at each interval and onFinish once the deadline passes. start
 * records an absolute deadline on the elapsed-realtime clock and posts one message. The handler
 * then reposts itself until the time runs out. start, cancel and the handler all lock the timer
 * object, so their flag and deadline changes do not interleave.
 */
package com.daltetra.ui.components.legacy.general;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public abstract class CountDownTimer {

  /**
   * With the no-argument constructor these stay at Long.MIN_VALUE, so start() without arguments
   * calls onFinish immediately.
   */
  private long mMillisInFuture = Long.MIN_VALUE;
  private long mCountdownInterval = Long.MIN_VALUE;
  /**
   * An absolute time on SystemClock.elapsedRealtime, so remaining time is recomputed on every
   * message, not counted down.
   */
  private long mStopTimeInFuture;
  private boolean mCancelled = false;
  private static final int MSG = 1;

  public CountDownTimer() {
    mHandler = new CountDownTimerHandler(this);
  }

  public CountDownTimer(long millisInFuture, long countDownInterval) {
    mMillisInFuture = millisInFuture;
    mCountdownInterval = countDownInterval;
    mHandler = new CountDownTimerHandler(this);
  }

  public abstract void onTick(long millisUntilFinished);

  public abstract void onFinish();

  /**
   * The flag also stops a message that has already been dispatched but is waiting for the lock.
   */
  public final synchronized void cancel() {
    mCancelled = true;
    mHandler.removeMessages(MSG);
  }

  public final synchronized CountDownTimer start() {
    mCancelled = false;
    // Removing pending messages first keeps a restart from running two posting chains at once.
    mHandler.removeMessages(MSG);
    if (mMillisInFuture <= 0) {
      onFinish();
      return this;
    }
    mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
    // The first message is sent without delay, so the first onTick comes almost at once with
    // nearly the full duration left.
    mHandler.sendMessage(mHandler.obtainMessage(MSG));
    return this;
  }

  public final synchronized CountDownTimer start(long millisInFuture, long countDownInterval) {
    mMillisInFuture = millisInFuture;
    mCountdownInterval = countDownInterval;
    return start();
  }

  private final Handler mHandler;


  /**
   * Holds the timer weakly; once the timer is collected, pending messages do nothing and the chain
   * ends.
   */
  private static class CountDownTimerHandler extends Handler {

    private final WeakReference<CountDownTimer> countDownTimerWeakReference;

    public CountDownTimerHandler(CountDownTimer countDownTimer) {
      countDownTimerWeakReference = new WeakReference<>(countDownTimer);
    }

    @Override
    public void handleMessage(Message msg) {

      CountDownTimer countDownTimer = countDownTimerWeakReference.get();

      if(countDownTimer != null) {

        synchronized (countDownTimer) {
          if (countDownTimer.mCancelled) {
            return;
          }

          // Less than an interval left: wait out the remainder and finish without another tick.
          final long millisLeft = countDownTimer.mStopTimeInFuture - SystemClock.elapsedRealtime();

          if (millisLeft <= 0) {
            countDownTimer.onFinish();
          } else if (millisLeft < countDownTimer.mCountdownInterval) {
            // no tick, just delay until done
            sendMessageDelayed(obtainMessage(MSG), millisLeft);
          } else {
            // The time is taken before onTick so the time it takes to run is subtracted from the
            // next delay.
            long lastTickStart = SystemClock.elapsedRealtime();
            countDownTimer.onTick(millisLeft);

            // take into account user's onTick taking time to execute
            long delay = lastTickStart + countDownTimer.mCountdownInterval
                    - SystemClock.elapsedRealtime();

            // special case: user's onTick took more than interval to
            // complete, skip to next interval
            while (delay < 0) delay += countDownTimer.mCountdownInterval;

            // Example: interval 1000 ms and onTick takes 1300 ms, so delay is 1000 - 1300 = -300;
            // adding one interval gives 700 ms to the next tick.
            sendMessageDelayed(obtainMessage(MSG), delay);
          }
        }
      }
    }
  }
}
