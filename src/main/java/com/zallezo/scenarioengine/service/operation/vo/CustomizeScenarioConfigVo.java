/*
 * Carries a scenario's shortcut, execute type, sort and update-time settings, keyed by
 * scenarioCode, as a Parcelable so it can cross Binder. writeToParcel fixes one field order, and
 * the Parcel constructor used by CREATOR and readFromParcel both read in that same order.
 */
package com.zallezo.scenarioengine.service.operation.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomizeScenarioConfigVo implements Parcelable {
  public static final Parcelable.Creator<CustomizeScenarioConfigVo> CREATOR = new Parcelable.Creator<CustomizeScenarioConfigVo>() {
      public CustomizeScenarioConfigVo createFromParcel(Parcel parcel) {
        return new CustomizeScenarioConfigVo(parcel);
      }
      
      public CustomizeScenarioConfigVo[] newArray(int size) {
        return new CustomizeScenarioConfigVo[size];
      }
    };
  
  private int executeType;
  
  private boolean isShortcut;
  
  private String scenarioCode;
  
  private long sort;
  
  private long updateTimeStamp;
  
  /**
   * Reads scenarioCode, the shortcut byte, executeType, sort and updateTimeStamp, exactly as
   * writeToParcel writes them. Reordering either side would shift every later read onto the wrong
   * bytes.
   */
  public CustomizeScenarioConfigVo(Parcel parcel) {
    this.scenarioCode = parcel.readString();
    boolean shortcut=true;
    // Only 0 reads as false and any other byte as true, so the 1 written for true comes back as
    // true.
    if (parcel.readByte() == 0)shortcut=false;
    this.isShortcut = shortcut;
    this.executeType = parcel.readInt();
    this.sort = parcel.readLong();
    this.updateTimeStamp = parcel.readLong();
  }
  
  public CustomizeScenarioConfigVo(String scenarioCode, boolean isShortcut, int executeType, long sort, long updateTimeStamp) {
    this.scenarioCode = scenarioCode;
    this.isShortcut = isShortcut;
    this.executeType = executeType;
    this.sort = sort;
    this.updateTimeStamp = updateTimeStamp;
  }
  
  public int describeContents() {
    return 0;
  }
  
  public int getExecuteType() {
    return this.executeType;
  }
  
  public String getScenarioCode() {
    return this.scenarioCode;
  }
  
  public long getSort() {
    return this.sort;
  }
  
  public long getUpdateTimeStamp() {
    return this.updateTimeStamp;
  }
  
  public boolean isShortcut() {
    return this.isShortcut;
  }
  
  /**
   * Refills this existing object from a Parcel, in the same read order as the Parcel constructor,
   * replacing every field.
   */
  public void readFromParcel(Parcel parcel) {
    this.scenarioCode = parcel.readString();
    boolean shortcut=true;
    if (parcel.readByte() == 0)shortcut=false;
    this.isShortcut = shortcut;
    this.executeType = parcel.readInt();
    this.sort = parcel.readLong();
    this.updateTimeStamp = parcel.readLong();
  }
  
  public String toString() {
    return "CustomizeScenarioConfigVo{scenarioCode='" + this.scenarioCode + '\'' + ", isShortcut=" + this.isShortcut + ", executeType=" + this.executeType + ", sort=" + this.sort + ", updateTimeStamp=" + this.updateTimeStamp + '}';
  }
  
  /**
   * isShortcut goes out as one byte, 1 for true and 0 for false, which the readers turn back with
   * a zero test.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.scenarioCode);
    parcel.writeByte((byte)(this.isShortcut ? 1 : 0));
    parcel.writeInt(this.executeType);
    parcel.writeLong(this.sort);
    parcel.writeLong(this.updateTimeStamp);
  }
}
