/*
 * Reports the device's orientation from the accelerometer. startWatching registers this object
 * with the system SensorManager, each reading is mapped to a rotation and passed to the listener,
 * and stopWatching unregisters it. Depending on degrees, the listener receives Surface.ROTATION_*
 * constants or angles of 90, 180 or 270. Readings keep arriving at the normal sensor rate, so the
 * listener may get the same value many times.
 */
package com.brivivel.android.app.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface

class RotationWatchdog(
    context: Context,
    private val sensorUpdateListener: (Int) -> Unit,
    private val degrees: Boolean = false
) : SensorEventListener {

    /**
     * An axis reading between -4 and 4 counts as near zero; the sign of the other axis then picks
     * the orientation.
     */
    private val lowBoundary: Float = -4f
    private val highBoundary: Float = 4f

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * The x-axis checks are tried first: x=0.5 with y=9.8 gives ROTATION_0, and x=9.8 with y=0.3
     * gives ROTATION_90. When neither axis is inside the band, as with x=6 and y=6, ROTATION_0 is
     * returned.
     */
    private fun getRotation(sensorEvent: SensorEvent): Int {
        return when {
            sensorEvent.values[0] < highBoundary && sensorEvent.values[0] > lowBoundary
                    && sensorEvent.values[1] > 0 -> Surface.ROTATION_0
            sensorEvent.values[0] < highBoundary && sensorEvent.values[0] > lowBoundary
                    && sensorEvent.values[1] < 0 -> Surface.ROTATION_180
            sensorEvent.values[1] < highBoundary && sensorEvent.values[1] > lowBoundary
                    && sensorEvent.values[0] > 0 -> Surface.ROTATION_90
            sensorEvent.values[1] < highBoundary && sensorEvent.values[1] > lowBoundary
                    && sensorEvent.values[0] < 0 -> Surface.ROTATION_270
            else -> Surface.ROTATION_0
        }
    }
    private fun getRotationDegrees(sensorEvent: SensorEvent): Int {
        return when {
            sensorEvent.values[0] < highBoundary && sensorEvent.values[0] > lowBoundary
                    && sensorEvent.values[1] > 0 -> Surface.ROTATION_0
            sensorEvent.values[0] < highBoundary && sensorEvent.values[0] > lowBoundary
                    && sensorEvent.values[1] < 0 -> 180
            sensorEvent.values[1] < highBoundary && sensorEvent.values[1] > lowBoundary
                    && sensorEvent.values[0] > 0 -> 90
            sensorEvent.values[1] < highBoundary && sensorEvent.values[1] > lowBoundary
                    && sensorEvent.values[0] < 0 -> 270
            else -> Surface.ROTATION_0
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        val result = if(degrees) getRotationDegrees(event) else getRotation(event)
        sensorUpdateListener(result)
    }

    fun startWatching() {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Pairs with startWatching; until it is called, the SensorManager keeps delivering readings to
     * this object and its listener.
     */
    fun stopWatching() {
        sensorManager.unregisterListener(this)
    }
}
