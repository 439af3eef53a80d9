/*
 * Builds a JavaScript snippet that subscribes to the named pulpoar event and forwards each
 * payload, JSON-stringified, to the matching AndroidInterface method.
 */
package com.telnedex.beymen.activity

class SdkEventScriptLambda: Function1<Events, String> {
    companion object {
        val instance: SdkEventScriptLambda = SdkEventScriptLambda()
    }

    override fun invoke(event: Events): String {
         return """
             pulpoar['$event']((payload)=>{
                AndroidInterface.$event(JSON.stringify(payload));
             });
            """.trimIndent()
    }
}
