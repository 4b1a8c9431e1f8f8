/*
 * Shows the same sample text in eleven typefaces, one AutoTextInfo per entry in fonts, in a
 * vertical RecyclerView, and lets the user retune every entry from a row of EditText fields.
 * initData builds mAutoTextInfoList from the width and height fields and wires the typing field
 * and the list. The click handlers read the fields back into every entry. The spacing fields
 * always show the first entry's values, so that entry stands for the whole list.
 */
package com.welraria.g2u.ui.activity.demo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.AutoTextAdapter;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class DemoAutoTextActivity extends BaseActivity {

    @BindView(R.id.autotext_rv)
    RecyclerView autotext_rv;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.min_line_num_et)
    EditText min_line_num_et;
    @BindView(R.id.max_line_num_et)
    EditText max_line_num_et;
    @BindView(R.id.width_et)
    EditText width_et;
    @BindView(R.id.height_et)
    EditText height_et;
    @BindView(R.id.word_spacing_et)
    EditText word_spacing_et;
    @BindView(R.id.line_spacing_et)
    EditText line_spacing_et;

    AutoTextAdapter mAutoTextAdapter;

    /**
     * Its length decides how many entries initData creates, eleven here, so mAutoTextInfoList is
     * not empty once initData has run; each name goes to setTextTypeface together with "demo".
     */
    String[] fonts = {"01_montez.ttf", "09_Cookie_Regular.ttf", "10_AmaticaSC_Regular.ttf", "11_Oregano_Regular.ttf",
            "12_TextMeOne_Regular.ttf", "13_Handlee_Regular.ttf", "14_Vibur_Regular.ttf", "15_Anton_Regular.ttf",
            "16_ClickerScript_Regular.ttf", "17_LifeSavers_Regular.ttf", "18_LilyScriptOne_Regular.ttf"};

    /**
     * Shared by the text watcher, refreshView and confirm_btn_click; index 0 is the entry whose
     * spacing is shown.
     */
    List<AutoTextInfo> mAutoTextInfoList = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_demo_autotext);
        ButterKnife.bind(getActivity());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // width_et and height_et must already hold integer text here, as Integer.valueOf throws
        // NumberFormatException on empty or non-numeric text.
        int width = Integer.valueOf(VdsAgent.trackEditTextSilent(width_et).toString());
        int height = Integer.valueOf(VdsAgent.trackEditTextSilent(height_et).toString());

        // Every entry gets the same size, colour, line limits and sample text; only the typeface
        // differs, taken from fonts at the same index.
        for(int i = 0; i < fonts.length; i++){
            AutoTextInfo autoTextInfo = new AutoTextInfo();
            autoTextInfo.setLayoutWidth(width);
            autoTextInfo.setLayoutHeight(height);
            autoTextInfo.setDefaultColor("#FF0000");
            autoTextInfo.setAutoToMaxSize(true);
            autoTextInfo.setMaxLineNum(3);
            autoTextInfo.setDefaultLineNum(1);
            autoTextInfo.setTextTypeface(fonts[i],"demo");
            autoTextInfo.setText("gjal测");
            mAutoTextInfoList.add(autoTextInfo);
        }

        mAutoTextAdapter = new AutoTextAdapter(getActivity(),mAutoTextInfoList);

        // Each keystroke copies the whole current text into every entry, so all previews share one
        // string.
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for(AutoTextInfo info : mAutoTextInfoList){
                    info.setText(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tells the RecyclerView that changes to the adapter's items do not change its own size.
        autotext_rv.setHasFixedSize(true);
        {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            autotext_rv.setLayoutManager(mLinearLayoutManager);
        }

        autotext_rv.setAdapter(mAutoTextAdapter);
    }

    /**
     * None of the four spacing buttons changes a value; each only calls refreshView to show the
     * first entry's stored percentages.
     */
    @OnClick(R.id.word_spacing_add_btn)
    void word_spacing_add_btn_click() {
        refreshView();
    }

    @OnClick(R.id.word_spacing_jian_btn)
    void word_spacing_jian_btn_click() {
        refreshView();
    }

    @OnClick(R.id.line_spacing_add_btn)
    void line_spacing_add_btn_click() {
        refreshView();
    }

    @OnClick(R.id.line_spacing_jian_btn)
    void line_spacing_jian_btn_click() {
        refreshView();
    }

    /**
     * Relies on initData having filled the list, since it reads get(0).
     */
    private void refreshView() {
        word_spacing_et.setText(String.valueOf(mAutoTextInfoList.get(0).getWordSpacingPercent()));
        line_spacing_et.setText(String.valueOf(mAutoTextInfoList.get(0).getLineSpacingPercent()));
    }

    @OnClick(R.id.confirm_btn)
    void confirm_btn_click() {
        // Every field is read again on each pass, so all entries get the same numbers. If, say,
        // min_line_num_et is empty, the first entry has already taken the new width, height and
        // spacing before the loop stops.
        try {
            int width = Integer.valueOf(VdsAgent.trackEditTextSilent(width_et).toString());
            int height = Integer.valueOf(VdsAgent.trackEditTextSilent(height_et).toString());
            for(AutoTextInfo info : mAutoTextInfoList){
                info.setLayoutWidth(width);
                info.setLayoutHeight(height);
                info.setWordSpacingPercent(Integer.valueOf(VdsAgent.trackEditTextSilent(word_spacing_et).toString()));
                info.setLineSpacingPercent(Integer.valueOf(VdsAgent.trackEditTextSilent(line_spacing_et).toString()));

                int min_line_num = Integer.valueOf(VdsAgent.trackEditTextSilent(min_line_num_et).toString());
                int max_line_num = Integer.valueOf(VdsAgent.trackEditTextSilent(max_line_num_et).toString());
                info.setDefaultLineNum(min_line_num);
                info.setMaxLineNum(max_line_num);
            }
        } catch (NumberFormatException e) {
            // A field is not an integer; the remaining infos keep their previous values.
        }
        // Runs after a parse failure too, so the spacing fields go back to the first entry's
        // stored values.
        refreshView();

    }

    @OnClick(R.id.left_btn)
    void left_btn_click() {

    }

    @OnClick(R.id.center_btn)
    void center_btn_click() {

    }

    @OnClick(R.id.right_btn)
    void right_btn_click() {

    }

}
