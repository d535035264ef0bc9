/*
 * Stand-in for the car-settings app's energy centre (package com.jallaza.pma.settings), the object
 * its CarSettingsRemoteService answers IEnergyCenterRemoteServiceManager calls with. It holds the
 * battery's state of charge, the plug and the charging state, and builds the charge card's data
 * from them; operate(0) starts or stops charging, operate(1) stops discharging. Each change is
 * pushed to the registered clients as function value ENERGY_DATA_ID, as the app does.
 */
package com.jallaza.pma.settings.remote.energy;

import android.view.View;

import com.google.gson.Gson;
import com.jallaza.pma.chargecard.BatteryColor;
import com.jallaza.pma.chargecard.BatteryStatus;
import com.jallaza.pma.chargecard.ChargeCard;
import com.jallaza.pma.chargecard.ChargeProgressData;
import com.jallaza.pma.chargecard.EstimatedTime;
import com.jallaza.pma.chargecard.PlugStatus;
import com.jallaza.pma.chargecard.SimpleData;
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote;
import com.jallaza.pma.settings.remote.biz.service.interf.energy.IEnergyCenterRemoteServiceManager;
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.FunctionValueChangedId;

public class EnergyCenterRemoteManager implements IEnergyCenterRemoteServiceManager {

    /** Minutes an AC charger needs for one percent of charge. */
    private static final int MINUTES_PER_PERCENT = 6;

    private int stateOfCharge;
    private int chargeLimit = 100;
    private PlugStatus plugStatus;
    private boolean charging;
    private boolean discharging;

    public EnergyCenterRemoteManager(int stateOfCharge, PlugStatus plugStatus) {
        this.stateOfCharge = stateOfCharge;
        this.plugStatus = plugStatus;
    }

    @Override
    public synchronized void operate(int type, String data) {
        if (type == 0) {
            charging = !charging && plugStatus != PlugStatus.PLUG_NO && stateOfCharge < chargeLimit;
        } else if (type == 1) {
            discharging = false;
        }
        CarSettingsInternalServiceRemote.Companion.create()
                .setFunctionValue(FunctionValueChangedId.EnergyCenter.ENERGY_DATA_ID, 1, getEnergyData(0));
    }

    @Override
    public synchronized String getEnergyData(int type) {
        ChargeCard card = new ChargeCard();
        card.setPlugStatus(plugStatus);
        card.setBatteryStatus(discharging ? BatteryStatus.DISCHARGING
                : charging ? BatteryStatus.CHARGING
                : stateOfCharge >= chargeLimit ? BatteryStatus.NORMAL : BatteryStatus.CHARGE_STOP);

        ChargeProgressData progress = new ChargeProgressData();
        progress.setPercentage(stateOfCharge);
        progress.setLimit(chargeLimit);
        progress.setColor(discharging ? BatteryColor.DISCHARGING : stateOfCharge < 20 ? BatteryColor.LOW
                : charging ? BatteryColor.CHARGING : BatteryColor.NORMAL);
        card.setChargeProgress(progress);

        EstimatedTime time = new EstimatedTime();
        int minutes = Math.max(0, chargeLimit - stateOfCharge) * MINUTES_PER_PERCENT;
        time.setVisible(charging ? View.VISIBLE : View.INVISIBLE);
        time.setFull(stateOfCharge >= chargeLimit);
        time.setMore24(minutes >= 24 * 60);
        time.setNoHour(minutes < 60);
        time.setHour(String.valueOf(minutes / 60));
        time.setMin(String.valueOf(minutes % 60));
        card.setEstimatedTime(time);

        SimpleData button = new SimpleData();
        button.setVisibility(plugStatus == PlugStatus.PLUG_NO ? View.GONE : View.VISIBLE);
        button.setCheck(charging);
        card.setChargeButton(button);
        return new Gson().toJson(card);
    }
}
