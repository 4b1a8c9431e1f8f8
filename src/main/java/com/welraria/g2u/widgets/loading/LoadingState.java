/*
 * Five states that LoadingView maps to its progress bar, label and retry click.
 */
package com.welraria.g2u.widgets.loading;

public enum LoadingState {
    Idle,
    Loading,
    TheEnd,
    TheErrorEnd,
    TheOver
}
