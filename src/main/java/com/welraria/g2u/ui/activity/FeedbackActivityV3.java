/*
 * Collects a feedback message, an optional contact, a category and up to five images, then posts
 * them as one form request to the feedback API. The Presenter bound into the layout sends submit
 * and pick-image taps here. A picked image passes through ImageChooserManager and onActivityResult
 * to onImageChosen, which compresses it off the main thread and adds it to the alpPic list. The
 * add-picture button hides when that list reaches five and shows again on any FeedbackEvent from
 * the EventBus, which is registered in onAfterViews and unregistered in onDestroy. Camera and
 * storage permissions are requested on start, and refusing them closes the screen.
 */
package com.welraria.g2u.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityFeedbackV3Binding;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.support.event.FeedbackEvent;
import com.welraria.g2u.support.listener.OnMultiCheckCardMaterialListener;
import com.welraria.g2u.support.okgo.SimpleLoadingDialogCallback;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.imagechooser.ChosenImage;
import com.welraria.g2u.widgets.imagechooser.ChosenImages;
import com.welraria.g2u.widgets.imagechooser.ImageChooserListener;
import com.welraria.g2u.widgets.imagechooser.ImageChooserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class FeedbackActivityV3 extends DataBindingActivity<ActivityFeedbackV3Binding> implements ImageChooserListener, View.OnFocusChangeListener {

  /**
   * The constant names are sent unchanged as the "type" form field, so renaming a constant changes
   * what the server receives.
   */
  public enum FeedbackType {
    exception, other
  }

  /**
   * An instance is set on the binding in onAfterViews, and the layout's click bindings call these
   * methods, so their names and signatures must match the layout.
   */
  public class Presenter {

    public void clickSubmit(View v) {
      submitFeedback();
    }

    /**
     * Only the gallery-pick request is started here, though onActivityResult also accepts capture
     * results.
     */
    public void clickChoice(View view) {
      chooseImage(ImageChooserManager.REQUEST_PICK_PICTURE);
    }
  }

  /**
   * Kept as a field because onActivityResult submits the returned Intent through this same
   * instance, so chooseImage must have run before a pick result arrives.
   */
  private ImageChooserManager imageChooserManager;

  /**
   * Opens a multi-select gallery limited to the free slots: with 2 pictures already present, 5 - 2
   * = 3 more may be checked. An ImageMultipleResultEvent is mapped to the original file paths,
   * which are appended to the picture list, and then the selector screen is finished.
   */
  private void onChoiceImages() {
    MediaSelectorActivity.with(this,
        5 - getBinding().alpPic.getPicSize(),
        new OnMultiCheckCardMaterialListener(this,
            5 - getBinding().alpPic.getPicSize()) {

          @Override public void onCheckedImages(List<MediaBean> result) {

            LogUtil.d("xy===>" + result);
          }

          @Override public boolean onFinish(MediaBean newImage) {
            return super.onFinish(newImage);
          }
        }, new RxBusResultSubscriber<BaseResultEvent>() {

          @Override protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {

            if (baseResultEvent instanceof ImageMultipleResultEvent) {
              // The path mapping is subscribed on the io scheduler and observed on the main
              // thread, because the subscriber changes views.
              Observable.just(((ImageMultipleResultEvent) baseResultEvent).getResult())
                  .map(strings -> {
                    List<String> resList = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                      resList.add(strings.get(i).getOriginalPath());
                    }
                    return resList;
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SimpleLoadingDialogSubscriber<List<String>>(
                      getApplicationContext()) {

                    @Override public void onNextResponse(List<String> strings) {

                      getBinding().alpPic.addPic(strings);
                      // Five is the same cap used for the selector limit, so the add button hides
                      // exactly when no slots remain.
                      if (getBinding().alpPic.getPicSize()
                          == 5) {

                        getBinding().ivFeedbackAddPic.setVisibility(View.GONE);
                      }
                      ActivityManager.finishActivity(MediaSelectorActivity.class);
                    }
                  });
            }
          }
        }).openGallery();
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {

    // Only the two fields given this listener in onAfterViews reach here, and any other id is
    // ignored.
    switch (v.getId()) {
      case R.id.et_input_feedback:
        dealInput(hasFocus, getBinding().etInputFeedback);
        break;
      case R.id.et_input_phone:
        dealInput(hasFocus, getBinding().etInputPhone);
        break;
    }
  }

  // Hides the hint while the field has focus, keeping it in the tag to restore afterwards.
  private void dealInput(boolean hasFocus, EditText editText) {

    // Restoring reads the tag written on the previous focus gain, so a field must gain focus
    // before it loses it for the tag to hold a hint.
    if (!hasFocus) {
      editText.setHint(editText.getTag().toString());
    } else {
      editText.setTag(editText.getHint().toString());
      editText.setHint(null);
    }
  }

  /**
   * A null context does nothing. From a non-Activity context Android needs FLAG_ACTIVITY_NEW_TASK
   * to start an activity, so the flag is added only in that case.
   */
  public static void toActivity(Context context) {

    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, FeedbackActivityV3.class);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Runs on the main thread because it changes view visibility, and any FeedbackEvent brings the
   * add-picture button back after the list was full.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FeedbackEvent event) {

    if (getBinding().ivFeedbackAddPic.getVisibility() == View.GONE) {
      getBinding().ivFeedbackAddPic.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Focus is cleared before the focus listeners are attached, so no focus-loss callback runs
   * before a hint has been saved in a tag.
   */
  @Override protected void onAfterViews() {

    EventBus.getDefault().register(this);
    getBinding().setPresenter(new Presenter());
    getBinding().etInputFeedback.clearFocus();
    getBinding().etInputPhone.clearFocus();
    getBinding().etInputFeedback.setOnFocusChangeListener(this);
    getBinding().etInputPhone.setOnFocusChangeListener(this);
    checkCameraPermission();
  }

  /**
   * RxPermissions emits one combined result that is true only if all three permissions are
   * granted, so denying any one of them closes the screen through onBackPressed.
   */
  private void checkCameraPermission() {

    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (!granted) {
            onBackPressed();
          }
        });
  }

  @Override protected void onDestroy() {

    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public void bindToolbarView(View view) {

    super.bindToolbarView(view);
    setToolbarTitle(getString(R.string.label_setting_feedback));
  }

  private void submitFeedback() {

    InputMethodManagerUtil.hideSoftInput(this);
    String content = getBinding().etInputFeedback.getText().toString();
    // Empty content ends submission with an error toast, and nothing is sent.
    if (content.isEmpty()) {
      G2UT.showToastError(getActivity(),
          ResourcesHelper.getString(R.string.label_describe_problem));
      return;
    }

    String deviceInfo = AppInfo.getFeedbackInfo(this);
    String typeName;
    // Only the functional-abnormality button maps to exception, and any other selection, including
    // none, maps to other.
    if (getBinding().rgType.getCheckedRadioButtonId() == R.id.rb_functional_abnormality) {
      typeName = FeedbackType.exception.name();
    } else {
      typeName = FeedbackType.other.name();
    }

    List<File> files = new ArrayList<>();
    for (String path : getBinding().alpPic.getPicList()) {
      files.add(new File(path));
    }

    PostRequest postRequest = OkGo.post(UrlHelper.getApiFeedback())
        .params("type", typeName)
        .params("content", content)
        .params("device", deviceInfo);

    // Each image is sent under an indexed key, so three images give covers[0], covers[1] and
    // covers[2].
    if (!files.isEmpty()) {
      for (int i = 0; i < files.size(); i++) {
        postRequest.params(String.format("covers[%d]", i), files.get(i));
      }
    }

    // Token and uid are added only for a logged-in user, and feedback without them is sent
    // anonymously.
    UserManager userManager = UserManager.getInstance(this);
    if (userManager.isLogin()) {
      postRequest.params("token", userManager.getToken());
      postRequest.params("uid", userManager.getUid());
    }
    String contact = getBinding().etInputPhone.getText().toString();
    // The contact field is sent only when something was typed in it.
    if (!contact.isEmpty()) {
      postRequest.params("contact", contact);
    }

    // A response shows a success or failure toast depending on isSucceed, and in both cases the
    // screen then closes.
    postRequest.execute(new SimpleLoadingDialogCallback<BaseModel>(getActivity()) {

      @Override public void onResponse(BaseModel baseModel, Call call, Response response) {

        if (baseModel.isSucceed()) {
          G2UT.showToastSuccess(FeedbackActivityV3.this.getActivity(),
              ResourcesHelper.getString(R.string.message_success_feedback));
        } else {
          G2UT.showToastError(FeedbackActivityV3.this.getActivity(),
              ResourcesHelper.getString(R.string.message_fail_feedback));
        }
        FeedbackActivityV3.this.onBackPressed();
      }
    });
  }

  @Override protected boolean isTouchHideSoftInput() {

    return true;
  }

  @Override protected int getContentViewId() {

    return R.layout.activity_feedback_v3;
  }

  @Override public Activity getActivity() {

    return this;
  }

  /**
   * A new manager is made for each request, with this activity as its listener, so chosen-image
   * callbacks come back to this class. If choose throws, the trace is printed and no picker opens.
   */
  private void chooseImage(int chooserType) {

    imageChooserManager = new ImageChooserManager(this, chooserType);
    imageChooserManager.setImageChooserListener(this);
    try {
      imageChooserManager.choose();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Cancelled results and unrelated request codes are ignored.
    if (resultCode == RESULT_OK) {
      if (requestCode == ImageChooserManager.REQUEST_PICK_PICTURE ||
          requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) {
        imageChooserManager.submit(requestCode, data);
      }
    }
  }

  /**
   * The chosen image is compressed with Luban into the external cache directory, and the first
   * output file is used. Any exception makes the map return null, which the main-thread subscriber
   * reports with an error toast instead of adding a picture.
   */
  @Override public void onImageChosen(final ChosenImage image) {

    String path = image.getFilePathOriginal();
    File file = new File(path);
    // Putting observeOn(io) before map moves the compression onto an io thread, and the second
    // observeOn brings the result back to the main thread to update views.
    rx.Observable.just(file).observeOn(Schedulers.io()).map(new Func1<File, File>() {

      @Override public File call(File file) {

        try {
          List<File> files =
              Luban.with(getActivity()).load(file).setTargetDir(PathHelper.getExternalCachePath())
                  .get();
          return files.get(0);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {

      @Override public void call(File finalFile) {

        if (finalFile == null) {
          G2UT.showToastError(FeedbackActivityV3.this,
              ResourcesHelper.getString(R.string.message_fail_file_error));
          return;
        }

        getBinding().alpPic.addPic(finalFile.getAbsolutePath());
        // Applies the same five-picture cap as the gallery path.
        if (getBinding().alpPic.getPicSize() == 5) {
          getBinding().ivFeedbackAddPic.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Only single-image results are acted on, and the multi-image and error callbacks do nothing.
   */
  @Override public void onImagesChosen(ChosenImages images) {

  }

  @Override public void onError(String reason) {

    //do nothing
  }

  @Override protected void onResume() {

    super.onResume();
  }
}
