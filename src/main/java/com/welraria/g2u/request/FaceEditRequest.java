/*
 * Fetches data for the face editor. requestFontsList is a fire-and-forget refresh of the online
 * font list: it writes any change into FontManager and announces it on EventBus.
 * requestFortuneList sends a batch of fortune queries and returns the answers keyed like the input
 * SparseArray. Both requests are tagged with FaceEditActivity's class, so they can be cancelled
 * together by that tag.
 */
package com.welraria.g2u.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.model.FontModel;
import com.welraria.g2u.model.card.FortuneModel;
import com.welraria.g2u.support.event.FontUpdateMessageEvent;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceEditRequest extends BaseRequest {
    public FaceEditRequest(Context context) {
        super(context);
    }

    /**
     * Returns nothing; the outcome is only visible through FontManager and FontUpdateMessageEvent.
     */
    public void requestFontsList() {
        get(UrlHelper.getFontListV4())
                .tag(FaceEditActivity.class)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String response, Call call, Response response1) {
                        LogUtil.d("font", "onSuccess/n" + response);
                        // An unchanged response is skipped entirely: no parsing, no event, no
                        // save.
                        if (!response.equals(FontManager.getInstance().getOnlineFontJsonContent())) {
                            FontModel model = JsonParserUtil.parse(response, FontModel.class, null);
                            // If parsing or copying fails, nothing is saved, so the stored JSON
                            // still differs and the next call tries again.
                            if (model == null) return;
                            List<FontModel.FontInfo> fontInfoList = FontModel.copyV4Fonts(model.getData());
                            if (fontInfoList != null) {
                                // The new list is set before the event is posted, so subscribers
                                // already read the updated fonts; the saves come after.
                                FontManager.getInstance().setOnlineFontModelList(fontInfoList);
                                EventBus.getDefault().post(new FontUpdateMessageEvent());
                                FontManager.getInstance().saveFontJson(true);
                                FontManager.getInstance().saveOnlineFontJson(response, true);
                            }
                        }
                    }
                });
    }

    /**
     * Each fortunes value is a comma-separated "type,fortune_id" with an optional third part, the
     * tag. Query index i is the SparseArray position, not its key. If the request fails, the
     * cached response is read instead.
     */
    @SuppressLint("DefaultLocale")
    public Observable<SparseArray<FortuneModel.FortuneBean>> requestFortuneList(int cardId, final SparseArray<String> fortunes) {
        GetRequest request = get(UrlHelper.getApiFortuneList()).tag(FaceEditActivity.class)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("card_id", cardId);
        for (int i = 0; i < fortunes.size(); i++) {
            String[] str = fortunes.get(fortunes.keyAt(i)).split(",");
            request.params(String.format("queries[%d][type]", i), str[0]);
            request.params(String.format("queries[%d][fortune_id]", i), str[1]);
            // A value with only two parts has no str[2]; the exception is swallowed, so that query
            // is sent without a tag.
            try {
                request.params(String.format("queries[%d][tag]", i), str[2]);
            } catch (Exception e) {
            }
        }
        return request
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .map(s -> {
                    SparseArray<FortuneModel.FortuneBean> map = new SparseArray<>();
                    final FortuneModel model = JsonParserUtil.parse(s, FortuneModel.class, null);
                    if (model != null && model.getData() != null) {
                        List<FortuneModel.FortuneBean> list = model.getData();
                        // The j-th returned bean is stored under the j-th input key. This needs
                        // the server to answer in query order with no more entries than were sent.
                        for (int j = 0; j < list.size(); j++) {
                            map.put(fortunes.keyAt(j), list.get(j));
                        }
                    }
                    return map;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
