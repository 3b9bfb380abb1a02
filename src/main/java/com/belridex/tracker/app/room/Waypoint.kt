/*
 * Stores one map point as a Room row, with latitude and longitude kept as integer millionths of a
 * degree. Accessor methods turn those integers back into degrees to build a LatLng or an Android
 * Location. equals and hashCode cover every constructor field, so two copies loaded from the table
 * compare equal. The Parcelable part writes the fields in a fixed order, putting a 1/0 presence
 * flag before each nullable number. CREATOR reads them back in that same order.
 */
package com.belridex.tracker.app.room

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng

@Entity(
    tableName = "waypoint",
)
/**
 * id is null until Room assigns one on insert because of autoGenerate. trackId may be null for a
 * point that belongs to no track.
 */
class Waypoint(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var trackId: Long?,
    var title: String,
    var description: String?,
    var latitudeE6: Int,
    var longitudeE6: Int,
    var accuracy: Float?,
    var elevation: Float?,
    var time: Long
) : Parcelable {

    /**
     * Room does not store this field, and equals, hashCode, toString and the parcel all leave it
     * out. A copy rebuilt from a parcel therefore starts again at 0f.
     */
    @Ignore
    var distance: Float = 0f

    // secondary constructor with zero coordinates and empty description
    @Ignore
    constructor(title: String) : this(null, null, title,"", 0, 0, 0f, 0f, 0L)

    /**
     * Degrees are scaled by 1E6 and then truncated toward zero. For example, 52.5200081 becomes
     * 52520008, so any precision finer than one millionth of a degree is lost. Accuracy is set to
     * 0f here rather than null.
     */
    constructor(
        title: String,
        latitude: Double,
        longitude: Double,
        elevation: Float,
        time: Long
    ) : this(
        null,
        null,
        title,
        "",
        (latitude * 1E6).toInt(),
        (longitude * 1E6).toInt(),
        0f,
        elevation,
        time
    )

    @Ignore
    fun getLatitude(): Double {
        // This reverses the scaling, so 52520008 becomes 52.520008. A value that has been stored
        // and read back can differ from the original input by up to 1e-6 degrees.
        return latitudeE6.toDouble() / 1E6
    }

    @Ignore
    fun getLongitude(): Double {
        return longitudeE6.toDouble() / 1E6
    }

    @Ignore
    fun toLatLng(): LatLng {
        return LatLng(getLatitude(), getLongitude())
    }

    @Ignore
    fun toLocation(): Location {
        // The provider name is a fixed label. Only latitude, longitude and, when present,
        // elevation are copied, so the Location keeps its default accuracy and time.
        val location = Location("waypoint")
        location.latitude = getLatitude()
        location.longitude = getLongitude()
        elevation?.let { location.altitude = it.toDouble() }
        return location
    }

    /**
     * Every persisted field must match. The transient distance is ignored, so two waypoints at
     * different distances can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Waypoint) return false

        if (id != other.id) return false
        if (trackId != other.trackId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (latitudeE6 != other.latitudeE6) return false
        if (longitudeE6 != other.longitudeE6) return false
        if (accuracy != other.accuracy) return false
        if (elevation != other.elevation) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null. This keeps the hash consistent
        // with equals, which treats null ids as equal.
        var result = id.hashCode()
        result = 31 * result + trackId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + latitudeE6
        result = 31 * result + longitudeE6
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        // lat and lng are printed as the raw E6 integers, not as degrees.
        return "Waypoint(id=$id, trackId=$trackId, title=$title, descr=$description, lat=$latitudeE6, lng=$longitudeE6, accuracy=$accuracy, elevation=$elevation, time=$time)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. Each nullable value
     * is preceded by a flag: 1 means the value follows and 0 means nothing follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        if (trackId != null) {
            dest.writeInt(1)
            dest.writeLong(trackId!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(latitudeE6)
        dest.writeInt(longitudeE6)
        if (accuracy != null) {
            dest.writeInt(1)
            dest.writeFloat(accuracy!!)
        } else {
            dest.writeInt(0)
        }
        if (elevation != null) {
            dest.writeInt(1)
            dest.writeFloat(elevation!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = object : Parcelable.Creator<Waypoint> {
            override fun createFromParcel(source: Parcel): Waypoint {
                // Kotlin evaluates these arguments left to right, so each flag is read just before
                // its value. title uses !! because writeToParcel always writes a non-null title.
                return Waypoint(
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readLong(),
                )
            }

            // The platform uses this to create typed arrays when unparcelling lists of waypoints.
            override fun newArray(size: Int): Array<Waypoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
