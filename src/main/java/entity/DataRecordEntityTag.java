/*
 * Holds a tag's ID and name as one list entry.
 */
package entity;

/**
 * 类说明：数据记录标签
 */
public class DataRecordEntityTag {
	public long id;		// 标签ID
	public String tag;		// 标签名称

	public DataRecordEntityTag(long id, String tag) {
		this.id = id;
		this.tag = tag;
	}
}
