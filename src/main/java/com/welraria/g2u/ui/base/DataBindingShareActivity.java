/*
 * Activity base that forwards activity results, saved state and destruction to the UMeng share
 * SDK. It also dismisses the shared loading dialog whenever the activity resumes.
 */
package com.welraria.g2u.ui.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

public abstract class DataBindingShareActivity<B extends ViewDataBinding>
        extends DataBindingActivity<B>
{

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the results of the login or share screens it launched to finish its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external share screen would otherwise leave a loading dialog showing.
        LoadingDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity after the superclass has torn down.
        UMShareAPI.get(this).release();
    }
}
