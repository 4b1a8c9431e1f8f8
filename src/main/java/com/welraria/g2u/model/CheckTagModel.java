/*
 * Observable tag row for data binding that holds a checked flag, a tag name and a priority string.
 * Each setter stores its value and notifies its own BR id so bound views refresh.
 */
package com.welraria.g2u.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.welraria.g2u.BR;

import java.io.Serializable;

public class CheckTagModel extends BaseObservable implements Serializable {

  private boolean checked;
  private String tagName;
  private String priority;

  /**
   * Goes through the setters, so the same notifications fire during construction, before any
   * observer can have been registered on this new object.
   */
  public CheckTagModel(boolean checked, String tagName, String priority) {
    setChecked(checked);
    setTagName(tagName);
    setPriority(priority);
  }

  @Bindable
  public boolean getChecked() {
    return checked;
  }

  @Bindable
  public String getTagName() {
    return tagName;
  }

  @Bindable
  public String getPriority() {
    return priority;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    notifyPropertyChanged(BR.checked);
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
    notifyPropertyChanged(BR.tagName);
  }

  public void setPriority(String priority) {
    this.priority = priority;
    notifyPropertyChanged(BR.priority);
  }
}
