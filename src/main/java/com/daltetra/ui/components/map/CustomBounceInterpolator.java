/*
 * Maps animation time t to 1 − e^(−t/amplitude)·cos(frequency·t), a damped oscillation: t = 0
 * gives 0, then the value overshoots and settles toward 1.
 */
package com.daltetra.ui.components.map;

import android.view.animation.Interpolator;

public class CustomBounceInterpolator implements Interpolator {

    private double mAmplitude = 1;
    private double mFrequency = 10;

    CustomBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
