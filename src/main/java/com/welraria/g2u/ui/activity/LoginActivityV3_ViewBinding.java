/*
 * Butter Knife binding for LoginActivityV3 that extends the parent's binding. The constructor
 * finds the required views, assigns them to the activity's fields, and attaches debounced click
 * listeners that forward to the activity's click methods. unbind runs the parent's unbind first
 * and then clears those fields and listeners. Views that only carry a click handler are held in
 * this class's fields so their listeners can be removed later.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class LoginActivityV3_ViewBinding<T extends LoginActivityV3> extends LoginActivity_ViewBinding<T> {
  private View phoneGetCodeView;
  private View countryCodeView;
  private View phoneLoginView;
  private View loginAgreementView;

  @UiThread
  public LoginActivityV3_ViewBinding(final T target, View view) {
    super(target, view);

    // findRequiredView throws when the id is absent, and the description string names the field in
    // that error.
    target.layout_content_container = Utils.findRequiredView(view, R.id.layout_content_container, "field 'layout_content_container'");
    target.ed_phone_number = Utils.findRequiredViewAsType(view, R.id.ed_phone_number, "field 'ed_phone_number'", EditText.class);
    target.ed_phone_code = Utils.findRequiredViewAsType(view, R.id.ed_phone_code, "field 'ed_phone_code'", EditText.class);
    // tv_phone_get_code is both a field and a click target, so it is looked up once, cast into the
    // field, and kept in phoneGetCodeView for unbind.
    View phoneGetCode = Utils.findRequiredView(view, R.id.tv_phone_get_code, "field 'tv_phone_get_code' and method 'clickSendCode'");
    target.tv_phone_get_code = Utils.castView(phoneGetCode, R.id.tv_phone_get_code, "field 'tv_phone_get_code'", TextView.class);
    phoneGetCodeView = phoneGetCode;
    // Debounced listener that forwards each accepted click to clickSendCode.
    phoneGetCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSendCode(v);
      }
    });
    View countryCode = Utils.findRequiredView(view, R.id.tv_country_code, "field 'tv_country_code' and method 'clickCountryCode'");
    target.tv_country_code = Utils.castView(countryCode, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    countryCodeView = countryCode;
    countryCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCountryCode(v);
      }
    });
    // tv_phone_login has no field in the activity, so only its listener is attached and the view
    // is kept here for unbind.
    View phoneLogin = Utils.findRequiredView(view, R.id.tv_phone_login, "method 'clickPhoneLogin'");
    phoneLoginView = phoneLogin;
    phoneLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoneLogin(v);
      }
    });
    View loginAgreement = Utils.findRequiredView(view, R.id.tv_login_agreement, "method 'clickLoginAgreement'");
    loginAgreementView = loginAgreement;
    loginAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginAgreement(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local before super.unbind, so the cleanup below does not rely on
    // this.target after the parent has unbound.
    LoginActivityV3 target = (LoginActivityV3) this.target;

    super.unbind();

    target.layout_content_container = null;
    target.ed_phone_number = null;
    target.ed_phone_code = null;
    target.tv_phone_get_code = null;
    target.tv_country_code = null;

    // Detaching each listener drops the anonymous classes that hold the activity, and then the
    // view reference itself is cleared.
    phoneGetCodeView.setOnClickListener(null);
    phoneGetCodeView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    loginAgreementView.setOnClickListener(null);
    loginAgreementView = null;
  }
}
