package com.welraria.g2u.support.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener where a subclass overrides only the callbacks it needs.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
