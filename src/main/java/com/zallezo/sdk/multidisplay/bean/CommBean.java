/*
 * A Parcelable message bean that carries a byte payload identified by a domain name and a data id,
 * on top of the BaseBean header. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, with the base class's fields first in both. The async-response flag is
 * written and read only on API 29 (Q) and above. Equality uses the routing keys and the header
 * ids, not the payload, so two beans with different data but the same keys compare equal.
 */
package com.zallezo.sdk.multidisplay.bean;

import android.car.StringConcat;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.multidisplay.bean.base.BaseBean;

import java.util.Arrays;
import java.util.UUID;

@ProtobufClass
public class CommBean extends BaseBean {

    public static final Parcelable.Creator<CommBean> CREATOR = new Parcelable.Creator<CommBean>() {
        @Override
        public CommBean createFromParcel(Parcel in) {
            return new CommBean(in);
        }

        @Override
        public CommBean[] newArray(int size) {
            return new CommBean[size];
        }
    };
    public byte[] data;
    public String dataId;
    public String domainName;
    public long length;
    public boolean needResponseAsync = false;
    public long timeOut = 10000;

    public String uuid;

    public CommBean() {
        // A UUID string is 36 characters with four hyphens, so removing the hyphens leaves a
        // 32-character hex id.
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    public CommBean(Parcel parcel) {
        // The base header fields come first in the stream because the base writeToParcel runs
        // before this class writes its own fields.
        super(parcel);
        domainName = parcel.readString();
        data = parcel.createByteArray();
        dataId = parcel.readString();
        length = parcel.readLong();
        // Parcel.readBoolean exists only from API 29, and writeToParcel applies the same check, so
        // reader and writer stay aligned on one device. Below Q the field keeps its default of
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            needResponseAsync = parcel.readBoolean();
        }
        timeOut = parcel.readLong();
        uuid = parcel.readString();
    }
    
    /**
     * This constructor also runs the implicit BaseBean() constructor, so each new bean takes the
     * next message id.
     */
    public CommBean(String domainName, String dataId, byte[] data) {
        this.domainName = domainName;
        this.dataId = dataId;
        this.data = data;
        // length mirrors the payload size, so a 5-byte array gives 5 and a null payload gives 0.
        if (data != null) {
            this.length = data.length;
        } else {
            this.length = 0;
        }
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CommBean)) {
            return false;
        }

        CommBean commBean = (CommBean) o;
        // Changing this key set changes which beans match as the same message.
        return TextUtils.equals(domainName, commBean.domainName) && TextUtils.equals(dataId, commBean.dataId)
                && getDeviceId() == commBean.getDeviceId() && getMsgId() == commBean.getMsgId();
    }

    @Override
    public String toString() {
        return StringConcat.appendCharAndBuild(TextBuilders.start("CommBean{domainName='").append(domainName).append('\'')
                .append(", data=").append(Arrays.toString(data))
                .append(", dataId='").append(dataId).append('\'')
                .append(", length=").append(length)
                .append(", needResponseAsync=").append(needResponseAsync)
                .append(", timeOut=").append(timeOut)
                .append(", uuid=").append(uuid).append(", "), super.toString(), '}');
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The fields must stay in the order the Parcel constructor reads them. Any insertion or
        // reordering shifts every later read.
        super.writeToParcel(parcel, i);
        parcel.writeString(domainName);
        parcel.writeByteArray(data);
        parcel.writeString(dataId);
        parcel.writeLong(length);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(needResponseAsync);
        }
        parcel.writeLong(timeOut);
        parcel.writeString(uuid);
    }
}
