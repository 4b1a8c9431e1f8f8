/*
 * Drives a single AutoTextView preview from a form of EditText fields. initData sizes the view
 * from the width and height fields, gives it an AutoTextInfo, and sends every change of the typing
 * field to it. confirm_btn_click parses all six numeric fields first, then applies them to the
 * view's LayoutParams and its info and refreshes it. The spacing buttons only copy the view's
 * current spacing percentages back into their fields, and the options menu shows a font name
 * chosen by position in font_name_tv.
 */
package com.welraria.g2u.ui.activity.demo;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MainActivity extends BaseActivity {


    @BindView(R.id.font_name_tv)
    TextView font_name_tv;
    @BindView(R.id.test_autotext_atv)
    AutoTextView test_autotext_atv;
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

    /**
     * Must keep the same length and order as fontNames, because onOptionsItemSelected uses one
     * index for both; each array holds eighteen entries.
     */
    private int[] MenuItemIds = {
            R.id.action_settings01,
            R.id.action_settings02,
            R.id.action_settings03,
            R.id.action_settings04,
            R.id.action_settings05,
            R.id.action_settings06,
            R.id.action_settings07,
            R.id.action_settings08,
            R.id.action_settings09,
            R.id.action_settings10,
            R.id.action_settings11,
            R.id.action_settings12,
            R.id.action_settings13,
            R.id.action_settings14,
            R.id.action_settings15,
            R.id.action_settings16,
            R.id.action_settings17,
            R.id.action_settings18
    };
    /**
     * Only shown as text in font_name_tv. For example, action_settings03 sits at index 2, so it
     * shows the name starting with "03_".
     */
    private String[] fontNames = {
            "01_montez.ttf",
            "02-司马彦简行修正版.ttf",
            "03_庞中华简体 v2007.ttf",
            "04_禹卫书法行书简体.ttf",
            "05_H_SiuNiu_Bold.ttf",
            "06_钟齐陈伟勋硬笔行楷简.ttf",
            "07_神韵哈天随性体.ttf",
            "08_蔡云汉天真娃娃书法字体.ttf",
            "09_Cookie_Regular.ttf",
            "10_AmaticaSC_Regular.ttf",
            "11_Oregano_Regular.ttf",
            "12_TextMeOne_Regular.ttf",
            "13_Handlee_Regular.ttf",
            "14_Vibur_Regular.ttf",
            "15_Anton_Regular.ttf",
            "16_ClickerScript_Regular.ttf",
            "17_LifeSavers_Regular.ttf",
            "18_LilyScriptOne_Regular.ttf"
    };

    /**
     * The toolbar is looked up after setContentView and made the action bar, which is where the
     * menu from onCreateOptionsMenu appears.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(getActivity());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //自动适配高宽度
        int width = Integer.valueOf(VdsAgent.trackEditTextSilent(width_et).toString());
        // Both fields must hold integer text already; Integer.valueOf throws NumberFormatException
        // on empty or non-numeric input.
        int height = Integer.valueOf(VdsAgent.trackEditTextSilent(height_et).toString());
        // The same width and height go both to the view's LayoutParams and to its AutoTextInfo, so
        // the view's box and the size its info is given agree.
        test_autotext_atv.getLayoutParams().width = width;
        test_autotext_atv.getLayoutParams().height = height;

        // Starts with 3 as the default line count and 6 as the maximum; confirm_btn_click later
        // replaces both with the min and max fields.
        AutoTextInfo autoTextInfo = new AutoTextInfo();
        autoTextInfo.setLayoutWidth(width);
        autoTextInfo.setLayoutHeight(height);
        autoTextInfo.setDefaultColor("#FF0000");
        autoTextInfo.setAutoToMaxSize(true);
        autoTextInfo.setMaxLineNum(6);
        autoTextInfo.setDefaultLineNum(3);
        test_autotext_atv.setAutoTextInfo(autoTextInfo);

        // Every change passes the whole current text, not just the edited range, to setAutoText.
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                test_autotext_atv.setAutoText(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * All four spacing buttons only refresh the fields; the values they show come from the view,
     * not from the fields.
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
     * Reads back from the view rather than from its info, so the fields show whatever AutoTextView
     * reports after its last refresh.
     */
    private void refreshView(){
        word_spacing_et.setText(String.valueOf(test_autotext_atv.getWordSpacingPercent()));
        line_spacing_et.setText(String.valueOf(test_autotext_atv.getLineSpacingPercent()));
    }

    @OnClick(R.id.confirm_btn)
    void confirm_btn_click() {
        // Every field is parsed before anything changes, so an empty or non-integer field leaves
        // the view as it was.
        int width, height, word_spacing, line_spacing, min_line_num, max_line_num;
        try {
            width = Integer.valueOf(VdsAgent.trackEditTextSilent(width_et).toString());
            height = Integer.valueOf(VdsAgent.trackEditTextSilent(height_et).toString());
            word_spacing = Integer.valueOf(VdsAgent.trackEditTextSilent(word_spacing_et).toString());
            line_spacing = Integer.valueOf(VdsAgent.trackEditTextSilent(line_spacing_et).toString());
            min_line_num = Integer.valueOf(VdsAgent.trackEditTextSilent(min_line_num_et).toString());
            max_line_num = Integer.valueOf(VdsAgent.trackEditTextSilent(max_line_num_et).toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Changing LayoutParams fields in place does not by itself relayout the view;
        // requestLayout makes the new size take effect.
        test_autotext_atv.getLayoutParams().width = width;
        test_autotext_atv.getLayoutParams().height = height;
        test_autotext_atv.requestLayout();

        // The info gets the same size as the LayoutParams; refresh comes last so it sees every
        // value set above.
        test_autotext_atv.getAutoTextInfo().setLayoutWidth(width);
        test_autotext_atv.getAutoTextInfo().setLayoutHeight(height);
        test_autotext_atv.getAutoTextInfo().setWordSpacingPercent(word_spacing);
        test_autotext_atv.getAutoTextInfo().setLineSpacingPercent(line_spacing);

        test_autotext_atv.getAutoTextInfo().setDefaultLineNum(min_line_num);
        test_autotext_atv.getAutoTextInfo().setMaxLineNum(max_line_num);

        test_autotext_atv.refresh();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent gets the item before any handling, and every return path hands its result to
        // VdsAgent.handleClickResult just before returning.
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();

        // Menu items map by index to the font names
        for (int i = 0; i < MenuItemIds.length; i++) {
            // The first match consumes the click; ids not in MenuItemIds fall through to the
            // superclass.
            if (id == MenuItemIds[i]) {
                font_name_tv.setText(fontNames[i]);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        }

        // The superclass result is returned unchanged for every item this loop does not match.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
