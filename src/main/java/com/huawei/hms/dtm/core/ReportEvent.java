/*
 * Mutable data holder for one reported event: tag, label, event name and type, view path, element
 * id, timestamp and duration. Each field has a plain getter and setter that stores the value as
 * given, with no checks.
 */
package com.huawei.hms.dtm.core;

/**
 * Report event
 *
 */
public class ReportEvent {

    private String tag;

    private long timestamp;

    /**
     * Stored as given; zero or negative values are not rejected.
     */
    private long duration;

    private String label;

    /**
     * An int code; left unset it stays 0, as do timestamp and duration, while every string field
     * starts as null.
     */
    private int eventType;

    private String path;

    private String elementId;

    private String eventName;

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPath() {
        return path;
    }

    public String getElementId() {
        return elementId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
