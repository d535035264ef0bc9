/*
 * Single-method contract: implementers replay their saved registrations when it is called.
 */
package com.zallezo.sdk.vehicle.base;

/**
 * A module whose registrations with the platform service can be replayed after the service
 * reconnects.
 */
public interface IRecover {
    void recoverRegistered();
}
