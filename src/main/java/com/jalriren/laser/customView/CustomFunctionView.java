/*
 * Shows one function entry built from XML attributes: the three-argument constructor reads a
 * title, a subtitle and an icon, then inflates the item layout into this frame and fills its
 * views. The shorter constructors forward to it with null attributes and style 0.
 */
package com.jalriren.laser.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalriren.laser.hawkeye.R;

/**
 * 类说明：自定义功能选择控件
 */

public class CustomFunctionView extends FrameLayout {

	private LinearLayout mItemView;


	public CustomFunctionView(Context context) {
		this(context, null);
	}

	public CustomFunctionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomFunctionView(Context context, AttributeSet attrs, int
			defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray ta = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.CustomFunctionItemView, defStyleAttr, 0);
		int n = ta.getIndexCount();
		// getIndexCount counts only attributes that were actually set, so a view created in code
		// or declared with none of them inflates nothing and stays empty.
		if(n > 0){
			// 属性下标：0 图标，1 副标题，2 标题
			String title = ta.getString(2);
			String subtitle = ta.getString(1);
			// If no icon attribute is given, this default mipmap is shown.
			int res = ta.getResourceId(0, com.laser.hanben.ble.R.mipmap.icon);
			initView(context, title, subtitle, res);
		}

	}

	/**
	 * Needs the inflated layout to contain the title, subtitle and image ids; a missing id gives a
	 * null view and the setText or setImageResource call fails.
	 */
	private void initView(Context context, String title, String subtitle, int imgRes) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View mView = inflater.inflate(com.laser.hanben.ble.R.layout.main_function_item, this);//设置加载的根底View是this
		TextView tv = (TextView) mView.findViewById(com.laser.hanben.ble.R.id.id_main_function_linear_item_title);
		tv.setText(title);
		TextView tvST = (TextView) mView.findViewById(com.laser.hanben.ble.R.id.id_main_function_linear_item_subtitle);
		tvST.setText(subtitle);
		ImageView imgView = (ImageView) mView.findViewById(com.laser.hanben.ble.R.id
				.id_main_function_linear_item_img);
		imgView.setImageResource(imgRes);
	}
}
