/*
 * Declares what the launch presenter can ask of its screen. It can show a sign-in state, run the
 * form handler for the current method, go back to the form, and start follow-on screens, most of
 * which are given a URL.
 */
package com.daltetra.ui.launch;

import com.daltetra.ui.base.MvpView;

public interface LaunchMvpView extends MvpView {
    void setDefaultLaunchState();
    void setLaunchViewState(LaunchStateEnum launchState);
    void setLaunchStateOtherOptions(LaunchStateEnum launchState);
    void startLaunchMessageActivity();
    void startLearnMoreActivity();
    void startMainActivity();
    void buildLaunchView();
    void handlePassportCardSignIn();
    void handleBankCardSignIn();
    void handleActivationCodeSignIn();
    void handleUsernameSignIn();
    void goBackToSignInForm();
    void startForgotCardActivity( String targetUrl );
    void startAboutWebActivity( String targetUrl );
    void startFaqWebActivity( String targetUrl );
    void startActionWebActivity( String title, String targetUrl );
}
