/*
 * Carries lane guidance for the map widget: a lane count, a show flag and a list of per-lane
 * entries. Each DriveWayInfoBean pairs a background icon string with its lane number. A bean can
 * be written to an Android Parcel and rebuilt from one, and beans sort by lane number.
 */
package com.zallezo.sdk.navi.bean.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * 地图车道线信息
 */
@ProtobufClass
@KeepSDK
public class MapLanesInfo extends BaseWidgetModel {
    //车道线数量
    private int drive_way_size;
    //车道线是否显示
    private boolean drive_way_enabled;
    //车道线详细信息
    private List<DriveWayInfoBean> drive_way_info;

    /**
     * Returns the stored list itself, which is null until setDrive_way_info is called.
     */
    public List<DriveWayInfoBean> getDrive_way_info() {
        return drive_way_info;
    }

    public int getDrive_way_size() {
        return drive_way_size;
    }

    public boolean isDrive_way_enabled() {
        return drive_way_enabled;
    }

    public void setDrive_way_enabled(boolean drive_way_enabled) {
        this.drive_way_enabled = drive_way_enabled;
    }

    public void setDrive_way_info(List<DriveWayInfoBean> drive_way_info) {
        this.drive_way_info = drive_way_info;
    }

    /**
     * The count is kept apart from the list; nothing here makes it match the size of
     * drive_way_info.
     */
    public void setDrive_way_size(int drive_way_size) {
        this.drive_way_size = drive_way_size;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MapLanesInfo{");
        builder.append("drive_way_size=").append(drive_way_size);
        builder.append(", drive_way_enabled=").append(drive_way_enabled);
        builder.append(", drive_way_info=").append(drive_way_info);
        builder.append(", " + "{base=" + super.toString() + "}; ");
        builder.append('}');
        return builder.toString();
    }

    public static class DriveWayInfoBean implements Parcelable, Comparable<DriveWayInfoBean> {

        /**
         * Parcelable classes must expose a public static CREATOR. This one rebuilds a bean through
         * the Parcel constructor and creates typed arrays for batches.
         */
        public static final Creator<DriveWayInfoBean> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                return new DriveWayInfoBean(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                return new DriveWayInfoBean[size];
            }
        };
        /**
         * 车道线背景图
         */
        private String drive_way_lane_Back_icon;
        /**
         * 每个图标的位置(第几车道)
         */
        private int drive_way_number;

        public DriveWayInfoBean() {
        }

        /**
         * Reads the icon first and the lane number second, the same order in which writeToParcel
         * writes them. Changing one order without the other would mix up the fields.
         */
        public DriveWayInfoBean(Parcel parcel) {
            drive_way_lane_Back_icon = parcel.readString();
            drive_way_number = parcel.readInt();
        }

        @Override
        public int compareTo(DriveWayInfoBean o) {
            // A null argument returns -1, so this bean is ordered before null.
            if (o == null) {
                return -1;
            } else {
                // Uses the difference of the lane numbers: lane 2 compared with lane 5 gives -3,
                // so lane 2 sorts first, and equal lanes give 0.
                return this.getDrive_way_number() - o.getDrive_way_number();
            }
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        public String getDrive_way_lane_Back_icon() {
            return drive_way_lane_Back_icon;
        }

        public int getDrive_way_number() {
            return drive_way_number;
        }

        public void setDrive_way_lane_Back_icon(String drive_way_lane_Back_icon) {
            this.drive_way_lane_Back_icon = drive_way_lane_Back_icon;
        }

        public void setDrive_way_number(int drive_way_number) {
            this.drive_way_number = drive_way_number;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DriveWayInfoBean{");
            builder.append("laneicon='").append(drive_way_lane_Back_icon).append('\'');
            builder.append(", lane_number=").append(drive_way_number);
            builder.append('}');
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(drive_way_lane_Back_icon);
            parcel.writeInt(drive_way_number);
        }
    }
}
