/*
 * Holds filter and sort choices: a tag, sort key, collected flag, style, number and style option
 * lists, and new and hot toggles. Only is_hot and is_new are @Bindable and call
 * notifyPropertyChanged, so data-binding layouts see changes to those two alone. The other setters
 * change the value without telling bound views.
 */
package com.welraria.g2u.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.welraria.g2u.BR;

import java.io.Serializable;
import java.util.List;

public class FilterModel extends BaseObservable implements Serializable {


    private int id;

    private String tag;

    /**
     * Option lists for selection. The setters store the given list reference without copying it,
     * so later changes made through that same reference also show here.
     */
    private List<CheckTagModel> nums;

    private List<CheckTagModel> styles;

    private String sorting;

    private int is_collected;

    private String style;

    private boolean is_new;

    private boolean is_hot;

    private int s_num_enum;

    public List<CheckTagModel> getNums() {
        return nums;
    }

    public void setNums(List<CheckTagModel> nums) {
        this.nums = nums;
    }

    public List<CheckTagModel> getStyles() {
        return styles;
    }

    public void setStyles(List<CheckTagModel> styles) {
        this.styles = styles;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getS_num_enum() {
        return s_num_enum;
    }

    public void setS_num_enum(int s_num_enum) {
        this.s_num_enum = s_num_enum;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Bindable
    public boolean getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
        // BR.is_hot is the id generated for the @Bindable getter above. Without this call a bound
        // view keeps showing the old value.
        notifyPropertyChanged(BR.is_hot);
    }

    @Bindable
    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
        notifyPropertyChanged(BR.is_new);
    }
}
