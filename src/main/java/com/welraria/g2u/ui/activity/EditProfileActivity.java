/*
 * Edits either the signed-in user's own profile or one anniversary person's record, depending on
 * the "isAddAnniversary" flag read in initIntent. The static toActivity and toBundle helpers pack
 * the launch extras, and onAfterViews fills the form from that bundle (bindAddUserInfo) or from
 * the saved login info (bindSelfUserInfo). An avatar pick goes through ImageChooserManager,
 * onImageChosen starts a crop into outCropFile, and onActivityResult shows the cropped file. On
 * save, checkImageRight turns the avatar source into a local outCropFile and checkInputRight
 * validates the fields. The screen then posts either a profile update through UserManager or a
 * create request through OkGo, and publishes EventBus events on success.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversarySaveModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.event.UpdateUserMessageEvent;
import com.welraria.g2u.support.glide.GlideCircleTransform;
import com.welraria.g2u.support.okgo.SimpleLoadingDialogCallback;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.ArrayUtil;
import com.welraria.g2u.utils.CameraPermissionUtil;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.PhotoPicUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;
import com.welraria.g2u.widgets.dialog.AnniversaryTypeDialog;
import com.welraria.g2u.widgets.dialog.DatePickerDialog;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.dialog.UpdateNickDialog;
import com.welraria.g2u.widgets.imagechooser.ChosenImage;
import com.welraria.g2u.widgets.imagechooser.ChosenImages;
import com.welraria.g2u.widgets.imagechooser.ImageChooserListener;
import com.welraria.g2u.widgets.imagechooser.ImageChooserManager;
import com.welraria.g2u.widgets.view.CharLengthFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户资料编辑页面
 */
public class EditProfileActivity extends BaseCompatActivity implements ImageChooserListener {
    /**
     * Upper limit for the signature. It is applied while typing through CharLengthFilter and again
     * at save time against StringUtils.getGBKByteLength in checkInputRight.
     */
    private final int MAX_LENGTH_SIGN = 60;
    /**
     * Id of the anniversary being edited, taken from the bundle key "id". It stays null for manual
     * entries, and requestCreateUserInfo then receives "".
     */
    private String anniversaryID;
    /**
     * Taken from bundle key "source_type". When non-null, the create request also carries
     * source_type and source_id.
     */
    private String sourceType;
    @BindView(R.id.tv_profile_edit_name)
    TextView tvProfileEditName;
    @BindView(R.id.rg_profile_sex)
    RadioGroup rgProfileSex;
    @BindView(R.id.tv_profile_edit_date)
    TextView tvProfileEditDate;
    @BindView(R.id.tv_profile_edit_signature)
    EditText tvProfileEditSignature;
    @BindView(R.id.ll_edit_container)
    LinearLayout rootContentView;
    @BindView(R.id.tr_anniversary)
    TableRow trAnniversary;
    @BindView(R.id.civ_profile_edit_avatar)
    ImageView ivProfileEditAvatar;
    @BindView(R.id.tv_profile_edit_anniversary)
    TextView tvProfileEditAnniversary;
    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.view_anniversary_line)
    View view_anniversary_line;
    @BindView(R.id.layout_profile_edit_signature)
    View layout_profile_edit_signature;
    /**
     * Avatar file to upload. It is set by the crop in onImageChosen or converted from filePath in
     * checkImageRight, and both save paths send it only if the file exists on disk.
     */
    private File outCropFile;
    /**
     * Shown nickname alert. updateCallback checks whether it is showing to route charset errors
     * into the open dialog.
     */
    private G2UAlertDialog mUpdateNickAlert;
    /**
     * Builder behind mUpdateNickAlert. It is set to null each time the alert is cancelled after a
     * confirm.
     */
    private UpdateNickDialog mUpdateNickDialog;
    /**
     * Created anew for each pick in setEditAvatar. onActivityResult forwards pick and capture
     * results to it, so it must exist before those results come back.
     */
    private ImageChooserManager imageChooserManager;
    /**
     * True only when launched through toActivity(Context, Bundle). It selects anniversary mode for
     * the title, the visible rows, validation and the save path.
     */
    private boolean isAddAnniversary;
    private G2UAlertDialog mAnniversaryTypeDialog;
    private String filePath;
    /**
     * True when the bundle tag equals AnniversaryDayView's simple name. It selects the edit title
     * and save-success text, and it blocks changing the anniversary type.
     */
    private boolean fromAnniversary;
    /**
     * Set from the bundle built by toBundleByManual. Only manual entries may open the anniversary
     * type picker.
     */
    private boolean isManual;
    /**
     * List position returned in UpdateAnniversaryEvent. It is -1 when the bundle has no index or
     * was built without one.
     */
    private int index;
    private String sourceID;
    private Bundle bundleExtra;

    /**
     * Opens the screen in own-profile mode with no bundle attached. A null activity is ignored.
     */
    public static void toActivity(Activity activity) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, EditProfileActivity.class);
        intent.putExtra("isAddAnniversary", false);
        activity.startActivity(intent);
    }

    /**
     * Opens anniversary mode. Callers pass a bundle from toBundle or toBundleByManual, because
     * onAfterViews reads this bundle's fields in that mode.
     */
    public static void toActivity(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("isAddAnniversary", true);
        context.startActivity(intent);
    }

    /**
     * Convenience form with no tag and index -1, so the later UpdateAnniversaryEvent carries -1
     * and the title reads as "add".
     */
    public static Bundle toBundle(String id, String sourceID, String sourceType, String avatarUrl, String name, SexType sex, String anniversaryType, String anniversary, Long date) {
        return toBundle(null, -1, id, sourceID, sourceType, avatarUrl, name, sex, anniversaryType, anniversary, date);
    }

    /**
     * Convenience form that keeps a list index but no tag. Without the tag, fromAnniversary stays
     * false.
     */
    public static Bundle toBundle(int index, String id, String sourceID, String sourceType, String avatarUrl, String name, SexType sex, String anniversaryType, String anniversary, Long date) {
        return toBundle(null, index, id, sourceID, sourceType, avatarUrl, name, sex, anniversaryType, anniversary, date);
    }

    /**
     * Stores every field under the keys bindAddUserInfo reads. Sex is stored by enum name, which
     * matches the "male" check there. The date is formatted with DateUtil.formatDateGeneral, and
     * setEditBirthday parses it back with DateUtil.parseDateGeneral. A null sex or date leaves
     * that key absent.
     */
    public static Bundle toBundle(String tag, int index, String id, String sourceID, String sourceType, String avatarUrl, String name, SexType sex, String anniversaryType, String anniversary, Long date) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putInt("index", index);
        bundle.putString("id", id);
        bundle.putString("source_id", sourceID);
        bundle.putString("source_type", sourceType);
        bundle.putString("filePath", avatarUrl);
        bundle.putString("name", name);
        if (sex != null)
            bundle.putString("sex", sex.name());
        bundle.putString("anniversary", anniversary);
        bundle.putString("anniversaryType", anniversaryType);
        if (date != null) {
            bundle.putString("date", DateUtil.formatDateGeneral(date));
        }
        return bundle;
    }

    /**
     * Bundle for a manual entry holding only isManual and source_type. With it, bindAddUserInfo
     * takes its else branch and shows the placeholder avatar.
     */
    public static Bundle toBundleByManual(String sourceType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isManual", true);
        bundle.putString("source_type", sourceType);
        return bundle;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        bundleExtra = intent.getBundleExtra("bundle");
        isAddAnniversary = intent.getBooleanExtra("isAddAnniversary", false);
        if (bundleExtra != null) {
            index = bundleExtra.getInt("index", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageChooserManager.REQUEST_PICK_PICTURE
                    || requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) {
                imageChooserManager.submit(requestCode, data);
            } else if (requestCode == PhotoPicUtil.REQUEST_CROP) {
                if (outCropFile != null && outCropFile.exists()) {
                    // The cropped path is passed as loadAvatar's filePath argument, which takes
                    // priority over any URL.
                    loadAvatar(null, outCropFile.getAbsolutePath());
                }
            }
        }
    }

    @Override
    protected void onAfterViews() {
        if (isAddAnniversary) {
            layout_profile_edit_signature.setVisibility(View.GONE);
            String tag = bundleExtra.getString("tag");
            fromAnniversary = AnniversaryDayView.class.getSimpleName().equals(tag);
            setToolbarTitle(ResourcesHelper.getString(fromAnniversary ?
                    R.string.title_edit_anniversary : R.string.title_add_anniversary));
            bindAddUserInfo();
        } else {
            layout_profile_edit_signature.setVisibility(View.VISIBLE);
            setToolbarTitle(getString(R.string.edit_profile));
            bindSelfUserInfo();
            InputFilter[] concat = ArrayUtil.concat(tvProfileEditSignature.getFilters(), new InputFilter[]{
                    new CharLengthFilter(MAX_LENGTH_SIGN)
            });
            tvProfileEditSignature.setFilters(concat);
        }
        // This listener has an empty body. Sex is read only at save time through
        // getCheckedRadioButtonId.
        rgProfileSex.setOnCheckedChangeListener((group, checkedId) -> {
        });

        // Each press on the blank container toggles the soft keyboard. Returning false leaves the
        // event unconsumed.
        rootContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManagerUtil.toggleSoftInput(getActivity());
                }
                return false;
            }
        });
    }

    /**
     * Fills the anniversary form. For a non-manual bundle it copies the ids, source and avatar
     * path and shows name, sex, label and date. Fields that are absent or empty keep the layout's
     * defaults.
     */
    private void bindAddUserInfo() {
        trAnniversary.setVisibility(View.VISIBLE);
        view_anniversary_line.setVisibility(View.VISIBLE);
        tvTitleDate.setText(ResourcesHelper.getString(R.string.label_title_date));
        isManual = bundleExtra.getBoolean("isManual", false);
        if (bundleExtra != null && !isManual) {
            anniversaryID = bundleExtra.getString("id");
            sourceID = bundleExtra.getString("source_id");
            sourceType = bundleExtra.getString("source_type");
            filePath = bundleExtra.getString("filePath");
            String name = bundleExtra.getString("name");
            String sex = bundleExtra.getString("sex");
            String anniversary = bundleExtra.getString("anniversary");
            String anniversaryType = bundleExtra.getString("anniversaryType");
            String date = bundleExtra.getString("date");

            if (name != null && !name.isEmpty()) {
                tvProfileEditName.setText(name);
            }
            if (sex != null && !sex.isEmpty()) {
                // Any non-empty value other than "male" selects the female button.
                int resValue = "male".equals(sex) ? R.id.rb_profile_sex_male : R.id.rb_profile_sex_female;
                rgProfileSex.check(resValue);
            }
            // An explicit label text wins. Otherwise the type tag is mapped to its display value
            // with AnniversaryType.TagType.getValue.
            if (anniversary != null && !anniversary.isEmpty()) {
                tvProfileEditAnniversary.setText(anniversary);
            } else if (anniversaryType != null) {
                anniversary = AnniversaryType.TagType.getValue(anniversaryType);
                tvProfileEditAnniversary.setText(anniversary);
            }

            if (date != null) {
                tvProfileEditDate.setText(date);
            }

            // A missing path is passed as an empty string instead of null, so loadAvatar uses the
            // filePath argument rather than the URL argument.
            loadAvatar(null, filePath == null ? "" : filePath);
        } else {
            // Manual entries keep only source_type. anniversaryID and sourceID stay null, so the
            // create request sends "" for both.
            sourceType = bundleExtra.getString("source_type");
            loadAvatar(null, "");
        }
    }

    /**
     * Fills the form from the login info saved in SharePreferenceManager and leaves it untouched
     * when none is stored. Anniversary rows are hidden and the date row is relabelled as birthday.
     */
    private void bindSelfUserInfo() {
        UserInfoModel.UserBean loginInfo = SharePreferenceManager.getInstance(this).getLoginInfo();
        if (loginInfo == null)
            return;
        String name = loginInfo.getName();
        tvProfileEditName.setText(name);

        if (!loginInfo.getSex().isEmpty()) {
            int resValue = "male".equals(loginInfo.getSex()) ? R.id.rb_profile_sex_male : R.id.rb_profile_sex_female;
            rgProfileSex.check(resValue);
        }
        String date = loginInfo.getBirthdate() != null ? loginInfo.getBirthdate() : "";
        trAnniversary.setVisibility(View.GONE);
        view_anniversary_line.setVisibility(View.GONE);
        tvTitleDate.setText(ResourcesHelper.getString(R.string.label_birthday));
        // Keeps only the part before the first space, e.g. "1990-05-01 08:00:00" becomes
        // "1990-05-01". A null birthdate becomes "".
        tvProfileEditDate.setText(date.split(" ")[0]);

        //头像
        avatarUrl = loginInfo.getHeadimage();
        // The head image is passed as the URL with a null filePath, so Glide loads the URL.
        loadAvatar(avatarUrl == null ? "" : avatarUrl, null);

        String sign = loginInfo.getSign();
        tvProfileEditSignature.setText(sign);
        // Places the cursor after the existing signature text.
        tvProfileEditSignature.setSelection(sign.length());
    }

    /**
     * Loads a circular avatar through Glide at the square size from dimen_profile_image_78, using
     * the same drawable as placeholder and error image. A non-null filePath is loaded instead of
     * url.
     */
    private void loadAvatar(String url, String filePath) {
        int size = (int) getResources().getDimension(R.dimen.dimen_profile_image_78);
        Glide.with(getActivity())
                .load(filePath != null ? filePath : url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(size, size)
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.icon_red_letter_day_add_manual_head_portrait)
                .error(R.drawable.icon_red_letter_day_add_manual_head_portrait).into(new ImageViewTarget<GlideDrawable>(ivProfileEditAvatar) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The camera badge appears only after a successful load and is hidden again in
                // onLoadFailed, so it shows only while a real avatar is displayed.
                setResource(resource);
                findViewById(R.id.iv_icon_21_edit_camera).setVisibility(View.VISIBLE);
            }

            @Override
            protected void setResource(GlideDrawable resource) {
                // ImageViewTarget requires setResource, and it simply puts the drawable on the
                // view.
                setDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                findViewById(R.id.iv_icon_21_edit_camera).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void bindTitleView(View titleView) {
        super.bindTitleView(titleView);
    }

    private String avatarUrl;

    @OnClick({R.id.civ_profile_edit_avatar, R.id.tv_profile_edit_name,
            R.id.tv_profile_edit_date, R.id.tv_profile_edit_anniversary,
            R.id.tv_action_save_profile})
    public void onViewClicked(View v) {
        // The date click hides the keyboard on the next frame through post and opens the picker
        // straight away. Save runs the anniversary create in anniversary mode and the profile
        // update otherwise.
        switch (v.getId()) {
            case R.id.civ_profile_edit_avatar:
                setEditAvatar(v);
                break;
            case R.id.tv_profile_edit_name:
                setEditName();
                break;
            case R.id.tv_profile_edit_date:
                v.post(() -> {
                    InputMethodManagerUtil.hideSoftInput(getActivity());
                });
                setEditBirthday();
                break;
            case R.id.tv_profile_edit_anniversary:
                setAnniversary();
                break;
            case R.id.tv_action_save_profile:
                if (isAddAnniversary) {
                    requestCreateUserInfo(anniversaryID == null ? "" : anniversaryID);
                } else {
                    updateUserInfo();
                }
            default:
                break;
        }
    }

    /**
     * Own-profile save. No checked button yields "female" here, but checkInputRight rejects the -1
     * id first. The anniversary-type check receives the fixed birth tag value rather than a field
     * from this screen.
     */
    private void updateUserInfo() {
        String sign = tvProfileEditSignature.getText().toString();
        String name = tvProfileEditName.getText().toString();
        String date = tvProfileEditDate.getText().toString();
        int checkedRadioButtonId = rgProfileSex.getCheckedRadioButtonId();
        String sex = checkedRadioButtonId == R.id.rb_profile_sex_male ? "male" : "female";

        if (!checkImageRight())
            return;
        if (!checkInputRight(name, sign, date, checkedRadioButtonId, AnniversaryType.TagType.birth.value))
            return;

        // outCropFile may still be null here when no new avatar was chosen. The result goes to
        // updateCallback.
        UserManager.getInstance(this).requestUpdateUserInfo(name, date, sex, sign, outCropFile, updateCallback);
    }

    private boolean checkImageRight() {
        if (outCropFile != null && outCropFile.exists()) {
            return true;
        } else if (filePath != null) {
            if (filePath.startsWith("content://")) {
                outCropFile = buildSourceAvatar();
                return true;
            } else if (filePath.contains("android_asset")) {
                outCropFile = getAssetRandomAvatarFile();
                return true;
            } else if (filePath.startsWith("file://")) {
                outCropFile = new File(Uri.parse(filePath).getPath());
                return true;
            } else if (filePath.startsWith("http")) {
                return true;
            }
        } else if (avatarUrl != null) {

        }
        return true;
    }

    private File getAssetRandomAvatarFile() {
        // Uses the last path segment as the file name, e.g.
        // ".../android_asset/random-avatar/a3.png" gives "a3.png", and copies
        // assets/random-avatar/a3.png into the external cache. The File is created before the
        // copy, so it is returned even when the copy throws. Callers check exists() before
        // uploading.
        List<String> pathSegments = Uri.parse(filePath).getPathSegments();
        String name = pathSegments.get(pathSegments.size() - 1);
        File to = null;
        try {
            to = new File(PathHelper.getExternalCachePath(), name);
            FileUtil.copyFile(getAssets().open("random-avatar/" + name), to.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return to;
    }

    private File buildSourceAvatar() {
        // Streams the content URI through ContentResolver into a cache file named by the current
        // millis plus ".jpg", so each call writes a new file. It returns null when no descriptor
        // opens or any step throws.
        Uri uri = Uri.parse(filePath);
        AssetFileDescriptor descriptor;
        try {
            descriptor = this.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (descriptor != null) {
                String fileName = System.currentTimeMillis() + ".jpg";
                String absolutePath = new File(PathHelper.getExternalCachePath(), fileName).getAbsolutePath();
                return FileUtil.inputStream2File(descriptor.createInputStream(), absolutePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean checkInputRight(String name, String sign, String date, int checkedRadioButtonId, String anniversary) {
        // && binds tighter than ||, so the date is required only in anniversary mode, while name,
        // a checked sex and a non-empty anniversary are always required. For the signature, a
        // length of 60 passes and 61 shows the max-length toast.
        if (name.isEmpty() || date.isEmpty() && isAddAnniversary || checkedRadioButtonId == -1 || anniversary.isEmpty()) {
            G2UT.showToastError(this, R.string.input_whole_user_info);
            return false;
        }
        if (StringUtils.getGBKByteLength(sign) > MAX_LENGTH_SIGN) {
            G2UT.showToastError(this, R.string.toast_sign_max);
            return false;
        }
        return true;
    }

    private void requestCreateUserInfo(String id) {
        UserManager userManager = UserManager.getInstance(this);
        // Nothing is sent, and no message is shown, when no user is logged in.
        if (!userManager.isLogin()) {
            return;
        }
        String sign = tvProfileEditSignature.getText().toString();
        String name = tvProfileEditName.getText().toString();
        String date = tvProfileEditDate.getText().toString();
        int checkedRadioButtonId = rgProfileSex.getCheckedRadioButtonId();
        String sex = checkedRadioButtonId == R.id.rb_profile_sex_male ? "male" : "female";
        String anniversary = tvProfileEditAnniversary.getText().toString();
        // The server type is derived from the displayed label, so the label must be one getType
        // can map back.
        String type = AnniversaryType.TagType.getType(anniversary).name();

        if (!checkImageRight())
            return;
        if (!checkInputRight(name, sign, date, checkedRadioButtonId, anniversary))
            return;

        String url = UrlHelper.getApiCreateUserInfo();
        PostRequest request = OkGo.post(url).params("token", userManager.getToken()).params("uid", userManager.getUid()).params("type", type)
                .params("name", name).params("sex", sex).params("start_at", date).params("id", id);
        // A local file is sent as a multipart upload. Otherwise an http avatar is sent as its URL
        // string, and any other path sends no cover.
        if (outCropFile != null && outCropFile.exists()) {
            request.params("cover", outCropFile);
        } else if (filePath != null) {
            if (filePath.startsWith("http")) {
                request.params("cover", filePath);
            }
        }
        request.params("type_name", anniversary);
        // source_id is sent only together with source_type, defaulting to "".
        if (sourceType != null) {
            request.params("source_type", sourceType);
            request.params("source_id", sourceID == null ? "" : sourceID);
        }
        // Tagging with the class name lets OkGo requests be cancelled by this tag.
        request.tag(getClass().getSimpleName())
                .execute(new SimpleLoadingDialogCallback<AnniversarySaveModel>(this) {
                    @Override
                    public void onResponse(AnniversarySaveModel response, Call call, okhttp3.Response httpResponse) {
                        if (response.isSucceed()) {
                            G2UT.showToastSuccess(EditProfileActivity.this, ResourcesHelper.getString(fromAnniversary ? R.string.text_save_success : R.string.loading_add_success));
                            // Subscribers receive the list index with the saved record, so they
                            // can replace the entry at that position. For an index of -1 no
                            // position is carried.
                            EventBus.getDefault().post(new UpdateAnniversaryEvent(index, response.getData()));
                        }
                    }

                    @Override
                    public void onAfter(AnniversarySaveModel response, Exception e) {
                        super.onAfter(response, e);
                        // OkGo calls onAfter after both success and error, so the screen closes
                        // either way.
                        EditProfileActivity.this.onBackPressed();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Result handler for requestUpdateUserInfo. Timeouts and unknown hosts go to onLocalException,
     * and a charset error is shown inside the open nickname dialog. Anything else shows the
     * generic update-failed text.
     */
    private UserManager.LoginProgressDialogCallback updateCallback = new UserManager.LoginProgressDialogCallback(this) {

        @Override
        public void onError(Call call, okhttp3.Response response, Exception e) {
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException
                    || e instanceof UnknownHostException) {
                onLocalException(e, e.getMessage());
            } else if (mUpdateNickDialog != null && mUpdateNickAlert.isShowing() && e instanceof IllegalCharsetNameException) {
                mUpdateNickDialog.setErrorMessage(e.getMessage());
            } else {
                onErrorMessage(getContext().getString(R.string.toast_update_error));
            }
        }

        @Override
        public void onSuccess(UserInfoModel userInfoModel, Call call, okhttp3.Response response) {
            super.onSuccess(userInfoModel, call, response);
            if (userInfoModel.isSucceed()) {
                G2UT.showToastSuccess(EditProfileActivity.this, R.string.toast_update_success);
                // In own-profile mode it publishes both refresh events and then closes the screen.
                if (!isAddAnniversary) {
                    EventBus.getDefault().post(new UpdateUserMessageEvent());
                    EventBus.getDefault().post(new UpdateAddUserMessageEvent());
                    EditProfileActivity.this.onBackPressed();
                }
                if (mUpdateNickAlert != null) {
                    mUpdateNickAlert.cancel();
                    mUpdateNickDialog = null;
                }
            } else {
                // A server message is preferred, with the generic text as fallback when it is
                // empty.
                if (!TextUtils.isEmpty(userInfoModel.getMessage())) {
                    onErrorMessage(userInfoModel.getMessage());
                } else {
                    onErrorMessage(getContext().getString(R.string.toast_update_error));
                }
            }
        }

        @Override
        public int getLoadingMessage() {
            return R.string.loading_submit;
        }
    };

    /**
     * The type picker opens only for a manual addition in anniversary mode. The dialog is built
     * once and reused, and its value becomes the label that requestCreateUserInfo maps back to a
     * type.
     */
    private void setAnniversary() {
        if (!isAddAnniversary) return;
        if (fromAnniversary) return;
        if (!isManual) return;
        if (mAnniversaryTypeDialog == null) {
            mAnniversaryTypeDialog = new AnniversaryTypeDialog.Builder(this)
                    .setCallback((dialog, value) -> {
                        tvProfileEditAnniversary.setText((String) value);
                    }).create();
        }
        mAnniversaryTypeDialog.show();
    }

    private void setEditBirthday() {
        // The picker starts at the field's current date, or at today when the field is empty or
        // fails to parse. The finally block makes it open in both cases, and the result is written
        // as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        try {
            String date = tvProfileEditDate.getText().toString();
            if (!date.isEmpty()) {
                calendar.setTimeInMillis(DateUtil.parseDateGeneral(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatePickerDialog.create(this, calendar,
                    (date, clockView) -> tvProfileEditDate.setText(DateUtil.DateToString(date, "yyyy-MM-dd"))).show();
        }
    }

    private void setEditAvatar(View v) {
        // Builds a cancelable menu from StringUtils.getPicDialogTextArr, and a touch outside also
        // closes it.
        final Dialog dialogMenu = new AlertDialog.Builder(v.getContext())
                .setCancelable(true)
                .setItems(StringUtils.getPicDialogTextArr()
                        , new DialogInterface.OnClickListener() {

                            // A fresh manager is made per pick with this activity as listener.
                            // Exceptions from choose are swallowed, so no picker opens then.
                            private void chooseImage(int requestCode) {
                                imageChooserManager = new ImageChooserManager(EditProfileActivity.this, requestCode);
                                imageChooserManager.setImageChooserListener(EditProfileActivity.this);
                                try {
                                    imageChooserManager.choose();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // Item 0 uses the camera only after the permission is
                                    // granted. Item 1 uses the gallery.
                                    case 0:
                                        CameraPermissionUtil.checkCameraPermission(EditProfileActivity.this, isSuccess -> {
                                            if (isSuccess)
                                                chooseImage(ImageChooserManager.REQUEST_CAPTURE_PICTURE);
                                            else
                                                G2UT.showToastError(EditProfileActivity.this, R.string.camera_permission_not_granted);
                                        });
                                        break;
                                    case 1:
                                        chooseImage(ImageChooserManager.REQUEST_PICK_PICTURE);
                                        break;
                                }

                            }
                        })
                .create();
        dialogMenu.setCanceledOnTouchOutside(true);
        dialogMenu.show();
    }

    private void setEditName() {
        // Opens the nickname dialog, prefilled with "" when the field still shows the hint text.
        String tvName = tvProfileEditName.getText().toString();
        String content = tvName.equals(getString(R.string.hint_click_update_nick)) ? "" : tvName;
        mUpdateNickDialog = new UpdateNickDialog(this, content);
        mUpdateNickAlert = mUpdateNickDialog.setNickConfirmListener((dialogInterface, nick) -> {
            // An unchanged nickname closes the dialog without a server call.
            if (Objects.equals(tvName, nick)) {
                if (mUpdateNickAlert != null) {
                    mUpdateNickAlert.cancel();
                    mUpdateNickDialog = null;
                }
                return;
            }
            // The server check decides the outcome. data true means the name is taken, so an error
            // toast appears and the dialog stays open. data false sets the field and closes the
            // dialog. A response that is not successful changes nothing.
            UserManager.getInstance(getActivity()).checkNickNameExist(nick)
                    .doOnNext(responseModel -> {
                        if (responseModel.isSucceed()) {
                            if (responseModel.getData()) {
                                G2UT.showToastError(getActivity(), ResourcesHelper.getString(R.string.message_fail_user_already_exist));
                            } else {
                                tvProfileEditName.setText(nick);
                                if (mUpdateNickAlert != null) {
                                    mUpdateNickAlert.cancel();
                                    mUpdateNickDialog = null;
                                }
                            }
                        }
                    })
                    .doOnError(throwable -> G2UT.showToastError(getActivity(), ResourcesHelper.getString(R.string.message_fail_server_error)))
                    .subscribe();
        }).create();
        // The keyboard is toggled after the dialog shows and hidden after it is dismissed. Both
        // steps are posted to run after the dialog's own window changes.
        mUpdateNickAlert.setOnShowListener(dialog -> tvProfileEditName.post(() -> {
            InputMethodManagerUtil.toggleSoftInput(getActivity());
        }));
        mUpdateNickAlert.setOnDismissListener(dialog -> tvProfileEditName.post(() -> InputMethodManagerUtil.hideSoftInput(getActivity())));
        mUpdateNickAlert.show();
    }

    /**
     * Makes the signature field focusable and focuses it. The keyboard request is posted so that
     * it runs once the view has focus.
     */
    public void requireEditFocus() {
        tvProfileEditSignature.setFocusable(true);
        tvProfileEditSignature.setFocusableInTouchMode(true);
        tvProfileEditSignature.requestFocus();
        tvProfileEditSignature.requestFocusFromTouch();
        tvProfileEditSignature.post(() -> {
            InputMethodManagerUtil.showSoftInput(getActivity(), tvProfileEditSignature);
        });
    }

    @Deprecated
    private void setEditSignature() {    //设置签名
        String tvSign = tvProfileEditSignature.getText().toString();
        String content = tvSign.equals(getString(R.string.hint_add_signature)) ? "" : tvSign;
        mUpdateNickDialog = new UpdateNickDialog(this, content);
        mUpdateNickAlert = mUpdateNickDialog.setNickConfirmListener((dialogInterface, nick) -> {
            if (Objects.equals(tvSign, nick)) {
                if (mUpdateNickAlert != null) {
                    mUpdateNickAlert.cancel();
                    mUpdateNickDialog = null;
                }
                return;
            }
            UserManager.getInstance(getActivity()).checkNickNameExist(nick)
                    .doOnNext(responseModel -> {
                        if (responseModel.isSucceed()) {
                            if (responseModel.getData()) {
                                G2UT.showToastError(getActivity(), ResourcesHelper.getString(R.string.message_fail_user_already_exist));
                            } else {
                                tvProfileEditName.setText(nick);
                                if (mUpdateNickAlert != null) {
                                    mUpdateNickAlert.cancel();
                                    mUpdateNickDialog = null;
                                }
                            }
                        }
                    })
                    .doOnError(throwable -> G2UT.showToastError(getActivity(), ResourcesHelper.getString(R.string.message_fail_server_error)))
                    .subscribe();
        }).setTitle(ResourcesHelper.getString(R.string.title_edit_sign))
                .setMessage(getResources().getString(R.string.message_update_nick).replace("20", "60")).create();
        mUpdateNickAlert.setOnShowListener(dialog -> {
            InputMethodManagerUtil.toggleSoftInput(getActivity());
        });
        mUpdateNickAlert.setOnDismissListener(dialog -> InputMethodManagerUtil.hideSoftInput(getActivity()));
        mUpdateNickAlert.show();
    }

    @Override
    public void onImageChosen(final ChosenImage image) {
        runOnUiThread(() -> {
            // Runs on the UI thread because it starts the crop screen. The returned file is where
            // the crop writes, and onActivityResult loads it for REQUEST_CROP.
            outCropFile = PhotoPicUtil.doCropAction(EditProfileActivity.this, new File(image.getFilePathOriginal()), true);
        });
    }

    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Sex values whose enum names are the strings stored in bundles and sent to the server.
     * fromValue matches case-insensitively, e.g. "MALE" gives male, while "" or "x" gives null.
     */
    public enum SexType {
        male(0), female(1);
        public int num;

        SexType(int num) {
            this.num = num;
        }

        public static SexType fromValue(String value) {
            if (TextUtils.isEmpty(value))
                return null;
            for (SexType status : SexType.values()) {
                if (status.name().equalsIgnoreCase(value))
                    return status;
            }
            return null;
        }
    }

    /**
     * Named source kinds. This screen itself carries source_type only as a plain string.
     */
    public enum SourceType {
        manual, phone, weibo, renren, star
    }
}
