/*
 * Declares what the launch screen can ask of its presenter: read the sign-in flag and the chosen
 * method, switch between sign-in forms, submit credentials for one of four methods, open help
 * pages, and launch from a JSON launch reply.
 */
package com.daltetra.ui.launch;

import com.daltetra.di.PerActivity;
import com.daltetra.ui.base.MvpPresenter;

@PerActivity
public interface LaunchMvpPresenter<V extends LaunchMvpView> extends MvpPresenter<V> {

    boolean getIsSignedIn();

    LaunchStateEnum getLaunchState();

    void onSetLaunchState(LaunchStateEnum launchState);

    void onSetLaunchStateOtherOptions(LaunchStateEnum launchState);

    void onGoBackToSignInForm();

    void onSignInClick();

    void onSignInPassportCard( String passportCardNumber, String passportCardPIN );

    void onSignInBankCard( String bankCardNumber, String bankCardCVV );

    void onSignInActivationCode( String activationCode );

    void onSignInUsername( String username, String password );

    void onViewForgotCardNumber();

    void onViewSignInAbout();

    void onViewLearnMore();

    void onViewSignInFaq();

    void onLaunchViaJson( String json );
}
