package dispatch

import android.os.Handler

/** The Android handler work is posted to; a cancelled delayed resume takes its runnable back off it. */
class HandlerDispatcher(val handler: Handler)
