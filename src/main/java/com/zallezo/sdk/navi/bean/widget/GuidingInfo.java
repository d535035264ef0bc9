/*
 * Extends the guidance data of RspGuideInfo with widget-side extras: car direction, sapa type,
 * name and distance, camera type, distance and speed, a custom TBT switch, and remaining oil and
 * electricity. It extends RspGuideInfo rather than BaseWidgetModel, so it declares its own
 * widgetMode. Most setters return this for chaining; setRemainOil and setRemainEctricity return
 * void.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.service.RspGuideInfo;

/**
 * 云控消息 汽车方向 导航引导信息
 * 扩展部分参数
 */
@ProtobufClass
@KeepSDK
public class GuidingInfo extends RspGuideInfo {


    /**
     * This class's own widget mode, separate from BaseWidgetModel's because the class does not
     * extend it. Defaults to 0.
     */
    private int widgetMode;
    /**
     * Float heading of the car, stored as given with no range check.
     */
    private float carDirection;
    private int sapaType;
    private String sapaName;
    private int sapaDistance;
    /**
     * Camera type, distance and speed are plain ints set one at a time; nothing here keeps them
     * consistent with each other.
     */
    private int cameraType;
    private int cameraDistance;
    private int cameraSpeed;
    private boolean isCustomTBTEnabled;
    /**
     * Both remaining values are doubles that default to 0.0 when never set, so this class alone
     * cannot tell an unset value from a real 0.0.
     */
    private double remainOil;
    private double remainEctricity;

    public int getCameraDistance() {
        return cameraDistance;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public int getCameraType() {
        return cameraType;
    }

    public float getCarDirection() {
        return carDirection;
    }

    public double getRemainEctricity() {
        return remainEctricity;
    }

    public double getRemainOil() {
        return remainOil;
    }

    public int getSapaDistance() {
        return sapaDistance;
    }

    public String getSapaName() {
        return sapaName;
    }

    public int getSapaType() {
        return sapaType;
    }

    public int getWidgetMode() {
        return widgetMode;
    }

    public boolean isCustomTBTEnabled() {
        return isCustomTBTEnabled;
    }

    public GuidingInfo setCameraDistance(int cameraDistance) {
        this.cameraDistance = cameraDistance;
        return this;
    }

    public GuidingInfo setCameraSpeed(int cameraSpeed) {
        this.cameraSpeed = cameraSpeed;
        return this;
    }

    public GuidingInfo setCameraType(int cameraTye) {
        this.cameraType = cameraTye;
        return this;
    }

    public GuidingInfo setCarDirection(float carirection) {
        this.carDirection = carirection;
        return this;
    }

    public GuidingInfo setCustomTBTEnabled(boolean customTBTEnabled) {
        isCustomTBTEnabled = customTBTEnabled;
        return this;
    }

    /**
     * Returns void, so it ends a setter chain and must be called as its own statement.
     */
    public void setRemainEctricity(double remainEctricity) {
        this.remainEctricity = remainEctricity;
    }

    public void setRemainOil(double remainOil) {
        this.remainOil = remainOil;
    }

    public GuidingInfo setSapaDistance(int sapaDistance) {
        this.sapaDistance = sapaDistance;
        return this;
    }

    public GuidingInfo setSapaName(String sapaName) {
        this.sapaName = sapaName;
        return this;
    }

    public GuidingInfo setSapaType(int sapaType) {
        this.sapaType = sapaType;
        return this;
    }

    public GuidingInfo setWidgetMode(int widgetMode) {
        this.widgetMode = widgetMode;
        return this;
    }

    @Override
    public String toString() {
        // sapaName is quoted in the output, so a null name prints as 'null'. The parent's text is
        // appended last, before the closing brace.
        StringBuilder builder = new StringBuilder();
        builder.append("GuidingInfo{");
        builder.append("widgetMode=").append(widgetMode);
        builder.append(", carDirection=").append(carDirection);
        builder.append(", sapaType=").append(sapaType);
        builder.append(", sapaName='").append(sapaName).append('\'');
        builder.append(", sapaDistance=").append(sapaDistance);
        builder.append(", cameraType=").append(cameraType);
        builder.append(", cameraDistance=").append(cameraDistance);
        builder.append(", cameraSpeed=").append(cameraSpeed);
        builder.append(", isCustomTBTEnabled=").append(isCustomTBTEnabled);
        builder.append(", remainOil=").append(remainOil);
        builder.append(", remainEctricity=").append(remainEctricity);
        builder.append(", " + "{base=" + super.toString() + "}; ");
        builder.append('}');
        return builder.toString();
    }
}
