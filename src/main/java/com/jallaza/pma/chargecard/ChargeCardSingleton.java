/*
 * Lazily builds one shared holder of a ChargeCard, using double-checked locking on the class
 * object with a volatile field.
 */
package com.jallaza.pma.chargecard;

public class ChargeCardSingleton {


    public final ChargeCard chargeCard;

    public ChargeCardSingleton() {
        chargeCard = new ChargeCard();
    }

    public static volatile ChargeCardSingleton instance;

    public static ChargeCardSingleton getInstance() {
        if (instance == null) {
            synchronized (ChargeCardSingleton.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new ChargeCardSingleton();
                }
            }
        }
        return instance;
    }
}
