package com.alnorio.helper.checkable;

/**
 * A list with at most one checked row, driven by a SingleCheckableHelper.
 */
public interface SingleCheckableAdapter {

    void setCheckedPosition(Integer position);

    Integer getCheckedPosition();

    /**
     * The rows at positions changed and must be redrawn.
     */
    void onAdapterNotifyChanged(int[] positions);

    /**
     * Store the row's checked flag.
     */
    void onChecked(int position, boolean checked);
}
