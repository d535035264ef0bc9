/*
 * Events are built with Builder, whose fields start at the defaults and are snapshotted by build,
 * so an event never changes after it is made.
 */
package com.dalvebex.cube.antcrystal.third;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A tracking event of the host framework: an event id, a business type, a level and extra
 * parameters. The analytics uploader is not part of this app; send writes the event to logcat.
 */
public class AntEvent {
    private static final String TAG = "AntEvent";

    private final String eventId;
    private final String bizType;
    private final int loggerLevel;
    private final boolean silent;
    private final boolean tracked;
    private final Map<String, String> extParams;

    private AntEvent(Builder builder) {
        this.eventId = builder.eventId;
        this.bizType = builder.bizType;
        this.loggerLevel = builder.loggerLevel;
        this.silent = builder.silent;
        this.tracked = builder.tracked;
        // The map is copied, so params added to the builder after build do not reach this event.
        this.extParams = new HashMap<>(builder.extParams);
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getExtParams() {
        // Returns the event's own map rather than a copy, so changes made through it show up in
        // send.
        return extParams;
    }

    public void send() {
        // Silent events are dropped entirely; tracked only changes the logged text.
        if (silent) {
            return;
        }
        Log.i(TAG, "event " + eventId + " biz=" + bizType + " level=" + loggerLevel + " tracked=" + tracked + " " + extParams);
    }

    public static class Builder {
        private static final String DEFAULT_BIZ_TYPE = "cubeengine";
        private static final int DEFAULT_LOGGER_LEVEL = 2;

        private String eventId;
        private String bizType = DEFAULT_BIZ_TYPE;
        private int loggerLevel = DEFAULT_LOGGER_LEVEL;
        private boolean silent;
        private boolean tracked;
        private final Map<String, String> extParams = new HashMap<>();

        public Builder setEventID(String eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Both spellings do the same thing, because this one delegates.
         */
        public Builder setEventId(String eventId) {
            return setEventID(eventId);
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        /**
         * Restores the default after an earlier setBizType.
         */
        public Builder setDefaultBizType() {
            return setBizType(DEFAULT_BIZ_TYPE);
        }

        public Builder setLoggerLevel(int loggerLevel) {
            this.loggerLevel = loggerLevel;
            return this;
        }

        public Builder setDefaultLoggerLevel() {
            return setLoggerLevel(DEFAULT_LOGGER_LEVEL);
        }

        /**
         * A builder offers no way to clear silent or tracked once they are set.
         */
        public Builder setSilent() {
            this.silent = true;
            return this;
        }

        public Builder setTracked() {
            this.tracked = true;
            return this;
        }

        /**
         * A repeated key replaces the earlier value; put is an alias.
         */
        public Builder addExtParam(String key, String value) {
            extParams.put(key, value);
            return this;
        }

        public Builder put(String key, String value) {
            return addExtParam(key, value);
        }

        /**
         * The builder can be reused, and each build takes its current state. eventId is null if it
         * was never set.
         */
        public AntEvent build() {
            return new AntEvent(this);
        }
    }
}
