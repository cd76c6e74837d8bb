/*
 * FloatingToolbar（com.github.rubensousa.floatingtoolbar）的替代实现（stubs/）：原库在这里的软件源中取不到，
 * 这里只写了 DataRecordNewActivity 调用到的部分。
 */
package com.github.rubensousa.floatingtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.menu.MenuBuilder;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 类说明：由 app:floatingMenu 菜单生成的一排按钮；点击所附的 FAB 显示工具栏并隐藏 FAB，hide() 反之
 */
public class FloatingToolbar extends LinearLayout {

	private FloatingActionButton mFab;
	private ItemClickListener mClickListener;

	public FloatingToolbar(Context context) {
		this(context, null);
	}

	public FloatingToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FloatingToolbar);
		int menuRes = ta.getResourceId(R.styleable.FloatingToolbar_floatingMenu, 0);
		ta.recycle();
		if (menuRes != 0) {
			MenuBuilder menu = new MenuBuilder(context);
			new MenuInflater(context).inflate(menuRes, menu);
			for (int i = 0; i < menu.size(); i++) {
				addItemView(menu.getItem(i));
			}
		}
	}

	private void addItemView(final MenuItem item) {
		// Each item becomes a text button here; the library shows the item's icon in an image
		// button.
		Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
		button.setText(item.getTitle());
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					mClickListener.onItemClick(item);
				}
			}
		});
		button.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mClickListener != null) {
					mClickListener.onItemLongClick(item);
				}
				return true;
			}
		});
		addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	public void setClickListener(ItemClickListener listener) {
		mClickListener = listener;
	}

	public void attachFab(FloatingActionButton fab) {
		mFab = fab;
		mFab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show();
			}
		});
	}

	/**
	 * Visibility switches at once here, while the library animates the FAB turning into the
	 * toolbar.
	 */
	private void show() {
		setVisibility(VISIBLE);
		mFab.setVisibility(GONE);
	}

	public void hide() {
		setVisibility(GONE);
		mFab.setVisibility(VISIBLE);
	}

	public interface ItemClickListener {
		void onItemClick(MenuItem item);

		void onItemLongClick(MenuItem item);
	}
}
