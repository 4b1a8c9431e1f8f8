/*
 * Validates form text for empty fields, phone numbers and codes. Each failed check shows an error
 * toast through G2UT and returns false, so callers only need the boolean result.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.G2UT;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class FromValidateHelper {

    /**
     * Labels inserted into the not-null toast message, read from string resources when the helper
     * is built.
     */
    public final String TAG_PHONE = ResourcesHelper.getString(R.string.label_phone);
    public final String TAG_CODE = ResourcesHelper.getString(R.string.label_code);

    private Context mContext;
    private OnTextNullListener mOnTextNullListener;

    public FromValidateHelper(Context context) {
        mContext = context;
    }

    public boolean isNull(String tag, String text) {
        if (TextUtils.isEmpty(text)) {
            G2UT.showToastError(mContext, String.format(mContext.getResources().getString(R.string.toast_not_null), tag));
            return true;
        }
        return false;
    }

    public boolean validatePhone(String text) {
        if (isNull(TAG_PHONE, text)) {
            return false;
        }

        // Under this rule a valid number is exactly 11 digits with a leading 1; a 10-digit value
        // or a leading 2 fails.
        if (!text.startsWith("1") || text.length() != 11 || !text.matches("\\d{11}")) {
            G2UT.showToastError(mContext, mContext.getResources().getString(R.string.toast_input_phone));
            return false;
        }

        return true;
    }

    public boolean validatePhone(String text, Locale locale) {
        // China uses the simple 11-digit rule; other countries are parsed and checked by
        // libphonenumber, with the locale's country as the default region.
        if (Locale.CHINA.getCountry().equals(locale.getCountry()))
            return validatePhone(text);

        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            if (!instance.isValidNumber(instance.parse(text, locale.getCountry()))) {
                G2UT.showToastError(mContext, mContext.getResources().getString(R.string.toast_input_phone));
                return false;
            }
            return true;
        } catch (Exception e) {
            G2UT.showToastError(mContext, mContext.getResources().getString(R.string.toast_input_phone));
            e.printStackTrace();
        }
        return false;
    }

    public boolean validateCode(String text) {
        if (isNull(TAG_CODE, text)) {
            return false;
        }

        return true;
    }

    private void setOnTextNullListener(OnTextNullListener listener) {
        this.mOnTextNullListener = listener;
    }

    public interface OnTextNullListener {
        void onTextNull(String tag, String text);
    }
}
