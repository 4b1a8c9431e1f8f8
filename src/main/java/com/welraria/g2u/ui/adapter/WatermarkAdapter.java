/*
 * Lists watermark choices with a single pinned selection and records the chosen one in shared
 * preferences. The NoWatermark entry shows a bundled icon. Other entries use a copy cached under
 * the watermark path, or download the cover through Glide, copy it there and then show it. into
 * plays GIFs with GifDrawable and passes other images to Glide. Clicking a row pins it, unpins the
 * others through selectPosition, and stores in SharePreferenceManager whether a watermark is on,
 * plus the model as JSON.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.watermark.WatermarkModel;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnSimpleMediaDownloadCallback;
import com.welraria.g2u.ui.adapter.entity.WatermarkEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WatermarkAdapter extends BaseRecyclerAdapter<WatermarkEntity>{

	private int padding;

	public WatermarkAdapter(Activity activity, List<WatermarkEntity> cards){
		super(activity, cards);

		int screenWidth = DensityUtil.getMetricsWidth(getActivity());
		// Horizontal padding for every item, computed once. With a 1080 px screen and dip2px(62)
		// giving 186: (1080 - 558) / 8 = 65 after integer division.
		padding = (screenWidth - DensityUtil.dip2px(62.0F) * 3)/8;
	}

	@Override
	public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType){
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_watermark, parent, false);
		return new WatermarkRecyclerViewHolder(root);
	}

	public class WatermarkRecyclerViewHolder extends RecyclerViewHolder {

		@BindView(R.id.watermark_giv)
		GifImageView watermark_giv;
		@BindView(R.id.select_view)
		View select_view;

		/**
		 * Updated on every bind. The download callback and the click listener read it later to
		 * learn which entity the holder shows now.
		 */
		WatermarkEntity watermarkEntity;

		public WatermarkRecyclerViewHolder(View itemRoot){
			super(itemRoot);
			ButterKnife.bind(this, itemRoot);
			itemRoot.setPadding(padding, itemRoot.getPaddingTop(), padding, itemRoot.getPaddingBottom());
		}

		@Override
		public void onBindViewHolder(int position){
			watermarkEntity = getCards().get(position);
			select_view.setVisibility(watermarkEntity.isPin()?View.VISIBLE:View.GONE);
			// The "no watermark" entry shows a bundled icon.
			if (watermarkEntity.getWatermarkType() == WatermarkEntity.IWatermarkType.NoWatermark) {
				BitmapDrawable		drawable = new BitmapDrawable(getActivity().getResources(),
					BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_ste_up_watermark_no));
				watermark_giv.setImageDrawable(drawable);
			} else {
				WatermarkModel watermarkModel = watermarkEntity.getWatermarkModel();
				// The cache file name is the last segment of the cover path, e.g. "a/b/wm1.gif"
				// becomes wm1.gif under the watermark directory.
				final String[] s = watermarkModel.getCover().split("/");
				String             cover = s[s.length - 1];
				final String filePath = PathHelper.getWatermarkPath() + "/" + cover;
				if (new File(filePath).exists()) {
					into(filePath);
				} else {
					String url = watermarkModel.getCover_url();
					// Kept so that a download finishing after the holder was rebound to another
					// entity still saves the file but does not replace the newer image.
					final WatermarkEntity boundEntity = watermarkEntity;

					OnSimpleMediaDownloadCallback callback = new OnSimpleMediaDownloadCallback() {
						@Override
						public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation){
							FileUtil.copyFile(file,filePath);
							if (watermarkEntity == boundEntity) {
								into(filePath);
							}
						}
					};
					EmptyProgressTarget target = new EmptyProgressTarget(
						new EmptyLoadTarget(new View(getActivity()), callback),
						callback);
					target.setModel(url);

					// Fetches the cover as a File through the OkHttp loader, with SOURCE disk
					// caching so the original bytes are kept.
					Glide.with(getActivity())
							 .using(MediaListGlideModule.getOkHttpUrlLoader(),InputStream.class)
							 .load(new CacheKeyGlideUrl(url))
							 .as(File.class)
							 .diskCacheStrategy(DiskCacheStrategy.SOURCE)
							 .into(target);
				}
			}
			itemView.setOnClickListener(v -> {
				// Uses the position captured at bind time. The rebind of every row that follows
				// refreshes it.
				selectPosition(position);

				// NoWatermark turns the watermark off. Any other type turns it on and saves the
				// model as JSON.
				if (watermarkEntity.getWatermarkType() == WatermarkEntity.IWatermarkType.NoWatermark) {
					SharePreferenceManager.getInstance(getActivity()).putWatermark(false);
				} else {
					SharePreferenceManager.getInstance(getActivity()).putWatermark(true);
					SharePreferenceManager.getInstance(getActivity()).putWatermarkInfo(JsonParserUtil.serializeToJson(watermarkEntity.getWatermarkModel()));
				}

			});
		}

		/**
		 * Decodes GIFs into an animated GifDrawable. If decoding throws, the error is printed and
		 * the view keeps its current image.
		 */
		private void into(String path){
			if(isGIF(path)){
				GifDrawable gifDrawable = null;
				try {
					gifDrawable = new GifDrawable(path);
					watermark_giv.setImageDrawable(gifDrawable);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else {
				Glide.with(getActivity()).load(path).into(watermark_giv);
			}
		}

	}

	/**
	 * Loads the whole file with FileUtil.File2byte and checks that it starts with the three-byte
	 * GIF signature. Null or fewer than three bytes returns false.
	 */
	public static boolean isGIF(String filePath) {
		byte[] file = FileUtil.File2byte(filePath);
		boolean isGIF = false;
		if (file != null && file.length >= 3) {
			if ((file[0] == 0x47) && (file[1] == 0x49) && (file[2] == 0x46)) {
				// 判断头三个字节
				isGIF = true;
			}
		}
		return isGIF;
	}

	/**
	 * Pins only the entry at position, e.g. position 2 of four entries gives false, false, true,
	 * false. It then rebinds all rows so each select_view matches.
	 */
	private void selectPosition(int position) {
		int index = 0;
		for (WatermarkEntity entity : getCards()) {
			entity.setPin(position == index);
			index++;
		}

		notifyDataSetChanged();
	}
}
