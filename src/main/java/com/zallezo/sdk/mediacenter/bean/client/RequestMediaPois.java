/*
 * A request bean holding a uuid, a source type, an int list id, a list of integer media ids, a
 * type code, a collect flag, a play type and a long progress value. It is filled either by the
 * eight-argument constructor or by the empty one plus setters, and read back unchanged through
 * getters.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * @details 请求发送给客户端pois
 */
@ProtobufClass
@KeepSDK
public class RequestMediaPois {
	private String uuid;
	private int sourceType;
	private int listId;
	private List<Integer> mediaListId;
	private int type;
	private boolean isCollect;
	private int playType;
	private long process;

	/**
	 * Parameter names differ from the fields they fill: packageNameStr, an int, becomes listId,
	 * playExpand becomes mediaListId, and mPlaySeek becomes process. Keep this mapping in mind
	 * when passing arguments by position.
	 */
	public RequestMediaPois(
			int mSourceType,
			String mUuIdStr,
			int packageNameStr,
			List<Integer> playExpand,
			int type,
			boolean isCollect,
			int playType,
			long mPlaySeek
	) {
		this.sourceType = mSourceType;
		this.uuid = mUuIdStr;
		this.listId = packageNameStr;
		// The list reference is stored as is, so later changes the caller makes to that list show
		// through getMediaListId, and a null argument stays null.
		this.mediaListId = playExpand;
		this.type = type;
		this.isCollect = isCollect;
		this.playType = playType;
		this.process = mPlaySeek;
	}

	/**
	 * Leaves every field at its default: the ints and process at 0, isCollect false, and uuid and
	 * mediaListId null.
	 */
	public RequestMediaPois() {

	}

	public int getListId() {
		return listId;
	}

	public List<Integer> getMediaListId() {
		return mediaListId;
	}

	public int getPlayType() {
		return playType;
	}

	public long getProcess() {
		return process;
	}

	public int getSourceType() {
		return sourceType;
	}

	public int getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public void setCollect(boolean collect) {
		isCollect = collect;
	}

	public void setListId(int listId) {
		this.listId = listId;
	}

	public void setMediaListId(List<Integer> mediaListId) {
		this.mediaListId = mediaListId;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public void setProcess(long process) {
		this.process = process;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
