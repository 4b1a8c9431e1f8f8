/*
 * Full-screen host for a single memory video, drawn under a transparent status bar with no toolbar
 * view. The caller passes a MemoryEntry as an extra, and onAfterViews unpacks it into the
 * fragment's argument bundle and places a MemoryVideoFragment in fg_video. Result, save, resume
 * and destroy callbacks are then forwarded to the fragment's share hooks, and each one is skipped
 * until the fragment has been created.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.fragment.MemoryVideoFragment;

public class MemoryVideoActivity extends BaseCompatActivity {


    public static void toActivity(Activity activity, MyMemoryModel.MemoryEntry memoryEntry) {
        if (activity == null) return;

        Intent intent = new Intent(activity, MemoryVideoActivity.class);
        // Stored under the key "MemoryEntry", which onAfterViews reads back with
        // getSerializableExtra.
        intent.putExtra("MemoryEntry", memoryEntry);
        activity.startActivity(intent);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_memory_video;
    }

    @Override
    public View getToolbarView(ViewGroup toolbar) {
        // Returning null gives the base activity no toolbar content.
        return null;
    }

    @Override
    protected void onAfterViews() {
        MyMemoryModel.MemoryEntry memoryEntry = (MyMemoryModel.MemoryEntry) getIntent().getSerializableExtra("MemoryEntry");

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MEMORY_ENTRY",memoryEntry);
        // Besides the whole entry, its fields are copied under separate keys so the fragment can
        // read them directly.
        bundle.putString("KEY_CREATE_TIME",memoryEntry.getCreated_at());
        bundle.putString("KEY_VIDEO_URI",memoryEntry.getFile_url());
        bundle.putString("KEY_VIDEO_COVER",memoryEntry.getCover_url());
        bundle.putString("KEY_VIDEO_NAME",memoryEntry.getFile());
        // to_index is an int flag and only the value 1 maps to true; for example, 0 or 2 give
        // false.
        bundle.putBoolean("KEY_TO_INDEX",memoryEntry.getTo_index() == 1);

        mMemoryVideoFragment = MemoryVideoFragment.newInstance(bundle);

        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // but then it is not restored if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fg_video, mMemoryVideoFragment).commitAllowingStateLoss();
    }

    private MemoryVideoFragment mMemoryVideoFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the fragment exists.
        if(mMemoryVideoFragment != null) {
            mMemoryVideoFragment.onShareActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMemoryVideoFragment != null){
            mMemoryVideoFragment.onShareSaveInstanceState(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mMemoryVideoFragment != null){
            mMemoryVideoFragment.onShareResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMemoryVideoFragment != null){
            mMemoryVideoFragment.onShareDestroy();
        }
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

}
