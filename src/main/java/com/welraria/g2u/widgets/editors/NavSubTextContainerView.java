/*
 * Builds the text-editing strip for a card: one button per text object of the card, ordered by a
 * fixed list of text types, followed by an "add text" button. init must be called with the card's
 * info before the strip shows anything, and until then selectPosition does nothing. The lifecycle
 * callbacks are all empty here.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.ui.adapter.CardTextButtonListAdapter;
import com.welraria.g2u.ui.adapter.entity.CardTextButtonEntity;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView.ICardObjectType;
import com.welraria.g2u.widgets.editcard.BaseEditView.ICardTextType;

import java.util.ArrayList;
import java.util.List;

public class NavSubTextContainerView extends RelativeLayout implements IViewLifecycle {

    @BindView(R.id.text_recyclerview_rv)
    RecyclerView text_recyclerview_rv;

    /**
     * Number of entries init reads from textArray; it has to equal that array's length, since a
     * larger value overruns the array and a smaller one drops the last types.
     */
    private int cardTextTypeNum = 9;

    CardTextButtonListAdapter mCardTextButtonListAdapter;

    public NavSubTextContainerView(Context context) {
        super(context);
        setUp();
    }

    public NavSubTextContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public NavSubTextContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavSubTextContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_nav_sub_text, this);
        ButterKnife.bind(this, this);
        setBackgroundResource(R.drawable.bg_corner_edit);
        setClickable(true);
    }

    /**
     * Null input returns before any adapter is set. Otherwise cardInfoModel.getAddText() must be
     * non-null, as its font, color and size seed the add-text template, and the context must be an
     * Activity for the adapter cast.
     */
    public void init(CardInfoModel cardInfoModel) {
        if (cardInfoModel == null)
            return;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        List<CardTextButtonEntity> list = new ArrayList<>();
        List<CardObjectModel> listTemp = cardInfoModel.getListArray();
        if (listTemp == null) {
            listTemp = new ArrayList<>();
        }
        List<CardObjectModel> listArray = new ArrayList<>();
        for (CardObjectModel cardObjectModel : listTemp) {
            // Only text objects become text buttons.
            if (cardObjectModel.getObjectType() == ICardObjectType.TextType) {
                listArray.add(cardObjectModel);
            }
        }
        //文字类型的显示顺序
        int[] textArray = {ICardTextType.TopicType, ICardTextType.ToWhoType, ICardTextType.GreetingsType,
                ICardTextType.SignatureType, ICardTextType.TimeYMDType, ICardTextType.TimeIntervalType,
                ICardTextType.AddressType, ICardTextType.AddressDetailType, ICardTextType.WeatherType};


        // Outer loop over types, inner loop over objects, so buttons follow textArray order and
        // objects of one type keep their card order; objects Signature, Topic, Greetings yield
        // Topic, Greetings, Signature. Text objects whose type is not in textArray get no button,
        // and several objects of one type each get one.
        if (TextUtil.isValidate(listArray)) {
            for (int i = 0; i < cardTextTypeNum; i++) {
                for (CardObjectModel cardObjectModel : listArray) {
                    //判断枚举值是否相等
                    if (cardObjectModel.getTextExtend() == textArray[i]) {
                        CardTextButtonEntity cardTextButtonEntity = new CardTextButtonEntity();
                        cardTextButtonEntity.setModel(cardObjectModel);
                        cardTextButtonEntity.setTitle(cardObjectModel.getTitle());
                        cardTextButtonEntity.setTextType(cardObjectModel.getTextExtend());
                        cardTextButtonEntity.setPin(false);
                        list.add(cardTextButtonEntity);
                    }
                }
            }
        }

        //最后添加"添加文字"
        CardTextButtonEntity cardTextButtonEntity = new CardTextButtonEntity();
        // Template for a newly added text. Its extend is AddTextType, which is not in textArray, so
        // it appears only as this trailing entry.
        CardObjectModel cardObjectModel = new CardObjectModel();
        cardObjectModel.setID(-1);
        cardObjectModel.setObjectType(ICardObjectType.AddTextType);
        cardObjectModel.setTextExtend(ICardTextType.AddTextType);
        cardObjectModel.setIsEditType(1);
        cardObjectModel.setTextAlignment(0);
        cardObjectModel.setString(ResourcesHelper.getString(R.string.label_double_click_edit));                   //默认编辑文字
        cardObjectModel.setMaxLines(1);                     //最大一行
        cardObjectModel.setMinLines(1);                     //最小一行
        cardObjectModel.setLineSpacing(0);                  //行距
        cardObjectModel.setWordSpacing(0);                  //字距
        cardObjectModel.setFont(cardInfoModel.getAddText().getAddTexFont());         //字体

        // The template carries a single frame for the new text's box: color, width and height from
        // the card's add-text settings, a fixed starting position and full opacity.
        List<CardFrameModel> frames = new ArrayList<>();
        CardFrameModel frameModel = new CardFrameModel();
        frameModel.setColor(cardInfoModel.getAddText().getAddTextColor());   //字体背景颜色
        frameModel.setWidth(cardInfoModel.getAddText().getAddTextWidth());    //字体背景宽度
        frameModel.setHeight(cardInfoModel.getAddText().getAddTextHeight());   //字体背景高度
        frameModel.setX(100);
        frameModel.setY(100);
        frameModel.setAlpha(1);
        frames.add(frameModel);
        cardObjectModel.setModelArray(frames);

        cardTextButtonEntity.setModel(cardObjectModel);
        cardTextButtonEntity.setTitle(ResourcesHelper.getString(R.string.label_add_word));
        cardTextButtonEntity.setTextType(cardObjectModel.getTextExtend());
        cardTextButtonEntity.setPin(false);
        // Always added, so the strip has at least this entry even when the card has no text
        // objects.
        list.add(cardTextButtonEntity);

        mCardTextButtonListAdapter = new CardTextButtonListAdapter((Activity)getContext(), list);
        text_recyclerview_rv.setLayoutManager(manager);
        text_recyclerview_rv.setAdapter(mCardTextButtonListAdapter);
    }

    /**
     * Forwards to the adapter; a call before init, or after init returned on null, does nothing.
     */
    public void selectPosition(int position) {
        if (mCardTextButtonListAdapter != null) {
            mCardTextButtonListAdapter.selectPosition(position);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyAll() {

    }

    @Override
    public void onDestroyView() {

    }
}
