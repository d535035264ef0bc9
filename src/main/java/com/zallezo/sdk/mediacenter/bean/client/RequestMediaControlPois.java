/*
 * A request bean holding a sound source's package name, content type id, source type, uuid and a
 * filter selector. It is filled either by the six-argument constructor or by setters after the
 * empty constructor, and read back through plain getters. Nothing here checks or converts the
 * values.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.MediaControllerWrapper;

/**
 * @details 请求发送给客户端pois
 */
@ProtobufClass
@KeepSDK
public class RequestMediaControlPois {

	private String packageName;//音源的包名
	private String mediaContentTypeId;//信息元id
	private int soundSourceType;//音源源类型
	private String uuid;//唯一拼接的id
	private String filterContent;//数据类别 1全部 0 未失效

	public RequestMediaControlPois() {
	}

	/**
	 * Stores mPackageName, mSoundSourceType, mUuIdStr, songListId and filterContent in
	 * packageName, soundSourceType, uuid, mediaContentTypeId and filterContent. The strings are
	 * kept as given, null included, so songListId is where mediaContentTypeId comes from.
	 */
	public RequestMediaControlPois(
			String mPackageName, MediaControllerWrapper mediaSelect, int mSoundSourceType,
			String mUuIdStr, String songListId, String filterContent) {
		this.packageName = mPackageName;
		this.soundSourceType = mSoundSourceType;
		this.uuid = mUuIdStr;
		this.mediaContentTypeId = songListId;
		this.filterContent = filterContent;
	}

	public String getFilterContent() {
		return filterContent;
	}

	public String getMediaContentTypeId() {
		return mediaContentTypeId;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getSoundSourceType() {
		return soundSourceType;
	}

	public String getUuid() {
		return uuid;
	}

	public void setFilterContent(String filterContent) {
		this.filterContent = filterContent;
	}

	public void setMediaContentTypeId(String mediaContentTypeId) {
		this.mediaContentTypeId = mediaContentTypeId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSoundSourceType(int soundSourceType) {
		this.soundSourceType = soundSourceType;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
