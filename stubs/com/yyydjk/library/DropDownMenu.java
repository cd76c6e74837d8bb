/*
 * DropDownMenu（com.yyydjk.library）的替代实现（stubs/）：原库在这里的软件源中取不到，
 * 这里只写了 DataRecordNewActivity 调用到的部分。
 */
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 类说明：顶部一排标签，点击标签在内容上方展开对应的菜单视图，再点一次或 closeMenu() 收起
 */
public class DropDownMenu extends LinearLayout {

	private LinearLayout mTabMenuView;
	private FrameLayout mPopupMenuViews;
	private int mCurrentTabPosition = -1;

	public DropDownMenu(Context context) {
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		Context context = getContext();
		int tabHeight = (int) (40 * getResources().getDisplayMetrics().density);
		mTabMenuView = new LinearLayout(context);
		addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
		FrameLayout containerView = new FrameLayout(context);
		addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		containerView.addView(contentView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// No dimming mask covers the content here; in the library, tapping that mask closes the
		// open menu.
		mPopupMenuViews = new FrameLayout(context);
		mPopupMenuViews.setVisibility(GONE);
		containerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// The library throws IllegalArgumentException when the two lists differ in size; here
		// popupViews is read by tab index, so extra views are ignored and too few make get(i)
		// throw.
		for (int i = 0; i < tabTexts.size(); i++) {
			final int position = i;
			TextView tab = new TextView(context);
			tab.setText(tabTexts.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					switchMenu(position);
				}
			});
			mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			View popupView = popupViews.get(i);
			popupView.setVisibility(GONE);
			mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public void closeMenu() {
		if (mCurrentTabPosition != -1) {
			mPopupMenuViews.getChildAt(mCurrentTabPosition).setVisibility(GONE);
			mPopupMenuViews.setVisibility(GONE);
			mCurrentTabPosition = -1;
		}
	}

	private void switchMenu(int position) {
		boolean isOpen = mCurrentTabPosition == position;
		closeMenu();
		if (!isOpen) {
			mPopupMenuViews.getChildAt(position).setVisibility(VISIBLE);
			mPopupMenuViews.setVisibility(VISIBLE);
			mCurrentTabPosition = position;
		}
	}
}
