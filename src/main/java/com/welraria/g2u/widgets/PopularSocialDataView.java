/*
 * Shows like, comment and view counts in three text views of a data-bound layout, each formatted
 * through a string resource and UserWorkHelper.getSupportUnitCompat. A value of -1 leaves that
 * count's text unchanged, which lets setLikeNum and setCommentNum update a single count through
 * setSocialData.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemPopularSocialDataBinding;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.widgets.view.DataBindingFrameLayout;

public class PopularSocialDataView extends DataBindingFrameLayout<ItemPopularSocialDataBinding> {

    public PopularSocialDataView(Context context) {
        super(context);
    }

    public PopularSocialDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopularSocialDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popular_social_data;
    }

    @Override
    protected void onAfterViews(Context context) {

    }

    public void setSocialData(int likeNum, int commentNum, int lookNum) {
        // For example, setSocialData(5, -1, 12) rewrites the like and view texts and keeps the
        // comment text.
        if (likeNum != -1) {
            getBinding().tvLike.setText(String.format(getContext().getString(R.string.text_s_popular_data_like), UserWorkHelper.getSupportUnitCompat(likeNum)));
        }
        if (commentNum != -1) {
            getBinding().tvComment.setText(String.format(getContext().getString(R.string.text_s_popular_data_comment), UserWorkHelper.getSupportUnitCompat(commentNum)));
        }
        if (lookNum != -1) {
            getBinding().tvLook.setText(String.format(getContext().getString(R.string.text_s_popular_data_look), UserWorkHelper.getSupportUnitCompat(lookNum)));
        }
    }

    public void setLikeNum(int num){
        // Passes -1 for the comment and view counts so only the like text changes.
        setSocialData(num, -1, -1);
    }

    public void setCommentNum(int num){
        setSocialData(-1, num, -1);
    }
}
