package com.welraria.g2u.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

/**
 * BaseCompatActivity that asks for the location permissions and calls admitPermissions once they
 * are held.
 */
public abstract class BaseLocationPermissionsCompatActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseLocationPermissionsActivity.hasPermissions(this)) {
            admitPermissions();
        } else {
            ActivityCompat.requestPermissions(this, BaseLocationPermissionsActivity.LOCATION_PERMISSIONS,
                    BaseLocationPermissionsActivity.REQUEST_LOCATION_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseLocationPermissionsActivity.REQUEST_LOCATION_PERMISSIONS
                && BaseLocationPermissionsActivity.isGranted(grantResults)) {
            admitPermissions();
        }
    }

    protected abstract void admitPermissions();
}
