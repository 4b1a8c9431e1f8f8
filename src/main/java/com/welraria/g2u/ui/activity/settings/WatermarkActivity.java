/*
 * Shows a three-column grid of watermark choices that starts with only a "no watermark" entry.
 * When the server's watermark list arrives, the response is parsed into models and the list is
 * rebuilt from them. Saved preferences decide which entry is checked: the "no watermark" entry
 * when watermarks are off, otherwise the online item whose id matches the stored selection. The
 * adapter shares the same list instance, so the list is changed in place and the adapter is then
 * notified.
 */
package com.welraria.g2u.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.MusicManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.watermark.WatermarkGroupModel;
import com.welraria.g2u.model.watermark.WatermarkModel;
import com.welraria.g2u.ui.adapter.WatermarkAdapter;
import com.welraria.g2u.ui.adapter.entity.WatermarkEntity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WatermarkActivity extends BaseCompatActivity {

	@BindView(R.id.watermark_list_rv)
	RecyclerView watermark_list_rv;

	WatermarkAdapter mWatermarkAdapter;
	/**
	 * Shared with mWatermarkAdapter by reference, so it must be changed with clear and add rather
	 * than reassigned, or the adapter would keep the old list.
	 */
	List<WatermarkEntity> mWatermarkEntityList;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_watermark;
	}

	@Override
	protected void onAfterViews() {
		setToolbarTitle(ResourcesHelper.getString(R.string.title_watermark));

		// NoWatermark: the "no watermark" entry, OnlineWatermark: a watermark item
		mWatermarkEntityList = new ArrayList<>();
		// Shown checked as a placeholder until the request completes.
		mWatermarkEntityList.add(new WatermarkEntity(true, WatermarkEntity.IWatermarkType.NoWatermark));

		mWatermarkAdapter = new WatermarkAdapter(getActivity(), mWatermarkEntityList);
		// Splits the width left after three 62dp cells into eighths. On a 1080px screen at 3x
		// density, 62dp is 186px, 1080 - 558 = 522, and 522 / 8 gives 65px per side after integer
		// division.
		int padding = (DensityUtil.getMetricsWidth(getActivity()) - DensityUtil.dip2px(62) * 3) / 8;
		watermark_list_rv.setPadding(padding, DensityUtil.dip2px(14), padding, DensityUtil.dip2px(14));
		watermark_list_rv.setHasFixedSize(true);
		watermark_list_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		watermark_list_rv.setAdapter(mWatermarkAdapter);

		OkGo.get(UrlHelper.watermark_list_path_get())
				.tag(WatermarkActivity.class.getSimpleName())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String content, Call call, Response response) {
						if (content.equals(MusicManager.getInstance().getOnlineMusicJsonContent())){
							return;
						}
						// If parsing fails or data is missing, the method returns early and the
						// placeholder list stays as it is.
						WatermarkGroupModel groupModel = JsonParserUtil.parse(content, WatermarkGroupModel.class, null);
						if (groupModel == null || groupModel.getData() == null) {
							return;
						}

						List<WatermarkModel> data = groupModel.getData();
						if (data == null)
							return;

						// Drops the placeholder, then rebuilds the list with the checked states
						// taken from preferences.
						mWatermarkEntityList.clear();

						boolean isOpenWatermark = SharePreferenceManager.getInstance(getActivity()).getWatermark();
						mWatermarkEntityList.add(new WatermarkEntity(!isOpenWatermark, WatermarkEntity.IWatermarkType.NoWatermark));

						String watermarkInfo = SharePreferenceManager.getInstance(getActivity()).getWatermarkInfo();
						WatermarkModel selectedModel = null;
						// The stored selection is a WatermarkModel in JSON form, and it is parsed
						// only when TextUtil.isValidate accepts the string.
						if (TextUtil.isValidate(watermarkInfo)) {
							selectedModel = JsonParserUtil.parse(watermarkInfo, WatermarkModel.class, null);
						}

						for (WatermarkModel model : data) {
							// Suppose watermarks are on and the stored id is 5: only the model
							// with id 5 is checked. With watermarks off, every online item is
							// unchecked and the "no watermark" entry is checked.
							boolean isSelected = selectedModel != null && selectedModel.getId() == model.getId();
							mWatermarkEntityList.add(new WatermarkEntity(isOpenWatermark && isSelected, WatermarkEntity.IWatermarkType.OnlineWatermark, model));
						}
						mWatermarkAdapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * Does nothing when activity is null.
	 */
	public static void toActivity(Activity activity) {
		if (activity == null)
			return;
		Intent intent = new Intent(activity, WatermarkActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Calling finish before overridePendingTransition makes the custom animation apply to this
		// activity closing.
		finish();
		overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
	}
}
