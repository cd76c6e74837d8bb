/*
 * Binds tag entries to rows with the tag name, a marker and a delete button. The marker is visible
 * only on the row whose name equals the stored save tag. The delete button removes nothing itself;
 * it forwards the tag's id and name to the listener given through setOnDeleteTagListener.
 */
package com.jalriren.laser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalriren.laser.hawkeye.R;

import entity.DataRecordEntityTag;

import global.SharedPreferencesParamsForSetting;

import java.util.List;

/**
 * 类说明：数据记录标签列表的适配器，标出新数据保存到的标签，每行可删除
 */
public class AdapterForNewDataRecordTag extends BaseAdapter {

	private List<DataRecordEntityTag> mTags;
	private LayoutInflater mInflater;
	/**
	 * Stays null until setOnDeleteTagListener is called; delete taps before that do nothing.
	 */
	private OnDeleteTagListener mOnDeleteTagListener;

	public AdapterForNewDataRecordTag(List<DataRecordEntityTag> tags, Context context) {
		mTags = tags;
		mInflater = LayoutInflater.from(context);
	}

	public void setOnDeleteTagListener(OnDeleteTagListener onDeleteTagListener) {
		mOnDeleteTagListener = onDeleteTagListener;
	}

	@Override
	public int getCount() {
		return mTags.size();
	}

	@Override
	public Object getItem(int position) {
		return mTags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row ID is the tag's own id, not its position.
		return mTags.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_data_record_tag, parent, false);
		}
		final DataRecordEntityTag entityTag = mTags.get(position);
		((TextView) convertView.findViewById(R.id.id_item_data_record_tag_name)).setText(entityTag.tag);
		// The comparison is by name, not by id. When no save tag is stored, getSavePid returns
		// null, equals(null) is false, and no row is marked.
		boolean isSaveTag = entityTag.tag.equals(SharedPreferencesParamsForSetting.getInstance().getSavePid());
		convertView.findViewById(R.id.id_item_data_record_tag_saved)
				.setVisibility(isSaveTag ? View.VISIBLE : View.GONE);
		// Set again on every bind, so a recycled row reports the tag it now shows rather than the
		// one it was built for.
		convertView.findViewById(R.id.id_item_data_record_tag_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnDeleteTagListener != null) {
					mOnDeleteTagListener.onDeleteTag(entityTag.id, entityTag.tag);
				}
			}
		});
		return convertView;
	}

	/**
	 * 删除标签的回调
	 */
	public interface OnDeleteTagListener {
		void onDeleteTag(long id, String tag);
	}
}
