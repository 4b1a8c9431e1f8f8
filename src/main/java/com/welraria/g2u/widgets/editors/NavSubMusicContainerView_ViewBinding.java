/*
 * Adds the music category RecyclerView to the base container binding. It looks the RecyclerView up
 * by id after the base binding has run and clears it on unbind.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.welraria.g2u.R;

/**
 * {@link NavSubMusicContainerView} 的视图绑定类
 *
 * @see NavSubMusicContainerView
 */
public class NavSubMusicContainerView_ViewBinding<T extends NavSubMusicContainerView>
        extends BaseContainerView_ViewBinding<T> {
    @UiThread
    public NavSubMusicContainerView_ViewBinding(T target, View source) {
        super(target, source);

        target.rvMusicCategoryList = Utils
                .findRequiredViewAsType(source, R.id.music_recyclerview_rv, "field 'rvMusicCategoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, so the field can still be cleared after the base cleanup.
        T target = this.target;
        super.unbind();

        target.rvMusicCategoryList = null;
    }
}
