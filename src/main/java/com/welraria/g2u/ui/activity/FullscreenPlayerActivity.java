/*
 * Plays one video full screen, taking the video and cover URLs from the Intent that launched it.
 * toActivity writes the two extras and initIntent reads them into fields. onAfterViews passes the
 * URLs to the player view and starts playback, so the fields must be filled before onAfterViews
 * runs.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityFullscreenPlayerBinding;
import com.welraria.g2u.ui.base.DataBindingActivity;

public class FullscreenPlayerActivity extends DataBindingActivity<ActivityFullscreenPlayerBinding> {

  private String mVideoUrl;
  private String mCoverUrl;

  @Override protected int getContentViewId() {

    return R.layout.activity_fullscreen_player;
  }

  /**
   * Supplies no toolbar view for this screen.
   */
  @Override public View getToolbarView(ViewGroup parent) {

    return null;
  }

  /**
   * The extra keys must match those read in initIntent, and a null context does nothing.
   */
  public static void toActivity(Context context, String videoUrl, String coverUrl) {

    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, FullscreenPlayerActivity.class);
    intent.putExtra("video_url", videoUrl);
    intent.putExtra("video_cover_url", coverUrl);
    context.startActivity(intent);
  }

  @Override protected void initIntent(Intent intent) {

    super.initIntent(intent);
    mVideoUrl = intent.getStringExtra("video_url");
    mCoverUrl = intent.getStringExtra("video_cover_url");
  }

  @Override protected void onAfterViews() {

    getBinding().videoFullscreen.setCoverUrl(mCoverUrl);
    getBinding().videoFullscreen.setSourceUrl(mVideoUrl);
    // The cover and source are set before setUp, and only after that does startPlayLogic begin
    // playback.
    getBinding().videoFullscreen.setUp();
    getBinding().videoFullscreen.startPlayLogic();
  }
}
