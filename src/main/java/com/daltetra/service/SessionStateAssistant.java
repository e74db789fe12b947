/*
 * Decides, when the app comes back, whether the session should end or the app should restart.
 * onSessionUpdateState records the current time and whether location services are on; the
 * constructor takes this snapshot once, and any later call moves it. onSessionResume checks
 * against that snapshot in a fixed order. Passing the sign-in expiration by more than 45 days
 * terminates the session. Otherwise, 900 or more seconds since the snapshot, or a changed location
 * setting, relaunches it through the listener.
 */
package com.daltetra.service;

import com.daltetra.data.DataManager;
import com.daltetra.ui.base.MvpView;

import java.util.Calendar;

public class SessionStateAssistant {
    private static final int MAX_EXPIRE_TIME = 45;
    private static final long DEFAULT_EXP_UNIX_TIME = 99L;
    private static final long MILLISECONDS_IN_SECOND = 1000L;
    private static final long MILLISECONDS_IN_DAY = 86400000L;
    private static final float ONE_DAY_IN_MILLS = 24 * 60 * 60;
    private static final int MAX_SLEEP_TIME = 15 * 60;

    private long mSleepTimeInMillis;
    private boolean mIsGPSActive;
    private DataManager mDataManager;
    private MvpView mMvpView;
    private SessionStateAssistantEventListener mSessionStateAssistantEventListener;

    public SessionStateAssistant(DataManager dataManager, MvpView mvpView, SessionStateAssistantEventListener callback) {
        mDataManager = dataManager;
        mMvpView = mvpView;
        mSessionStateAssistantEventListener = callback;

        onSessionUpdateState();
    }

    public void onSessionUpdateState() {
        mSleepTimeInMillis = Calendar.getInstance().getTimeInMillis();
        mIsGPSActive = mMvpView.isGPSAvailable();
    }

    public void onSessionResume() {
        boolean isSignedIn = mDataManager.getSignedIn();

        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        // Integer division drops any remainder, so 899.9 seconds counts as 899 and does not reach
        // the 900-second limit.
        long secondsSinceWeSlept = differenceInSeconds(mSleepTimeInMillis, currentTimeInMillis);
        // A user who is not signed in keeps 45, which is never below -45, so only the relaunch
        // checks apply.
        double daysTillExpires = MAX_EXPIRE_TIME;

        if (isSignedIn) {
            long expirationUnixTime = mDataManager.getExpirationUnixTime();
            long currTimeInSeconds = currentTimeInMillis / MILLISECONDS_IN_SECOND;
            // Expiration and the current time are both in whole seconds. For example, 90000 gives
            // 1.04 days, which rounds up to 2, and -3600 gives -0.04, which rounds down to -1.
            double secondsTillExpire = expirationUnixTime - currTimeInSeconds;

            // The seconds are counted in milliseconds to divide by a day's milliseconds, then
            // rounded away from zero, so a partial day counts as a whole one in either direction.
            if (secondsTillExpire > 0) {
                daysTillExpires = Math.ceil(secondsTillExpire * MILLISECONDS_IN_SECOND / MILLISECONDS_IN_DAY);
            } else {
                daysTillExpires = Math.floor(secondsTillExpire * MILLISECONDS_IN_SECOND / MILLISECONDS_IN_DAY);
            }
        }

        if (daysTillExpires < -MAX_EXPIRE_TIME) {
            if (daysTillExpires > 0) {
                mDataManager.clearUserSignInData();
            }

            mSessionStateAssistantEventListener.onTerminateSession();
            return;
        }

        // The first check that matches returns, so a terminated session is never also relaunched.
        if (secondsSinceWeSlept >= MAX_SLEEP_TIME) {
            mSessionStateAssistantEventListener.onRelaunchSession();
            return;
        }

        if (mMvpView.isGPSAvailable() != mIsGPSActive) {
            mSessionStateAssistantEventListener.onRelaunchSession();
            return;
        }
    }

    private static long differenceInSeconds(long beforeTimeInMillis, long afterTimeInMillis) {
        return (afterTimeInMillis - beforeTimeInMillis) / MILLISECONDS_IN_SECOND;
    }

    public interface SessionStateAssistantEventListener {
        void onRelaunchSession();
        void onTerminateSession();
    }
}
