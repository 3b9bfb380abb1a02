package com.belridex.tracker.recorder;

import android.content.Context;
import android.location.Location;

/**
 * Statistics of one recording (a whole track or one segment): distance, times, speeds and
 * elevations. TrackDatabaseRecorder and ScheduledSegmentRecorder extend it; ManualTrackRecorder feeds it.
 *
 * Clocks: {@code startTime} and {@code currentTime} are on the elapsedRealtime clock (ManualTrackRecorder
 * sets them from the fixes; 0 until the first one), so durations are {@code currentTime - startTime}.
 * {@code segmentStartTime} is the wall-clock start (System.currentTimeMillis() when the recorder is
 * created, or the stored start of a restored track or segment); it is what goes into the database.
 * All times are in milliseconds, distances in metres, speeds in m/s, elevations in metres.
 *
 * A Java class so that Kotlin callers can use both the property form ({@code distance}) and the
 * function form ({@code getDistance()}).
 */
public class TrackRecorder {

    /** Below this speed (m/s) a fix counts as standing, as in ManualTrackRecorder. */
    static final float MOVING_SPEED = 0.224f;

    protected final Context context;

    private long currentTime;
    private long startTime;
    private long segmentStartTime;
    private long stoppedTime;
    private long pauseTime;
    private float distance;
    private float maxSpeed;
    private float minElevation;
    private float maxElevation;
    private boolean hasElevation;
    private float elevationGain;
    private float elevationLoss;
    private int pointCount;
    private Location lastLocation;

    public TrackRecorder(Context context) {
        this.context = context;
        this.segmentStartTime = System.currentTimeMillis();
    }

    // clock

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getSegmentStartTime() {
        return segmentStartTime;
    }

    public void setSegmentStartTime(long segmentStartTime) {
        this.segmentStartTime = segmentStartTime;
    }

    // times

    /** Time since the first fix (or since the restored start), pauses included. */
    public long getTotalTime() {
        return startTime == 0L ? 0L : Math.max(0L, currentTime - startTime);
    }

    /** Total time without the paused time: what the notification and analytics show. */
    public long getRecordingTime() {
        return Math.max(0L, getTotalTime() - pauseTime);
    }

    /** Length of this recording so far, for time-based segment splits. */
    public long getSegmentTime() {
        return getRecordingTime();
    }

    /** Recording time without the time spent standing. */
    public long getMovingTime() {
        return Math.max(0L, getRecordingTime() - stoppedTime);
    }

    /** Standing and paused time: total minus moving. */
    public long getIdleTime() {
        return getTotalTime() - getMovingTime();
    }

    public long getStoppedTime() {
        return stoppedTime;
    }

    public void setStoppedTime(long stoppedTime) {
        this.stoppedTime = stoppedTime;
    }

    public void addStoppedTime(long millis) {
        if (millis > 0) {
            stoppedTime += millis;
        }
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void addPauseTime(long millis) {
        if (millis > 0) {
            pauseTime += millis;
        }
    }

    // distance and speed

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void addDistance(float metres) {
        distance += metres;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /** A moving fix's speed: raises the maximum. */
    public void setSpeed(float speed) {
        if (speed > maxSpeed) {
            maxSpeed = speed;
        }
    }

    /** Distance over total time (m/s). */
    public float getAverageSpeed() {
        long total = getTotalTime();
        return total > 0 ? distance / (total / 1000f) : 0f;
    }

    /** Distance over moving time (m/s). */
    public float getAverageMovingSpeed() {
        long moving = getMovingTime();
        return moving > 0 ? distance / (moving / 1000f) : 0f;
    }

    // elevation

    public float getMinElevation() {
        return minElevation;
    }

    public void setMinElevation(float minElevation) {
        this.minElevation = minElevation;
        hasElevation = true;
    }

    public float getMaxElevation() {
        return maxElevation;
    }

    public void setMaxElevation(float maxElevation) {
        this.maxElevation = maxElevation;
        hasElevation = true;
    }

    public float getElevationGain() {
        return elevationGain;
    }

    public void setElevationGain(float elevationGain) {
        this.elevationGain = elevationGain;
    }

    public float getElevationLoss() {
        return elevationLoss;
    }

    public void setElevationLoss(float elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    /** Net climb over distance, in percent. */
    public float getAverageGrade() {
        return distance > 0 ? (elevationGain - elevationLoss) / distance * 100f : 0f;
    }

    private void addElevation(Location location) {
        if (!location.hasAltitude()) {
            return;
        }
        float altitude = (float) location.getAltitude();
        if (!hasElevation) {
            minElevation = altitude;
            maxElevation = altitude;
            hasElevation = true;
        } else {
            minElevation = Math.min(minElevation, altitude);
            maxElevation = Math.max(maxElevation, altitude);
        }
    }

    // fixes and points

    /**
     * A fix that ManualTrackRecorder kept (distance already added): seeds the previous fix's elevation
     * on the first call and tells whether the fix counts as moving, by its speed or, without one,
     * by the distance over time from the previous fix.
     */
    public boolean recordLocation(Location previous, Location current) {
        if (lastLocation == null) {
            addElevation(previous);
            lastLocation = previous;
        }
        float speed;
        if (current.hasSpeed()) {
            speed = current.getSpeed();
        } else {
            long millis = current.getTime() - previous.getTime();
            speed = millis > 0 ? previous.distanceTo(current) / (millis / 1000f) : 0f;
        }
        return speed >= MOVING_SPEED;
    }

    /** The newest fix: its elevation enters min/max, and the climb or descent since the last one. */
    public void setLastLocation(Location location) {
        addElevation(location);
        if (lastLocation != null && lastLocation.hasAltitude() && location.hasAltitude()) {
            double delta = location.getAltitude() - lastLocation.getAltitude();
            if (delta > 0) {
                elevationGain += (float) delta;
            } else {
                elevationLoss += (float) -delta;
            }
        }
        lastLocation = location;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void addPoint() {
        pointCount++;
    }
}
