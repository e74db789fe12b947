/*
 * Lists the four sign-in methods, plus SIGNED_IN and the starting NONE state.
 */
package com.daltetra.ui.launch;

public enum LaunchStateEnum {
    PASSPORT_CARD,
    BANKCARD,
    ACTIVATION_CODE,
    USERNAME,
    SIGNED_IN,
    NONE
}
