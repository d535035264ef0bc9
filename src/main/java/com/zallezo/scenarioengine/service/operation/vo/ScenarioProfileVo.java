/*
 * An immutable code and name pair that crosses process boundaries as a Parcelable. There are no
 * setters, so only the two constructors set the values, and the unparcelling path relies on
 * CREATOR calling the Parcel constructor.
 */
package com.zallezo.scenarioengine.service.operation.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scenario the engine recommends or reports a status for. Parcel layout is scenarioCode,
 * scenarioName; the Parcel constructor and writeToParcel keep this order.
 */
public class ScenarioProfileVo implements Parcelable {
  /**
   * The framework finds this public static CREATOR by its name when it unparcels the class;
   * newArray returns an array of nulls for the framework to fill.
   */
  public static final Parcelable.Creator<ScenarioProfileVo> CREATOR = new Parcelable.Creator<ScenarioProfileVo>() {
      public ScenarioProfileVo createFromParcel(Parcel parcel) {
        return new ScenarioProfileVo(parcel);
      }

      public ScenarioProfileVo[] newArray(int size) {
        return new ScenarioProfileVo[size];
      }
    };

  private String scenarioCode;

  private String scenarioName;

  /**
   * Reads in the same order writeToParcel writes; swapping the two reads would swap code and name.
   */
  public ScenarioProfileVo(Parcel parcel) {
    this.scenarioCode = parcel.readString();
    this.scenarioName = parcel.readString();
  }

  public ScenarioProfileVo(String scenarioCode, String scenarioName) {
    this.scenarioCode = scenarioCode;
    this.scenarioName = scenarioName;
  }

  /**
   * 0 means the contents hold no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public String getScenarioCode() {
    return this.scenarioCode;
  }

  public String getScenarioName() {
    return this.scenarioName;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.scenarioCode);
    parcel.writeString(this.scenarioName);
  }
}
