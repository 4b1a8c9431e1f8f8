/*
 * Creates and stores a fixed number of QBadgeView badges, one per slot index, all using the same
 * offset and text size. The setters return this for chaining. They must be called before
 * bindChild, because only badges created afterwards pick up their values.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.view.View;

import com.welraria.g2u.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class BadgeHelper {
    private int mOffsetBadgeX;
    private int mOffsetBadgeY;
    private Badge[] mBadgeArray;
    private float mTextSize;

    /**
     * count fixes the number of slots. Positions passed to bindChild and getBadge must be in
     * 0..count-1, or the array access throws.
     */
    public BadgeHelper(int count) {
        mBadgeArray = new Badge[count];
    }

    public BadgeHelper setOffsetBadgeDimenRes(Context context, @DimenRes int offsetX, @DimenRes int offsetY) {
        // Converts the two dimension resources to pixel sizes, then passes them to setOffsetBadge.
        return setOffsetBadge(context.getResources().getDimensionPixelSize(offsetX),
                context.getResources().getDimensionPixelSize(offsetY));
    }

    public BadgeHelper setOffsetBadge(int offsetX, int offsetY) {
        this.mOffsetBadgeX = offsetX;
        this.mOffsetBadgeY = offsetY;
        return this;
    }

    public BadgeHelper setTextSize(float textSize) {
        this.mTextSize = textSize;
        return this;
    }

    public Badge bindChild(int position, View child) {
        QBadgeView qBadgeView = new QBadgeView(child.getContext());
        Badge badge = qBadgeView.bindTarget(child)
                .setBadgeBackgroundColor(child.getResources().getColor(R.color.colorMessageBg));
        float textSize = this.mTextSize;
        // A text size of 0 means it was never set, so 10 is used instead.
        if (textSize == 0) {
            textSize = 10;
        }
        // Text size is passed as sp and padding as 2 dp. The offsets are passed as raw pixels
        // (false), which matches the pixel values from setOffsetBadgeDimenRes.
        badge = badge.setBadgeTextSize(textSize, true)
                .setBadgePadding(2, true)
                .setGravityOffset(mOffsetBadgeX, mOffsetBadgeY, false)
                .setShowShadow(false)
                .setExactMode(false);
        // Binding a position again replaces its stored badge. getBadge returns null for a position
        // that was never bound.
        mBadgeArray[position] = badge;
        return badge;
    }


    public Badge getBadge(int position) {
        return mBadgeArray[position];
    }
}
