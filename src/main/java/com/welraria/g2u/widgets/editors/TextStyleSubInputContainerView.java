/*
 * Edits one text field of a card: refreshViewStyle takes a CardObjectModel, and its text type
 * decides which rows (label, address, start time, content, temperature) are visible and what the
 * action button does. Values reach the rows by direct location or temperature lookups, by date
 * pickers, or as InputWordMessageEvent objects that are posted on the default EventBus and handed
 * back through onMessageEvent, which writes the row whose view id matches. Values written by the
 * location, temperature and clear handlers, by onMessageEvent and by the two-argument
 * setAddressDetail go to the optional OnInputListener with the current type; the public
 * one-argument setters only write text. Text watchers set up at construction keep each clear icon
 * in step with its row's text. refreshViewStyle must run before any interaction, since every
 * handler switches on the stored type.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.LocationManager;
import com.welraria.g2u.model.ClientConfigModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.CardStopMessageEvent;
import com.welraria.g2u.ui.activity.ContactsSelectorActivity;
import com.welraria.g2u.ui.activity.edit.InputWordActivity;
import com.welraria.g2u.ui.activity.search.SearchLocationActivity;
import com.welraria.g2u.ui.adapter.entity.CardThemeEntity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.dialog.CardThemeDialog;
import com.welraria.g2u.widgets.dialog.DatePickerDialog;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Several handlers cast getContext() to Activity, so this view must live in an Activity context.
 */
public class TextStyleSubInputContainerView extends LinearLayout implements IViewLifecycle {

  /**
   * Filled by ButterKnife.bind in setUp, which every constructor calls, so these views are ready
   * once construction returns.
   */
  @BindView(R.id.title_tv) TextView title_tv;

  @BindView(R.id.label_rl) RelativeLayout label_rl;
  @BindView(R.id.label_tv) TextView label_tv;
  @BindView(R.id.clear_label_iv) ImageView clear_label_iv;

  @BindView(R.id.address_location_rl) RelativeLayout address_location_rl;
  @BindView(R.id.address_location_tv) TextView address_location_tv;
  @BindView(R.id.clear_address_location_iv) ImageView clear_address_location_iv;

  @BindView(R.id.time_start_rl) RelativeLayout time_start_rl;
  @BindView(R.id.time_start_tv) TextView time_start_tv;
  @BindView(R.id.clear_time_start_iv) ImageView clear_time_start_iv;

  @BindView(R.id.content_rl) RelativeLayout content_rl;
  @BindView(R.id.content_tv) TextView content_tv;
  @BindView(R.id.clear_content_iv) ImageView clear_content_iv;

  @BindView(R.id.temp_rl) RelativeLayout temp_rl;
  @BindView(R.id.temp_tv) TextView temp_tv;

  @BindView(R.id.clear_temp_start_iv) ImageView clear_temp_start_iv;

  /**
   * Every type listed in setTextViewStyle sets weather_rl to GONE, and nothing else here touches
   * it.
   */
  @BindView(R.id.weather_rl) RelativeLayout weather_rl;

  /**
   * The button's visibility is set by setButtonStyle and again by both setGreetings overloads;
   * whichever runs last decides.
   */
  @BindView(R.id.button_ll) LinearLayout button_ll;
  @BindView(R.id.button_icon_iv) ImageView button_icon_iv;
  @BindView(R.id.buttion_label_tv) TextView buttion_label_tv;

  // Text input type of the edited card object; selects the visible rows and the action button.
  int mTextExtend;
  /**
   * Stored by refreshViewStyle; only its text type and title are read.
   */
  CardObjectModel mCardObjectModel;
  /**
   * Most recent date picker. Its own callback reads this field to find the lunar checkbox, so it
   * is assigned before the dialog is shown.
   */
  DatePickerDialog dialog;
  /**
   * Greeting suggestions cycled by the GreetingsType button; set only by the two-argument
   * setGreetings, and left as it was when that call gets an invalid list.
   */
  List<String> mGreetingList;
  /**
   * Counts greeting button presses and is never reset, even when a new list arrives; each press
   * takes it modulo the list size.
   */
  int mGreetingListIndex = 0;

  /**
   * Both listeners are optional; every report or callback checks for null first.
   */
  OnInputListener onInputListener;
  OnSendBGBlurClickListener onSendBGBlurClickListener;

  /**
   * Every constructor ends in setUp, so inflation, binding and watcher setup happen once per
   * instance.
   */
  public TextStyleSubInputContainerView(Context context) {
    super(context);
    setUp();
  }

  public TextStyleSubInputContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUp();
  }

  public TextStyleSubInputContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUp();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public TextStyleSubInputContainerView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setUp();
  }

  public void setOnSendBGBlurClickListener(OnSendBGBlurClickListener onSendBGBlurClickListener) {
    this.onSendBGBlurClickListener = onSendBGBlurClickListener;
  }

  public void setOnInputListener(OnInputListener onInputListener) {
    this.onInputListener = onInputListener;
  }

  /**
   * Inflates into this view itself and binds before anything else, so the bound fields exist when
   * the watchers are attached. Each watcher shows its row's clear icon only while
   * TextUtil.isValidate accepts that row's text, which also covers text written by the plain
   * setters and by onMessageEvent.
   */
  protected void setUp() {
    LayoutInflater.from(getContext()).inflate(R.layout.container_text_style_sub_input, this);
    ButterKnife.bind(this, this);
    this.setOrientation(LinearLayout.VERTICAL);
    this.setGravity(Gravity.CENTER_HORIZONTAL);
    // A clickable container consumes taps on its empty areas instead of letting them reach views
    // beneath it.
    this.setClickable(true);
    content_tv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        clear_content_iv.setVisibility(TextUtil.isValidate(content_tv.getText().toString()) ? VISIBLE : GONE);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    label_tv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        clear_label_iv.setVisibility(TextUtil.isValidate(label_tv.getText().toString()) ? VISIBLE : GONE);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    address_location_tv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        clear_address_location_iv.setVisibility(TextUtil.isValidate(address_location_tv.getText().toString()) ? VISIBLE : GONE);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    time_start_tv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        clear_time_start_iv.setVisibility(TextUtil.isValidate(time_start_tv.getText().toString()) ? VISIBLE : GONE);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    temp_tv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        clear_temp_start_iv.setVisibility(TextUtil.isValidate(temp_tv.getText().toString()) ? VISIBLE : GONE);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * The type is stored first because setTextViewStyle and setButtonStyle both switch on it. Before
   * this is called mTextExtend is 0, and the handlers route by that value.
   */
  public void refreshViewStyle(CardObjectModel cardObjectModel) {
    mCardObjectModel = cardObjectModel;
    mTextExtend = mCardObjectModel.getTextExtend();
    title_tv.setText(mCardObjectModel.getTitle());
    setTextViewStyle();
    setButtonStyle();
  }

  /**
   * Does nothing when LocationManager has no location yet.
   */
  @OnClick(R.id.address_location_iv) void address_location_iv_click() {
    String address;
    AMapLocation aMapLocation = LocationManager.getInstance(getContext()).getAMapLocation();
    if (aMapLocation != null) {
      // Each name drops its final character, so province and city must both be non-null here;
      // an empty name stays empty. For example, a five-character city keeps its first four
      // characters. Only AddressType reports the trimmed "province, city" text on its own.
      if (mTextExtend == BaseEditView.ICardTextType.AddressType) {
        address =
            aMapLocation.getProvince().substring(0, Math.max(0, aMapLocation.getProvince().length() - 1)) + ", "
                + aMapLocation.getCity().substring(0, Math.max(0, aMapLocation.getCity().length() - 1));
        address_location_tv.setText(address);
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, address_location_tv.getText().toString(), null);
        }
      } else {
        // Any type other than AddressType fills both rows: the point-of-interest name as the
        // label, and city, district, street and street number joined with no separator as the
        // address. The listener then gets both rows through getAddressDetail.
        label_tv.setText(aMapLocation.getPoiName());
        address = aMapLocation.getCity() +
            aMapLocation.getDistrict() +
            aMapLocation.getStreet() +
            aMapLocation.getStreetNum();
        address_location_tv.setText(address);
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, getAddressDetail(), null);
        }
      }
    }
  }

  @SuppressLint("SetTextI18n")
  @OnClick(R.id.temp_refresh_iv) void temp_refresh_iv_click() {
    // The temperature is reported with the ℃ suffix, exactly as displayed; a reading
    // TextUtil.isValidate rejects leaves the row and the listener untouched.
    String temperature = LocationManager.getInstance(getContext()).getTemperature();
    if (TextUtil.isValidate(temperature)) {
      temp_tv.setText(temperature + "℃");
      if (onInputListener != null) {
        onInputListener.onInput(mTextExtend, temp_tv.getText().toString(), null);
      }
    }
  }

  /**
   * Routes the action button by the current type; types whose button setButtonStyle hides match no
   * case and do nothing.
   */
  @OnClick(R.id.button_ll) void button_ll_click() {
    switch (mTextExtend) {
      case BaseEditView.ICardTextType.ToWhoType:
        ContactsSelectorActivity.toActivity(getContext());
        break;
      case BaseEditView.ICardTextType.GreetingsType:
        if (TextUtil.isNull(mGreetingList)) {
          return;
        }
        // With three greetings, presses 0, 1, 2 and 3 pick entries 0, 1, 2 and 0. The suggestion
        // is not written here; it goes out as an InputWordMessageEvent keyed by content_tv's id,
        // the form onMessageEvent consumes.
        int number = mGreetingList.size();
        String greetingSuggest = mGreetingList.get(mGreetingListIndex%number);
        mGreetingListIndex++;
        EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(content_tv.getId(), greetingSuggest));
        break;
      case BaseEditView.ICardTextType.AddressDetailType:
        // getContext() must be an Activity here; any other context fails the cast.
        SearchLocationActivity.toActivity((Activity) getContext());
        break;
      case BaseEditView.ICardTextType.TopicType:
        // The dialog is built on the first TopicType press and reused afterwards, so its
        // preselected entry reflects the label text at that first press only.
        if (mCardThemeDialog == null) {
          List<String> showData = new ArrayList<>();
          for (ClientConfigModel.CardTopic cardTopic : ClientConfigManger.getInstance(getContext()).getCardTopicList()) {
            showData.add(cardTopic.getName());
          }
          List<CardThemeEntity> cardThemeEntities = new ArrayList<>();
          String theme = label_tv.getText().toString();
          // With topics A, B, C and label text B, only B is marked; with label text X, which is
          // not among them, the first entry A is marked. An empty topic list gives a dialog with
          // no entries.
          boolean containsTheme = showData.contains(theme);
          int showDataSize = showData.size();
          String cTheme;
          for (int i = 0; i< showDataSize; i++) {
            cTheme = showData.get(i);
            cardThemeEntities.add(new CardThemeEntity(cTheme, containsTheme ? cTheme.equals(theme) : i == 0));
          }
          mCardThemeDialog = new CardThemeDialog.Builder(getContext())
              .override(1, 0.32f)
              .setShowData(cardThemeEntities)
              .setShowStyle(false)
              .setCallback(new G2UAlertDialog.Callback<CardThemeEntity>() {
                // The chosen topic is posted as an event keyed to label_tv rather than written to
                // the row directly.
                @Override public void onCallback(DialogInterface dialog, CardThemeEntity itemData) {
                  EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(label_tv.getId(), itemData.getText()));
                }
              })
              .create();
        }
        if(!(mCardThemeDialog instanceof Dialog)){
          mCardThemeDialog.show();
        }else{
          VdsAgent.showDialog(mCardThemeDialog);
        }
        break;
    }
  }

  /**
   * Tapping anywhere on the content row opens the same input screen as tapping its text.
   */
  @OnClick(R.id.content_rl) void content_rl_click(View v) {
    toInputWordActivity(content_tv);
  }

  /**
   * Posts CardStopMessageEvent at once. Then, 100 ms later on a Handler bound to the calling
   * thread's looper, it fires the blur callback and starts InputWordActivity with the type, the
   * title, the row's current text and the row's view id, the same id onMessageEvent switches on.
   * The context must be an Activity.
   */
  private void toInputWordActivity(TextView textView) {
    EventBus.getDefault().post(new CardStopMessageEvent());
    new Handler().postDelayed(() -> {
      if (onSendBGBlurClickListener != null) {
        onSendBGBlurClickListener.onSendBGBlur();
      }
      InputWordActivity.toActivity((Activity) getContext(), mTextExtend, title_tv.getText().toString(), textView.getText().toString(), textView.getId());
    }, 100);
  }

  /**
   * Every type other than the two date types, including the default 0 before refreshViewStyle,
   * opens the word input screen for the tapped view.
   */
  @SuppressLint("SimpleDateFormat") @OnClick({ R.id.label_tv, R.id.content_tv,
      R.id.address_location_tv, R.id.time_start_tv, R.id.temp_tv }) void click(TextView textView) {
    switch (mTextExtend) {
      // TimeYMDType and TimeIntervalType pick a date in a dialog instead of opening the word
      // input screen.
      case BaseEditView.ICardTextType.TimeYMDType:
        this.dialog = DatePickerDialog.createTime(getContext(),
            Calendar.getInstance(), true, false, (date, view) -> {
              // Lunar checked gives the DateUtil.solarToLunarText output; unchecked gives a
              // four-digit year and two-digit month and day separated by dots. Either way the
              // result is posted as an event for the tapped view, not written directly.
              if (((CheckBox) this.dialog.getPickerView()
                  .findViewById(R.id.cb_picker_lunar)).isChecked()) {

                String resultDate = DateUtil.solarToLunarText(date);
                EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(textView.getId(), resultDate));
              } else {

                String resultDate = new SimpleDateFormat("yyyy.MM.dd").format(date);
                EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(textView.getId(), resultDate));
              }
            });
        if(!((Object) this.dialog instanceof Dialog)){
          this.dialog.show();
        }else{
          VdsAgent.showDialog((Dialog) (Object) dialog);
        }
        break;
      case BaseEditView.ICardTextType.TimeIntervalType:
        this.dialog = DatePickerDialog.createTime(getContext(),
            Calendar.getInstance(), true, true, (date, view) -> {
              // Lunar checked gives the lunar date text, a space, then the date formatted with the
              // date_mm_ss_cn resource pattern; unchecked uses only the date_yyyy_mm_dd_hh_mm_cn
              // resource pattern.
              if (((CheckBox) this.dialog.getPickerView()
                  .findViewById(R.id.cb_picker_lunar)).isChecked()) {
                SimpleDateFormat sdf =
                    new SimpleDateFormat(ResourcesHelper.getString(R.string.date_mm_ss_cn));
                String resultDate = sdf.format(date);
                resultDate = DateUtil.solarToLunarText(date) + " " + resultDate;
                EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(textView.getId(), resultDate));
              } else {
                String resultDate = new SimpleDateFormat(
                    ResourcesHelper.getString(R.string.date_yyyy_mm_dd_hh_mm_cn)).format(date);
                EventBus.getDefault().post(new InputWordActivity.InputWordMessageEvent(textView.getId(), resultDate));
              }
            });
        if(!((Object) this.dialog instanceof Dialog)){
          this.dialog.show();
        }else{
          VdsAgent.showDialog((Dialog) (Object) dialog);
        }
        break;
      default:
        toInputWordActivity(textView);
        break;
    }
  }

  @SuppressLint("SimpleDateFormat") @OnClick({
      R.id.clear_label_iv, R.id.clear_address_location_iv, R.id.clear_time_start_iv, R.id.clear_content_iv,
      R.id.clear_temp_start_iv}) void clear_click(ImageView imageView) {
    // For AddressDetailType, clearing one row still reports the other through getAddressDetail.
    // Every other type reports the now-empty text of the cleared row.
    switch (imageView.getId()) {
      case R.id.clear_label_iv:
        label_tv.setText("");
        if (onInputListener != null) {
          if (mTextExtend == BaseEditView.ICardTextType.AddressDetailType) {
            onInputListener.onInput(mTextExtend, getAddressDetail(), null);
          } else {
            onInputListener.onInput(mTextExtend, label_tv.getText().toString(), null);
          }
        }
        break;
      case R.id.clear_address_location_iv:
        address_location_tv.setText("");
        if (onInputListener != null) {
          if (mTextExtend == BaseEditView.ICardTextType.AddressDetailType) {
            onInputListener.onInput(mTextExtend, getAddressDetail(), null);
          } else {
            onInputListener.onInput(mTextExtend, address_location_tv.getText().toString(), null);
          }
        }
        break;
      case R.id.clear_time_start_iv:
        time_start_tv.setText("");
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, time_start_tv.getText().toString(), null);
        }
        break;
      case R.id.clear_content_iv:
        content_tv.setText("");
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, content_tv.getText().toString(), null);
        }
        break;
      case R.id.clear_temp_start_iv:
        temp_tv.setText("");
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, temp_tv.getText().toString(), null);
        }
        break;
    }
  }

  public void onMessageEvent(InputWordActivity.InputWordMessageEvent event) {
    switch (event.getViewID()) {
      case R.id.label_tv:
        label_tv.setText(event.getContent());
        if (onInputListener != null) {
          if (mTextExtend == BaseEditView.ICardTextType.AddressDetailType) {
            onInputListener.onInput(mTextExtend, getAddressDetail(), event.getPhoneNumber());
          } else {
            onInputListener.onInput(mTextExtend, label_tv.getText().toString(), event.getPhoneNumber());
          }
        }
        break;
      case R.id.address_location_tv:
        address_location_tv.setText(event.getContent());
        if (onInputListener != null) {
          if (mTextExtend == BaseEditView.ICardTextType.AddressDetailType) {
            onInputListener.onInput(mTextExtend, getAddressDetail(), event.getPhoneNumber());
          } else {
            onInputListener.onInput(mTextExtend, address_location_tv.getText().toString(), event.getPhoneNumber());
          }
        }
        break;
      case R.id.time_start_tv:
        time_start_tv.setText(event.getContent());
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, time_start_tv.getText().toString(), event.getPhoneNumber());
        }
        break;
      case R.id.content_tv:
        content_tv.setText(event.getContent());
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, content_tv.getText().toString(), event.getPhoneNumber());
        }
        break;
      case R.id.temp_tv:
        temp_tv.setText(event.getContent());
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, temp_tv.getText().toString(), event.getPhoneNumber());
        }
        break;
      // add_text_view is not one of this view's rows: its content goes straight to the listener
      // and no row changes.
      case R.id.add_text_view:
        if (onInputListener != null) {
          onInputListener.onInput(mTextExtend, event.getContent(), event.getPhoneNumber());
        }
        break;
    }
  }

  /**
   * Sets both rows, then reports them once as a single combined value.
   */
  protected void setAddressDetail(String theme, String address) {
    label_tv.setText(theme);
    address_location_tv.setText(address);
    if (onInputListener != null) {
      onInputListener.onInput(mTextExtend, getAddressDetail(), null);
    }
  }

  /**
   * AddressDetailType always reports the name and address together in this form. Even when both
   * rows are empty, the newline is still present, for example "A\n" or "\nB".
   */
  private String getAddressDetail() {
    return label_tv.getText().toString() + "\n" + address_location_tv.getText().toString();
  }

  /**
   * Hints are reset first, so only AddressDetailType shows the place hints. Types not listed keep
   * whatever row visibility they had before.
   */
  private void setTextViewStyle() {
    label_tv.setHint("");
    address_location_tv.setHint("");
    switch (mTextExtend) {
      // SignatureType, TimeYMDType, TopicType and ToWhoType show only the label row.
      case BaseEditView.ICardTextType.SignatureType:
        label_rl.setVisibility(VISIBLE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.TimeYMDType:
        label_rl.setVisibility(VISIBLE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.TopicType:
        label_rl.setVisibility(VISIBLE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.GreetingsType:
        label_rl.setVisibility(GONE);
        content_rl.setVisibility(VISIBLE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.AddressDetailType:
        label_tv.setHint(ResourcesHelper.getString(R.string.hint_place_name));
        address_location_tv.setHint(ResourcesHelper.getString(R.string.hint_place_detail));
        label_rl.setVisibility(VISIBLE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(VISIBLE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.AddressType:
        label_rl.setVisibility(GONE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(VISIBLE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.TimeIntervalType:
        label_rl.setVisibility(GONE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(VISIBLE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.WeatherType:
        label_rl.setVisibility(GONE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(VISIBLE);
        weather_rl.setVisibility(GONE);
        break;
      case BaseEditView.ICardTextType.ToWhoType:
        label_rl.setVisibility(VISIBLE);
        content_rl.setVisibility(GONE);
        address_location_rl.setVisibility(GONE);
        time_start_rl.setVisibility(GONE);
        temp_rl.setVisibility(GONE);
        weather_rl.setVisibility(GONE);
        break;
    }
  }

  /**
   * Only ToWhoType, AddressDetailType, TopicType and GreetingsType show the action button, which
   * the click handler then routes by the same type.
   */
  private void setButtonStyle() {
    int iconID;
    int labelID;
    switch (mTextExtend) {
      case BaseEditView.ICardTextType.ToWhoType:
        iconID = R.drawable.icon_editor_nav_text_for_whom_mail_list;
        labelID = R.string.select_contact;
        button_ll.setVisibility(VISIBLE);
        break;
      case BaseEditView.ICardTextType.AddressDetailType:
        iconID = R.drawable.icon_editor_nav_text_address_map;
        labelID = R.string.search_address;
        button_ll.setVisibility(VISIBLE);
        break;
      case BaseEditView.ICardTextType.TopicType:
        iconID = R.drawable.icon_editor_nav_text_theme;
        labelID = R.string.select_activity_theme;
        button_ll.setVisibility(VISIBLE);
        break;
      case BaseEditView.ICardTextType.GreetingsType:
        iconID = R.drawable.icon_editor_nav_text_blessing_next;
        labelID = R.string.change_greetings;
        button_ll.setVisibility(VISIBLE);
        break;
      default:
        button_ll.setVisibility(GONE);
        return;
    }
    // Types other than ToWhoType, AddressDetailType, TopicType and GreetingsType return above, so
    // iconID and labelID are always assigned by this point.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconID);
    button_icon_iv.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    buttion_label_tv.setText(labelID);
  }

  /**
   * Like the other one-argument setters below, this writes text only and does not notify the
   * listener; the watcher still updates the clear icon.
   */
  public void setTopic(String topic) {
    label_tv.setText(topic);
  }

  /**
   * Hides the action button, so no greeting can be cycled until the two-argument form shows it
   * again.
   */
  public void setGreetings(String suggest) {
    content_tv.setText(suggest);
    button_ll.setVisibility(GONE);
  }


  /**
   * An invalid list hides the button but keeps any earlier list. The press counter is not reset,
   * so cycling resumes at its current count modulo the new size.
   */
  public void setGreetings(String text, List<String> greetingList) {
    content_tv.setText(text);

    if (TextUtil.isValidate(greetingList)) {
      button_ll.setVisibility(VISIBLE);
      this.mGreetingList = greetingList;
    } else {
      button_ll.setVisibility(GONE);
    }
  }

  public void setSignature(String signature) {
    label_tv.setText(signature);
  }

  public void setAddress(String address) {
    address_location_tv.setText(address);
  }

  /**
   * Reverses getAddressDetail. String.split drops trailing empty parts: A\nB gives label A and
   * address B, A\n gives label A and an empty address, \nB gives an empty label and address B, and
   * a lone newline splits into nothing, so the label gets the newline itself. Parts after the
   * second are dropped. Without a newline only the label changes and the address row keeps its
   * text; null changes neither row. The listener is not called.
   */
  public void setAddressDetail(String address) {
    if (address != null) {
      if (address.contains("\n")) {
        String[] temp = address.split("\n");
        label_tv.setText(temp.length > 0 ? temp[0] : address);
        address_location_tv.setText(temp.length > 1 ? temp[1] : "");
      } else {
        label_tv.setText(address);
      }
    }
  }

  /**
   * The start time row is the only row TimeIntervalType shows.
   */
  public void setTimeInterval(String endTime) {
    time_start_tv.setText(endTime);
  }

  /**
   * The year-month-day value goes in the label row, which setTextViewStyle shows for TimeYMDType.
   */
  public void setTimeYMD(String time) {
    label_tv.setText(time);
  }

  public void setToWho(String to) {
    label_tv.setText(to);
  }

  public void setTemperature(String temperature) {
    temp_tv.setText(temperature);
  }

  /**
   * The IViewLifecycle callbacks do no work in this view.
   */
  @Override public void onStart() {

  }

  @Override public void onResume() {

  }

  @Override public void onPause() {

  }

  @Override public void onStop() {

  }

  @Override public void onDestroyView() {

  }

  @Override public void onDestroyAll() {

  }

  /**
   * Lets callers key an InputWordMessageEvent to the ToWho row, which is label_tv.
   */
  public int getToWhoID() {
    return label_tv.getId();
  }

  /**
   * Built by the first TopicType button press and reused afterwards.
   */
  private CardThemeDialog mCardThemeDialog;

  /**
   * textStyle carries the current mTextExtend; phone is the event's phone number when the value
   * came through onMessageEvent, and null for every other report.
   */
  public interface OnInputListener {
    void onInput(int textStyle, String content, String phone);
  }

  /**
   * Fired just before InputWordActivity starts, 100 ms after the stop event is posted.
   */
  public interface OnSendBGBlurClickListener {
    void onSendBGBlur();
  }
}
