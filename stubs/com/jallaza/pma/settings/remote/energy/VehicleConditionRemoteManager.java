/*
 * Stand-in for the car-settings app's vehicle condition manager (package com.jallaza.pma.settings),
 * answering IVehicleConditionRemoteServiceManager calls. It holds the two trip meters, the energy
 * use recorded along the distance driven and the four tyres, and answers each request by pushing
 * the card's data to the registered clients as function value VEHICLE_DATA_ID, as the app does.
 */
package com.jallaza.pma.settings.remote.energy;

import com.google.gson.Gson;
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote;
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.FunctionValueChangedId;
import com.jallaza.pma.settings.remote.biz.service.interf.vehiclecondition.IVehicleConditionRemoteServiceManager;
import com.jallatec.mycar.card.bean.DataSource;
import com.jallatec.mycar.card.bean.EnergyCard;
import com.jallatec.mycar.card.bean.SingleTire;
import com.jallatec.mycar.card.bean.TireCard;
import com.jallatec.mycar.card.bean.TripCard;
import com.jallatec.mycar.card.bean.VehicleCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleConditionRemoteManager implements IVehicleConditionRemoteServiceManager {

    /** Odometer reading (km) and energy use (kWh/100 km) of each recorded stretch, oldest first. */
    private final List<float[]> energyLog = new ArrayList<>();
    private final float[][] trips = new float[2][3];
    private final float[] tyrePressuresKpa;

    public VehicleConditionRemoteManager(float[] tyrePressuresKpa) {
        this.tyrePressuresKpa = tyrePressuresKpa;
    }

    /** Records a stretch driven: its length, time and energy, on both trip meters. */
    public synchronized void drive(float km, float minutes, float kWh) {
        float odometer = energyLog.isEmpty() ? km : energyLog.get(energyLog.size() - 1)[0] + km;
        energyLog.add(new float[]{odometer, kWh / km * 100f});
        for (float[] trip : trips) {
            trip[0] += km;
            trip[1] += minutes;
            trip[2] += kWh;
        }
    }

    /** The stretches within the last km kilometres: distance back from now and their energy use. */
    @Override
    public synchronized void getEnergyCardData(int km) {
        ArrayList<Float> xValues = new ArrayList<>();
        ArrayList<Float> yValues = new ArrayList<>();
        if (!energyLog.isEmpty()) {
            float now = energyLog.get(energyLog.size() - 1)[0];
            for (float[] stretch : energyLog) {
                if (now - stretch[0] <= km) {
                    xValues.add(now - stretch[0]);
                    yValues.add(stretch[1]);
                }
            }
        }
        push(new VehicleCondition(null, new EnergyCard(km, xValues, yValues), null, DataSource.GET));
    }

    @Override
    public synchronized void getTripCardData() {
        push(new VehicleCondition(new TripCard(hours(trips[0]), minutes(trips[0]), distance(trips[0]), average(trips[0]),
                hours(trips[1]), minutes(trips[1]), distance(trips[1]), average(trips[1])), null, null, DataSource.GET));
    }

    @Override
    public synchronized void getTireCardData() {
        SingleTire[] tyres = new SingleTire[4];
        for (int pos = 0; pos < 4; pos++) {
            float kpa = tyrePressuresKpa[pos];
            // Below 200 kPa a tyre is shown as low (colour 2).
            int colour = kpa < 200f ? 2 : 1;
            tyres[pos] = new SingleTire(pos, String.valueOf(Math.round(kpa)), "", colour, colour, 1, 1, colour);
        }
        push(new VehicleCondition(null, null, new TireCard(tyres[0], tyres[1], tyres[2], tyres[3]), DataSource.GET));
    }

    private static String hours(float[] trip) {
        return String.valueOf((int) trip[1] / 60);
    }

    private static String minutes(float[] trip) {
        return String.valueOf((int) trip[1] % 60);
    }

    private static String distance(float[] trip) {
        return String.valueOf(Math.round(trip[0]));
    }

    private static String average(float[] trip) {
        return trip[0] == 0f ? "--" : String.format(Locale.ROOT, "%.1f", trip[2] / trip[0] * 100f);
    }

    private static void push(VehicleCondition condition) {
        CarSettingsInternalServiceRemote.Companion.create()
                .setFunctionValue(FunctionValueChangedId.VehicleCondition.VEHICLE_DATA_ID, 1, new Gson().toJson(condition));
    }
}
