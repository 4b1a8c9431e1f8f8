package com.welraria.g2u.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.ui.adapter.pager.PageViewAdapter;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class NoviceGuideActivity extends BaseActivity {

    private final int GUIDE_COUNT = 5;

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        List<View> views = initPagerContentView();
        ViewPager viewPager = new ViewPager(this);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PageViewAdapter(views));
        //添加到Activity 中
        ((ViewGroup) getWindow().getDecorView()).addView(viewPager);
    }

    @Override
    protected void initView() {
        SharePreferenceManager manager = SharePreferenceManager.getInstance(this);
        manager.putGuideVersion(AppInfo.getVersionName(this));
    }

    private List<View> initPagerContentView() {
        List<View> list = new ArrayList<>();
        for (int i = 1; i <= GUIDE_COUNT; i++) {
            View contentView = View.inflate(NoviceGuideActivity.this, R.layout.layout_guide_content, null);
            contentView.setLayoutParams(new ViewPager.LayoutParams());

            ImageView imgView = contentView.findViewById(R.id.iv_guide_content);
            String imageName = "guide_" + i;
            int identifier = getResources().getIdentifier(imageName, "drawable", getPackageName());
            if (identifier != 0) {
                imgView.setImageResource(identifier);
            }

            if (i == GUIDE_COUNT) {
                View mStartBtn = contentView.findViewById(R.id.btn_guide_enter);
                mStartBtn.setVisibility(View.VISIBLE);
                mStartBtn.setOnClickListener(v -> finish());
            }
            list.add(contentView);
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
