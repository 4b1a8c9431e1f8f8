/*
 * Lists available fonts in two five-column grids, one for English fonts and one for all others,
 * and reports the tapped font to a listener. setUp inflates the layout, registers with the event
 * bus, builds both entity lists and adapters, and derives defaultEntity from the first local font.
 * init must then be called to attach the adapters to the grids and wire the reset button. Local
 * fonts come from the FontManager cache or from assets, and online fonts from files under the font
 * path; a FontUpdateMessageEvent or refreshFontView clears and rebuilds both lists. Selection is
 * exclusive across the two grids, and onDestroyView pairs with the event bus registration.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.model.FontModel;
import com.welraria.g2u.support.event.FontUpdateMessageEvent;
import com.welraria.g2u.ui.adapter.AddFontAdapter;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextStyleSubFontContainerView extends RelativeLayout implements AddFontAdapter.OnAddFontItemListener {

    private static final String TAG = "FontContainerView2";

    @BindView(R.id.rv_font_cn)
    RecyclerView rvFontCn;

    @BindView(R.id.rv_font_en)
    RecyclerView rvFontEn;

    @BindView(R.id.tv_reset_font)
    TextView tvResetFont;

    // 中文默认字体数据
    private List<AddFontEntity> mAddFontEntityList_cn;
    /**
     * Cover drawables for local Chinese-list fonts, indexed by an entry's position in that list
     * and paired index for index with the selected array below.
     */
    int[] fontDrawableID_cn_normal = {
            R.drawable.wenzi_ch_1_w,
    };
    int[] fontDrawableID_cn_selected = {
            R.drawable.wenzi_ch_1_x,
    };
    public AddFontAdapter mAddFontAdapter_cn;

    // 英文默认字体数据
    private List<AddFontEntity> mAddFontEntityList_en;
    int[] fontDrawableID_en_normal = {
    };
    int[] fontDrawableID_en_selected = {
    };
    public AddFontAdapter mAddFontAdapter_en;

    public TextStyleSubFontContainerView(Context context) {
        super(context);
        setUp();
    }

    public TextStyleSubFontContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public TextStyleSubFontContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextStyleSubFontContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Runs once from every constructor. Inflation must precede ButterKnife.bind so that the
     * annotated views exist when they are bound.
     */
    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_text_style_sub_font, this);
        App.RegisterEventBus(this);
        ButterKnife.bind(this, this);
        // Making the view clickable means touches on its empty space are consumed here rather than
        // passing to views behind it.
        setClickable(true);

        if (mAddFontEntityList_cn == null) {
            mAddFontEntityList_cn = new ArrayList<>();
        }

        if (mAddFontEntityList_en == null) {
            mAddFontEntityList_en = new ArrayList<>();
        }

        if (mAddFontAdapter_cn == null) {
            mAddFontAdapter_cn = new AddFontAdapter((Activity) getContext(), mAddFontEntityList_cn);
            mAddFontAdapter_cn.setOnAddFontItemListener(this);
        }

        if (mAddFontAdapter_en == null) {
            mAddFontAdapter_en = new AddFontAdapter((Activity) getContext(), mAddFontEntityList_en);
            mAddFontAdapter_en.setOnAddFontItemListener(this);
        }

        // The default font is the first local font regardless of its language, built with the
        // first Chinese cover drawables. With no local fonts, or if loading its typeface throws,
        // defaultEntity stays null.
        List<FontModel.FontInfo> fontInfos = FontManager.getInstance().getLoacalFontModeList();
        FontModel.FontInfo fontInfo = null;
        if (fontInfos.size() > 0) {
            fontInfo = fontInfos.get(0);
        }

        if (!TextUtil.isNull(fontInfo)) {
            try {
                String fontName = fontInfo.getName();
                // The typeface is reused from FontManager when cached; otherwise it is loaded from
                // assets under font/ plus the font name.
                defaultEntity = new AddFontEntity(
                        0,
                        fontDrawableID_cn_normal[0],
                        fontDrawableID_cn_selected[0],
                        FontManager.getInstance().containsTypeface(fontName) ? FontManager.getInstance().getTypeface(fontName) : Typeface.createFromAsset(getContext().getAssets(), "font/" + fontName),
                        fontName,
                        false,
                        true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initData();
    }

    /**
     * Delivered on the main thread, so the lists are rebuilt on the UI thread that the adapters
     * read from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FontUpdateMessageEvent event) {
        mAddFontEntityList_cn.clear();
        mAddFontEntityList_en.clear();
        initData();
    }

    /**
     * Local fonts are added first, so online fonts follow them in each list, and their positions
     * count the local entries too.
     */
    private void initData() {
        showLocalList(FontManager.getInstance().getLoacalFontModeList());
        showOnlineList(FontManager.getInstance().getOnlineFontModeList());
    }

    /**
     * Performs the same rebuild as the event handler, for callers that trigger it directly.
     */
    public void refreshFontView() {
        mAddFontEntityList_en.clear();
        mAddFontEntityList_cn.clear();

        initData();
    }

    /**
     * Routes each font by its language tag: exactly "en" goes to the English list, and anything
     * else, including null, goes to the Chinese list. An entry's position is the list size before
     * adding, so it doubles as its index. When creation throws, the error is printed and that font
     * is skipped, and the next font reuses the same position, leaving no gap.
     */
    private void showLocalList(List<FontModel.FontInfo> list) {
        if (list == null) {
            return;
        }

        for (FontModel.FontInfo info: list) {
            String fontName = info.getName();
            // 英文字体
            if ("en".equals(info.getLang())) {
                int position = mAddFontEntityList_en.size();
                try {
                    mAddFontEntityList_en.add(new AddFontEntity(
                            position,
                            fontDrawableID_en_normal[position],
                            fontDrawableID_en_selected[position],
                            FontManager.getInstance().containsTypeface(fontName) ? FontManager.getInstance().getTypeface(fontName) : Typeface.createFromAsset(getContext().getAssets(), "font/" + fontName),
                            fontName,
                            false,
                            false));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                int position = mAddFontEntityList_cn.size();
                try {
                    // Only the first Chinese entry passes true as the sixth argument; local
                    // English entries always pass false there.
                    mAddFontEntityList_cn.add(new AddFontEntity(
                            position,
                            fontDrawableID_cn_normal[position],
                            fontDrawableID_cn_selected[position],
                            FontManager.getInstance().containsTypeface(fontName) ? FontManager.getInstance().getTypeface(fontName) : Typeface.createFromAsset(getContext().getAssets(), "font/" + fontName),
                            fontName,
                            position == 0,
                            true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every online font gets an entry even when its file is missing or fails to load, because the
     * add runs in finally.
     */
    private void showOnlineList(List<FontModel.FontInfo> list) {
        if (list == null) {
            return;
        }

        for (FontModel.FontInfo info: list) {
            String fontName = info.getName();
            File file = new File(PathHelper.getFontPath(), fontName);
            // File existence alone decides the item type: LocalFontType when the file is present,
            // OnlineFontNoDownloadType otherwise.
            boolean downloaded = file.exists();
            Typeface typeface = null;
            try {
                String path = PathHelper.getFontPath() + fontName;
                // A typeface is created only when FontManager accepts the file against the size
                // listed for the font. Otherwise it stays null and the entry carries no typeface.
                if (FontManager.isLegalFontFile(path, info.getSize())) {
                    typeface = Typeface.createFromFile(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if ("en".equals(info.getLang())) {
                    int position = mAddFontEntityList_en.size();
                    mAddFontEntityList_en.add(new AddFontEntity(
                            position,
                            info.getSize(),
                            info.getCover(),
                            info.getCover2(),
                            downloaded && typeface != null ? typeface : null,
                            fontName,
                            info.getUrl(),
                            downloaded ? AddFontAdapter.IFontItemType.LocalFontType : AddFontAdapter.IFontItemType.OnlineFontNoDownloadType,
                            false,
                            true
                    ));
                }
                else {
                    int position = mAddFontEntityList_cn.size();
                    mAddFontEntityList_cn.add(new AddFontEntity(
                            position,
                            info.getSize(),
                            info.getCover(),
                            info.getCover2(),
                            downloaded && typeface != null ? typeface : null,
                            fontName,
                            info.getUrl(),
                            downloaded ? AddFontAdapter.IFontItemType.LocalFontType : AddFontAdapter.IFontItemType.OnlineFontNoDownloadType,
                            true,
                            true
                    ));
                }
                // The adapters receive the lists after every online entry, so they also get the
                // local entries built earlier. With an empty or null online list this call never
                // runs.
                mAddFontAdapter_en.setCards(mAddFontEntityList_en);
                mAddFontAdapter_cn.setCards(mAddFontEntityList_cn);
            }
        }
    }

    private OnCheckedFontChangeListener onCheckedFontChangeListener;

    public interface OnCheckedFontChangeListener {
        void onCheckedFontChange(AddFontEntity entity);
        void onResetFont();
    }

    /**
     * Must be called after construction before the grids show anything, because the adapters are
     * attached only here. Disabling change animations keeps a checked item from cross-fading when
     * it is rebound.
     */
    public void init(OnCheckedFontChangeListener listener) {
        onCheckedFontChangeListener = listener;

        ((SimpleItemAnimator) rvFontCn.getItemAnimator()).setSupportsChangeAnimations(false);
        rvFontCn.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvFontCn.setAdapter(mAddFontAdapter_cn);
        ((SimpleItemAnimator) rvFontEn.getItemAnimator()).setSupportsChangeAnimations(false);
        rvFontEn.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvFontEn.setAdapter(mAddFontAdapter_en);

        tvResetFont.setOnClickListener(v -> {
            if (onCheckedFontChangeListener != null) {
                onCheckedFontChangeListener.onResetFont();
            }
        });
    }

    /**
     * Takes the first entry whose file name equals fileName, checking the Chinese list before the
     * English one, so a name present in both selects the Chinese entry. No match clears both
     * selections. Unlike the entity overload, this leaves defaultEntity as it was and does not
     * call the listener.
     */
    public void changeFont(String fileName) {
        AddFontEntity entity = null;
        if (TextUtil.isValidate(mAddFontEntityList_cn)) {
            for (AddFontEntity item : mAddFontEntityList_cn) {
                if (item.getFileName().equals(fileName)) {
                    entity = item;
                    break;
                }
            }
        }
        if (entity == null && TextUtil.isValidate(mAddFontEntityList_en)) {
            for (AddFontEntity item : mAddFontEntityList_en) {
                if (item.getFileName().equals(fileName)) {
                    entity = item;
                    break;
                }
            }
        }
        if (mAddFontAdapter_en == null) return;
        if (mAddFontAdapter_cn == null) return;
        setCheckedPosition(entity);
    }

    /**
     * Stores the entity as defaultEntity even when it is null, then selects it; a null entity
     * clears both grids.
     */
    public void changeFont(AddFontEntity entity) {
        if (mAddFontAdapter_en == null) return;
        if (mAddFontAdapter_cn == null) return;
        this.defaultEntity = entity;
        setCheckedPosition(entity);
    }

    /**
     * Last font reported or set through changeFont(AddFontEntity). It is null when setUp found no
     * usable local font and nothing has been set since.
     */
    public AddFontEntity defaultEntity;

    public AddFontEntity getDefaultFont() {
        return defaultEntity;
    }

    /**
     * Pairs with App.RegisterEventBus in setUp, so it should run when the view is discarded.
     */
    public void onDestroyView() {
        App.UnregisterEventBus(this);
    }

    public void setResetDefaultVisibility(int visibility) {
        tvResetFont.setVisibility(visibility);
    }

    /**
     * The entity's isCn flag, not the grid that was tapped, decides which grid keeps the
     * selection; the position is used as given.
     */
    @Override
    public void onAddFontItemClick(AddFontEntity entity, int position) {
        if (entity.isCn()) {
            setCheckedChinesePosition(position);
        } else {
            setCheckedEnglishPosition(position);
        }
        callCheckedFontChangeListener(entity);
    }

    /**
     * Selecting in one grid clears the other by passing -1, keeping at most one font checked
     * across both grids.
     */
    private void setCheckedEnglishPosition(int position) {
        mAddFontAdapter_en.setCheckedPosition(position);
        mAddFontAdapter_cn.setCheckedPosition(-1);
    }

    /**
     * defaultEntity is updated only when a listener is attached.
     */
    private void callCheckedFontChangeListener(AddFontEntity entity) {
        if (onCheckedFontChangeListener != null) {
            this.defaultEntity = entity;
            onCheckedFontChangeListener.onCheckedFontChange(entity);
        }
    }

    private void setCheckedChinesePosition(int position) {
        mAddFontAdapter_en.setCheckedPosition(-1);
        mAddFontAdapter_cn.setCheckedPosition(position);
    }

    /**
     * Uses the entity's stored font index as the adapter position. This matches because entries
     * are indexed by their list position when they are built.
     */
    private void setCheckedPosition(AddFontEntity entity) {
        if (entity != null) {
            if (entity.isCn()) {
                setCheckedChinesePosition(entity.getFontIndex());
            } else {
                setCheckedEnglishPosition(entity.getFontIndex());
            }
        } else {
            clearCheckedFont();
        }
    }

    /**
     * Clears only the visual selection; defaultEntity and the listener are untouched.
     */
    public void clearCheckedFont() {
        mAddFontAdapter_cn.setCheckedPosition(-1);
        mAddFontAdapter_en.setCheckedPosition(-1);
    }

    /**
     * Returns a static constant file name that does not depend on the lists or on defaultEntity.
     */
    public static String getDefaultFontFilename() {
        return "1-FZKTJW.TTF";
    }
}
