/*
 * A protobuf-annotated bean with a data type code, the requester's package name, a uuid, a list id
 * and a url, each read and written through plain accessors without checks.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 主动库设置collect，play，next参数
 */
@ProtobufClass
@KeepSDK
public class RequestMediaPartControllerPois {
	/**
	 * No constructor is declared, so Java supplies the default one, and dataType starts at 0 and
	 * every string at null until set.
	 */
	private int dataType;

	private String packAgeName;

	private String uuid;//唯一拼接的id【收藏等功能使用】

	private String listId;//歌单id

	private String url;//歌曲的唯一标识，换句话说，就是音源

	public int getDataType() {
		return dataType;
	}

	public String getListId() {
		return listId;
	}

	public String getPackAgeName() {
		return packAgeName;
	}

	public String getUrl() {
		return url;
	}

	public String getUuid() {
		return uuid;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public void setPackAgeName(String packAgeName) {
		this.packAgeName = packAgeName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
