/*
 * Binds a list of measurement records to rows that show the time, two distances with a unit
 * suffix, the remark and a checkbox. Checked state is kept as a set of record IDs rather than
 * positions. getView reads that set to restore each checkbox, and the checkbox listener writes to
 * it. selectAll, selectCancel and inverse rewrite the set, then call notifyDataSetChanged so
 * visible rows are rebound. delete hands back a copy of the set and removes nothing itself.
 */
package com.jalriren.laser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalriren.laser.db.DataBean;
import com.jalriren.laser.hawkeye.R;

import java.util.HashSet;
import java.util.List;

/**
 * 类说明：数据记录列表的适配器，按数据ID记录勾选状态
 */
public class AdapterForNewDataRecord extends BaseAdapter {

	private List<DataBean> mDataBeans;
	private LayoutInflater mInflater;
	/**
	 * Keyed by record ID, so a record's checked state follows it through recycled rows and is not
	 * tied to a list position.
	 */
	private HashSet<Long> mSelectedIds = new HashSet<>();	// 勾选的数据ID

	public AdapterForNewDataRecord(List<DataBean> dataBeans, Context context) {
		mDataBeans = dataBeans;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDataBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mDataBeans.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_data_record, parent, false);
		}
		final DataBean dataBean = mDataBeans.get(position);
		// Unit code 1 gives the suffix " m", 2 gives " y", and every other code, including 0,
		// falls through to " f". For example, unit 2 with linear distance 3.5 shows "3.5 y".
		String unit = dataBean.getConfigUnit() == 1 ? " m" : dataBean.getConfigUnit() == 2 ? " y" : " f";
		((TextView) convertView.findViewById(R.id.id_item_data_record_time))
				.setText(dataBean.getMeasureDatetime() + " " + dataBean.getMeasureTime());
		((TextView) convertView.findViewById(R.id.id_item_data_record_distance))
				.setText("直线距离：" + dataBean.getLinearDistance() + unit
						+ "  水平距离：" + dataBean.getLevelDistance() + unit);
		((TextView) convertView.findViewById(R.id.id_item_data_record_remark))
				.setText("备注：" + (dataBean.getRemark() == null ? "" : dataBean.getRemark()));
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_item_data_record_check);
		// A recycled row still carries the previous record's listener. Clearing it before
		// setChecked stops the restore from adding or removing the old record's ID.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(mSelectedIds.contains(dataBean.getId()));
		// The listener captures this row's dataBean, so a toggle changes only this record's ID in
		// the set.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mSelectedIds.add(dataBean.getId());
				} else {
					mSelectedIds.remove(dataBean.getId());
				}
			}
		});
		return convertView;
	}

	/**
	 * 全选
	 */
	public void selectAll() {
		for (DataBean dataBean : mDataBeans) {
			mSelectedIds.add(dataBean.getId());
		}
		notifyDataSetChanged();
	}

	/**
	 * 取消选择
	 */
	public void selectCancel() {
		mSelectedIds.clear();
		notifyDataSetChanged();
	}

	/**
	 * 反选
	 */
	public void inverse() {
		for (DataBean dataBean : mDataBeans) {
			// HashSet.remove returns false when the ID was absent, so one call both unselects
			// selected records and selects the rest. For example, {1} over records 1, 2, 3 becomes
			// {2, 3}.
			if (!mSelectedIds.remove(dataBean.getId())) {
				mSelectedIds.add(dataBean.getId());
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 返回要删除的数据ID
	 */
	public HashSet<Long> delete() {
		// A copy, so the caller can change or clear it without touching the adapter's selection.
		// The selection itself stays until selectCancel or inverse.
		return new HashSet<>(mSelectedIds);
	}
}
