package com.synoro.report_shence

import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.SAContextManager
import com.sensorsdata.analytics.android.sdk.core.event.Event
import com.sensorsdata.analytics.android.sdk.core.event.EventProcessor
import com.sensorsdata.analytics.android.sdk.core.event.InputData
import com.sensorsdata.analytics.android.sdk.core.event.TrackEvent
import com.sensorsdata.analytics.android.sdk.core.event.imp.AssembleDataImpl

/**
 * Assembles each event as the SDK does, then hands track events on as WeldaBexTrackEvent, so they
 * are stored and sent in this app's report format.
 */
internal class WeldaBexAssembleDataImpl(contextManager: SAContextManager) : EventProcessor.IAssembleData {

    private val sdkAssemble = AssembleDataImpl(contextManager)

    override fun assembleData(input: InputData?): Event? {
        val event = sdkAssemble.assembleData(input)
        if (event !is TrackEvent) {
            return event
        }
        return WeldaBexTrackEvent().apply {
            distinctId = event.distinctId
            loginId = event.loginId
            anonymousId = event.anonymousId
            originalId = event.originalId
            identities = event.identities
            eventName = event.eventName
            itemType = event.itemType
            itemId = event.itemId
            time = event.time
            type = event.type
            lib = event.lib
            properties = event.properties
            project = event.project
            token = event.token
            trackId = event.trackId
            extras = event.extras
        }
    }

    companion object {
        private const val TAG = "WeldaBexAssemble"

        /**
         * Puts this assembler in place of the SDK's own for track events. The SDK (6.6.1) takes no
         * assembler when started, so it is set on its track-event processor after the start.
         */
        fun install() {
            try {
                val manager = SensorsDataAPI.sharedInstance().getSAContextManager() ?: return
                val processorField = SAContextManager::class.java.getDeclaredField("mTrackEventProcessor")
                processorField.isAccessible = true
                val processor = processorField.get(manager) as? EventProcessor ?: return
                val assembleField = EventProcessor::class.java.getDeclaredField("mAssembleData")
                assembleField.isAccessible = true
                assembleField.set(processor, WeldaBexAssembleDataImpl(manager))
            } catch (e: Exception) {
                Log.w(TAG, "custom event assembler not installed", e)
            }
        }
    }
}
