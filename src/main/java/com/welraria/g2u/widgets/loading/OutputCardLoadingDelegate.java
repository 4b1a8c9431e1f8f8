/*
 * Shows generation progress and messages on a card inside a given root view, looking up its child
 * views once by ID. setProgress shows the progress area and hides the message. setMessage does the
 * reverse, fades the message in and out, then runs an optional callback. Errors go to a toast
 * rather than the card.
 */
package com.welraria.g2u.widgets.loading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.utils.G2UT;

public class OutputCardLoadingDelegate implements LoadingDelegate {

  private View mRootView;

  private float mProgress;
  private View mLayoutCardProgressView;
  private View mCardMessageLayout;
  private TextView mCardMessageView;
  private ProgressBar mCardProgressView;

  public OutputCardLoadingDelegate(View rootView) {
    mRootView = rootView;
    mLayoutCardProgressView = rootView.findViewById(R.id.layout_card_progress);
    mCardMessageLayout = rootView.findViewById(R.id.layout_card_message);
    mCardMessageView = (TextView) rootView.findViewById(R.id.tv_card_message);
    mCardProgressView = (ProgressBar) rootView.findViewById(R.id.iv_card_progress);
  }

  public void setProgress(float progress) {
    mCardMessageLayout.setVisibility(View.GONE);
    mLayoutCardProgressView.setVisibility(View.VISIBLE);
    mCardProgressView.setVisibility(View.VISIBLE);
    mProgress = progress;
    // Progress is taken as a fraction, scaled to whole percent and truncated, so 0.456 becomes 45.
    mCardProgressView.setProgress((int) (mProgress * 100));
  }

  public float getProgress() {
    return mProgress;
  }

  public void setMessage(CharSequence message, final Runnable endRunnable) {
    mLayoutCardProgressView.setVisibility(View.GONE);
    mCardMessageLayout.setVisibility(View.VISIBLE);
    mCardMessageView.setText(message);
    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(mCardMessageLayout, "alpha", 0F, 1F);
    showAnimator.setDuration(500);
    ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(mCardMessageLayout, "alpha", 1F, 0F);
    closeAnimator.setDuration(500);
    AnimatorSet animatorSet = new AnimatorSet();
    // The fade-out waits for both a 3000 ms delay, counted from the start of the set, and the 500
    // ms fade-in, so it runs from about 3000 to 3500 ms.
    animatorSet.play(closeAnimator).after(3000).after(showAnimator);
    animatorSet.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (endRunnable != null) {
          endRunnable.run();
        }
      }
    });
    animatorSet.start();
  }

  @Override
  public void show() {

  }

  @Override
  public void cancel() {
    // Hides the progress bar and the message but leaves the visibility of the progress container
    // itself unchanged.
    mCardProgressView.setVisibility(View.GONE);
    mCardMessageLayout.setVisibility(View.GONE);
  }

  @Override
  public void showError(CharSequence message, Throwable error) {
    // An empty or null message falls back to the generic generation-failure string; the error
    // object is not used.
    if (TextUtils.isEmpty(message)) {
      message = ResourcesHelper.getString(R.string.message_fail_generate);
    }
    G2UT.showToastError(mCardMessageLayout.getContext(), message);
  }

  public View getRootView() {
    return mRootView;
  }
}
