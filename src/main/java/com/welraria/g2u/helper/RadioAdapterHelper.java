/*
 * Keeps a single checked position for a RecyclerView adapter, like a radio group: a new position
 * first unchecks and refreshes the old one through the callback, then checks and refreshes the new
 * one.
 */
package com.welraria.g2u.helper;

import android.support.v7.widget.RecyclerView;

public class RadioAdapterHelper {

    /**
     * -1 means nothing is checked yet, so the first call skips the uncheck step.
     */
    private int mCheckedPosition = -1;

    private OnDataCheckedCallback mCallback;

    public RadioAdapterHelper(OnDataCheckedCallback callback){
        mCallback = callback;
    }

    public void setCheckedPosition(RecyclerView.Adapter adapter, int checkedPosition){
        // Index errors from a stale or out-of-range position are swallowed, so the new position is
        // still stored.
        try {
            if (mCheckedPosition >= 0) {
                mCallback.onDataChecked(mCheckedPosition, false);
                adapter.notifyItemChanged(mCheckedPosition);
            }
        } catch (IndexOutOfBoundsException e) {
        }catch (Exception e){
            e.printStackTrace();
        }

        mCheckedPosition = checkedPosition;

        try {
            mCallback.onDataChecked(mCheckedPosition, true);
            adapter.notifyItemChanged(mCheckedPosition);
        } catch (IndexOutOfBoundsException e) {
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public interface RadioAdapter {

        void setCheckedPosition(int checkedPosition);

        int getCheckedPosition();

    }

    public interface OnDataCheckedCallback {

        void onDataChecked(int position, boolean isChecked);

    }

}
