/*
 * Full-screen text entry screen. A caller starts it with toActivity, passing a text type, a title,
 * initial content and a view id through intent extras. It reports the typed text back by posting
 * an InputWordMessageEvent on the default EventBus and then finishing. onCreate binds the layout
 * and reads the extras, sets single-line or multi-line input according to the type, and takes a
 * blurred background bitmap from a sticky SendBlurBGMessageEvent. It removes that sticky event and
 * recycles the bitmap in onDestroy. The Done button and the keyboard Done action both end in
 * done_tv_click.
 */
package com.welraria.g2u.ui.activity.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.support.event.SendBlurBGMessageEvent;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public class InputWordActivity extends Activity {

    /**
     * Extra keys shared by toActivity, which writes them, and initView, which reads them back.
     */
    private static final String TextTypeName = "TextTypeName";
    private static final String TitleName = "TitleName";
    private static final String EditTextContentName = "EditTextContentName";
    private static final String ViewIDName = "ViewIDName";
    @BindView(R.id.bg_image_iv)
    ImageView bg_image_iv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.input_layout_rl)
    RelativeLayout input_layout_rl;

    @BindView(R.id.text_input_et)
    EditText text_input_et;

    @BindView(R.id.clear_iv)
    ImageView clear_iv;
    /**
     * Text type read from the intent. It decides whether input is single-line and whether the
     * clear button may appear.
     */
    int mTextExtend;
    /**
     * Caller-chosen id echoed back in InputWordMessageEvent, so the receiver can tell which view
     * the text belongs to. It is -1 when the caller gives none.
     */
    int mViewID;

    /**
     * A null activity is ignored. The activity_static transition set here is matched in
     * onBackPressed, so both opening and closing use it.
     */
    public static void toActivity(Activity activity,int textType,String title,String content,int viewID){
        if(activity == null){
            return;
        }

        Intent intent = new Intent(activity, InputWordActivity.class);
        intent.putExtra(TextTypeName,textType);
        intent.putExtra(TitleName,title);
        intent.putExtra(EditTextContentName,content);
        intent.putExtra(ViewIDName,viewID);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_static, R.anim.activity_static);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(getActivity()).onAppStart();
        // initContentView must run before initView, because the views that initView touches are
        // only bound there.
        initContentView();
        initView();
    }

    protected void initContentView(){
        setContentView(R.layout.activity_input_word);
        // Fills the @BindView fields and the click handlers through InputWordActivity_ViewBinding.
        ButterKnife.bind(getActivity());
    }

    @SuppressLint("WrongViewCast")
    protected  void initView(){
        Intent intent = getIntent();
        // A missing viewID becomes -1. A missing text type becomes AddTextType, one of the
        // multi-line types.
        mViewID = intent.getIntExtra(ViewIDName,-1);
        mTextExtend = intent.getIntExtra(TextTypeName, BaseEditView.ICardTextType.AddTextType);
        // The clear button starts hidden. It is only ever shown for GreetingsType and AddTextType,
        // and only while the field holds text.
        clear_iv.setVisibility(View.GONE);
        // GreetingsType and AddTextType allow multi-line input with a clear button
        if(mTextExtend!=BaseEditView.ICardTextType.GreetingsType&&mTextExtend!=BaseEditView.ICardTextType.AddTextType){
            text_input_et.setSingleLine(true);
            text_input_et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // The keyboard Done action sends the text the same way the done button does. Returning
        // true consumes that action; any other action falls through to the default handling.
        text_input_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                done_tv_click();
                return true;
            }
            return false;
        });
        text_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only for the two multi-line types. Visibility follows the current text
                // length: one character shows the button, and an empty field hides it.
                if(mTextExtend==BaseEditView.ICardTextType.GreetingsType||mTextExtend==BaseEditView.ICardTextType.AddTextType){
                    clear_iv.setVisibility(VdsAgent.trackEditTextSilent(text_input_et).length()>0?View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The blurred background is taken once from the sticky event. The sticky copy is removed
        // whether or not one was found, so a later getStickyEvent call does not return it.
        SendBlurBGMessageEvent sendBlurBGMessageEvent=EventBus.getDefault().getStickyEvent(SendBlurBGMessageEvent.class);
        if(sendBlurBGMessageEvent!=null){
            Drawable sourceDrawable = new BitmapDrawable(getResources(), sendBlurBGMessageEvent.getBlurBitmap());
            bg_image_iv.setImageDrawable(sourceDrawable);
        }
        EventBus.getDefault().removeStickyEvent(SendBlurBGMessageEvent.class);
        title_tv.setText(intent.getStringExtra(TitleName));
        // Content is put in after the listeners are attached, so prefilled text for GreetingsType
        // and AddTextType shows the clear button at once. The caret goes to the end, or to 0 for
        // empty content.
        text_input_et.setText(intent.getStringExtra(EditTextContentName));
        text_input_et.setSelection(VdsAgent.trackEditTextSilent(text_input_et).toString().length());
    }
    /**
     * Last height difference applied. Each check compares against it, so padding and layout change
     * only when the height moves.
     */
    int mLastHeightDifferece = 0;
    /**
     * Derives the keyboard height as the root view's full height minus the height of the visible
     * window frame. For example, a 1920 px root with a visible frame from 0 to 1020 gives 900,
     * which is above 640 and becomes the input area's bottom padding. Both branches store and
     * apply a changed difference in the same way and differ only in the log line. A value of 0 or
     * below is stored but not applied as padding.
     */
    private void checkHeightDifference (){
        Rect r = new Rect();
        findViewById(R.id.root_rl).getWindowVisibleDisplayFrame(r);
        int heightDiff = findViewById(R.id.root_rl).getRootView().getHeight()-(r.bottom - r.top);
        if (heightDiff > findViewById(R.id.root_rl).getRootView().getHeight()/3) {
            if(heightDiff != mLastHeightDifferece){
                mLastHeightDifferece = heightDiff;
                if(mLastHeightDifferece > 0) {
                    input_layout_rl.setPadding(0, 0, 0, mLastHeightDifferece);
                }
                findViewById(R.id.root_rl).requestLayout();
                LogUtil.d("input", "==>1 mLastHeightDifferece:" + mLastHeightDifferece);
            }
        }else if(heightDiff != mLastHeightDifferece){
            mLastHeightDifferece = heightDiff;


            if(mLastHeightDifferece > 0) {
                input_layout_rl.setPadding(0, 0, 0, mLastHeightDifferece);
            }
            findViewById(R.id.root_rl).requestLayout();

            LogUtil.d("input", "==>2 mLastHeightDifferece:" + mLastHeightDifferece);
        }
    }

    @OnClick(R.id.cancel_tv)
    void cancel_tv_click(){
        onBackPressed();
    }

    @OnClick(R.id.done_tv)
    void done_tv_click(){
        // Posts the current text together with mViewID, then closes. It uses the two-argument
        // event, so getPhoneNumber returns null for it.
        EventBus.getDefault().post(new InputWordMessageEvent(mViewID,VdsAgent.trackEditTextSilent(text_input_et).toString()));
        onBackPressed();
    }

    @OnClick(R.id.clear_iv)
    void clear_iv_click(){
        // Clearing the field fires onTextChanged, which hides the clear button for the types that
        // show it.
        VdsAgent.trackEditTextSilent(text_input_et).clear();
        text_input_et.setSelection(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(getActivity());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the background bitmap taken from the sticky event, skipping one that is already
        // recycled. It then removes the drawable from the view so nothing draws a recycled bitmap.
        Drawable drawable = bg_image_iv.getDrawable();
        if(drawable != null && (drawable instanceof BitmapDrawable)){
            Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            bg_image_iv.setImageDrawable(null);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_static,R.anim.activity_static);
    }

    /**
     * Result posted by done_tv_click. phoneNumber stays null when the two-argument constructor is
     * used.
     */
    public static class InputWordMessageEvent{
        int viewID;
        String content;
        String phoneNumber;
        public InputWordMessageEvent(int viewID, String content) {
            this.viewID = viewID;
            this.content = content;
        }
        public InputWordMessageEvent(int viewID, String content,String phoneNumber) {
            this.viewID = viewID;
            this.content = content;
            this.phoneNumber = phoneNumber;
        }
        public int getViewID() {
            return viewID;
        }

        public String getContent() {
            return content;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * Returns this activity. It is passed to the push, analytics and binding calls that need an
     * Activity.
     */
    public Activity getActivity(){
        return this;
    }
}
