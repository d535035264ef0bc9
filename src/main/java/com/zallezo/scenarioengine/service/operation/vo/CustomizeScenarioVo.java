/*
 * Carries one user-defined scenario across Binder as a Parcelable. It holds userId, scenarioCode,
 * scenarioName, the isAskExecute and isShortcut flags, category, executeType, sort,
 * updateTimeStamp, a nested ScenarioIconVo and two JSON strings. Instances come from the full
 * constructor or from a Parcel through CREATOR, and readFromParcel refills an existing one. All
 * three Parcel paths depend on the single field order set by writeToParcel. The getters return
 * fields as stored, with no checks applied.
 */
package com.zallezo.scenarioengine.service.operation.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomizeScenarioVo implements Parcelable {
  public static final Parcelable.Creator<CustomizeScenarioVo> CREATOR = new Parcelable.Creator<CustomizeScenarioVo>() {
      public CustomizeScenarioVo createFromParcel(Parcel parcel) {
        return new CustomizeScenarioVo(parcel);
      }
      
      public CustomizeScenarioVo[] newArray(int size) {
        return new CustomizeScenarioVo[size];
      }
    };
  
  public static final int TYPE_AUTO = 2;
  
  public static final int TYPE_MANUAL = 1;
  
  private int category = 1;
  
  private String customizeProfileJson;
  
  private String encryptProfileJson;
  
  private int executeType = 1;
  
  private ScenarioIconVo icon;
  
  private boolean isAskExecute;
  
  private boolean isShortcut;
  
  private String scenarioCode;
  
  private String scenarioName;
  
  private long sort;
  
  private long updateTimeStamp;
  
  private String userId;
  
  /**
   * The read order is: three strings, two flag bytes, two ints, two longs, the icon, then the two
   * JSON strings. This must match writeToParcel, or every following field is misread.
   */
  public CustomizeScenarioVo(Parcel parcel) {
    this.userId = parcel.readString();
    this.scenarioCode = parcel.readString();
    this.scenarioName = parcel.readString();
    // One local is reused for both flags and reset to true before the second byte is read. Without
    // the reset, a false isAskExecute would carry over to isShortcut.
    boolean flag = true;
    if (parcel.readByte() == 0)flag=false;
    this.isAskExecute = flag;
    flag = true;
    if (parcel.readByte() == 0)flag=false;
    this.isShortcut = flag;
    this.category = parcel.readInt();
    this.executeType = parcel.readInt();
    this.sort = parcel.readLong();
    this.updateTimeStamp = parcel.readLong();
    // The icon was written with writeParcelable, so reading it needs a class loader that can find
    // ScenarioIconVo. ScenarioIconVo's own loader is passed for that.
    this.icon = (ScenarioIconVo)parcel.readParcelable(ScenarioIconVo.class.getClassLoader());
    this.customizeProfileJson = parcel.readString();
    this.encryptProfileJson = parcel.readString();
  }
  
  /**
   * Sets all twelve fields from the arguments, with no checks. Both constructors assign category
   * and executeType, so the field initializers never decide their final values.
   */
  public CustomizeScenarioVo(String userId, String scenarioCode, String scenarioName, boolean isAskExecute, boolean isShortcut, int category, int executeType, long sort, long updateTimeStamp, ScenarioIconVo icon, String customizeProfileJson, String encryptProfileJson) {
    this.userId = userId;
    this.scenarioCode = scenarioCode;
    this.scenarioName = scenarioName;
    this.isAskExecute = isAskExecute;
    this.isShortcut = isShortcut;
    this.category = category;
    this.executeType = executeType;
    this.sort = sort;
    this.updateTimeStamp = updateTimeStamp;
    this.icon = icon;
    this.customizeProfileJson = customizeProfileJson;
    this.encryptProfileJson = encryptProfileJson;
  }
  
  public int describeContents() {
    return 0;
  }
  
  public int getCategory() {
    return this.category;
  }
  
  public String getCustomizeProfileJson() {
    return this.customizeProfileJson;
  }
  
  public String getEncryptProfileJson() {
    return this.encryptProfileJson;
  }
  
  public int getExecuteType() {
    return this.executeType;
  }
  
  public ScenarioIconVo getIcon() {
    return this.icon;
  }
  
  public String getScenarioCode() {
    return this.scenarioCode;
  }
  
  public String getScenarioName() {
    return this.scenarioName;
  }
  
  public long getSort() {
    return this.sort;
  }
  
  public long getUpdateTimeStamp() {
    return this.updateTimeStamp;
  }
  
  public String getUserId() {
    return this.userId;
  }
  
  public boolean isAskExecute() {
    return this.isAskExecute;
  }
  
  public boolean isShortcut() {
    return this.isShortcut;
  }
  
  /**
   * Overwrites every field of this instance from a Parcel, with the same sequence and the same
   * flag reset as the Parcel constructor.
   */
  public void readFromParcel(Parcel parcel) {
    this.userId = parcel.readString();
    this.scenarioCode = parcel.readString();
    this.scenarioName = parcel.readString();
    boolean flag = true;
    if (parcel.readByte() == 0)flag=false;
    this.isAskExecute = flag;
    flag = true;
    if (parcel.readByte() == 0)flag=false;
    this.isShortcut = flag;
    this.category = parcel.readInt();
    this.executeType = parcel.readInt();
    this.sort = parcel.readLong();
    this.updateTimeStamp = parcel.readLong();
    this.icon = (ScenarioIconVo)parcel.readParcelable(ScenarioIconVo.class.getClassLoader());
    this.customizeProfileJson = parcel.readString();
    this.encryptProfileJson = parcel.readString();
  }
  
  /**
   * The four string fields are wrapped in single quotes, booleans and numbers are printed bare,
   * and the icon appears through its own toString. StringBuilder prints a null icon or string as
   * null.
   */
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CustomizeScenarioVo{userId='");
    stringBuilder.append(this.userId);
    stringBuilder.append('\'');
    stringBuilder.append(", scenarioCode='");
    stringBuilder.append(this.scenarioCode);
    stringBuilder.append('\'');
    stringBuilder.append(", scenarioName='");
    stringBuilder.append(this.scenarioName);
    stringBuilder.append('\'');
    stringBuilder.append(", isAskExecute=");
    stringBuilder.append(this.isAskExecute);
    stringBuilder.append(", isShortcut=");
    stringBuilder.append(this.isShortcut);
    stringBuilder.append(", category=");
    stringBuilder.append(this.category);
    stringBuilder.append(", executeType=");
    stringBuilder.append(this.executeType);
    stringBuilder.append(", sort=");
    stringBuilder.append(this.sort);
    stringBuilder.append(", updateTimeStamp=");
    stringBuilder.append(this.updateTimeStamp);
    stringBuilder.append(", icon=");
    stringBuilder.append(this.icon);
    stringBuilder.append(", customizeProfileJson='");
    stringBuilder.append(this.customizeProfileJson);
    stringBuilder.append('\'');
    stringBuilder.append(", encryptProfileJson='");
    stringBuilder.append(this.encryptProfileJson);
    stringBuilder.append('\'');
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
  
  /**
   * Writes userId, scenarioCode, scenarioName, the two flags as 1 or 0 bytes, category,
   * executeType, sort, updateTimeStamp, the icon and the two JSON strings. Any field added or
   * moved here must change at the same position in both readers.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.userId);
    parcel.writeString(this.scenarioCode);
    parcel.writeString(this.scenarioName);
    parcel.writeByte((byte)(this.isAskExecute ? 1 : 0));
    parcel.writeByte((byte)(this.isShortcut ? 1 : 0));
    parcel.writeInt(this.category);
    parcel.writeInt(this.executeType);
    parcel.writeLong(this.sort);
    parcel.writeLong(this.updateTimeStamp);
    // The icon is written with the flags passed in, so the nested ScenarioIconVo sees the same
    // write flags as its container.
    parcel.writeParcelable(this.icon, flags);
    parcel.writeString(this.customizeProfileJson);
    parcel.writeString(this.encryptProfileJson);
  }
}
