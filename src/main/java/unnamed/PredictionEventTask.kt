/*
 * Runs one of two background jobs, chosen by the constructor that was used: an event-prediction
 * request or a tree-processing step. The four untyped fields hold whatever arguments that
 * constructor received, and run casts them back according to mode.
 */
package unnamed

import com.facebook.internal.e0
import java.util.Locale
import org.json.JSONObject

class PredictionEventTask : Runnable {
    /**
     * 0 selects the prediction path; any other value reaches the tree-processing call at the end
     * of run.
     */
    val mode: Int
    val data: Any
    val label: Any
    val owner: Any
    val extra: Any

    /**
     * Constructor to create a PredictionEventTask to handle predicting event.
     */
    constructor(
        activityName: JSONObject, eventName: String,
        viewData: x3b, appID: String
    ) {
        mode = 0
        data = activityName
        label = eventName
        owner = viewData
        extra = appID
    }

    /**
     * Session info goes into extra and app settings go into owner, which matches the casts in run.
     */
    constructor(
        rootView: TreeManager.Node, treeManager: TreeManager,
        sessionInfo: Session.Info, appSettings: AppSettings
    ) {
        mode = 1
        data = rootView
        label = treeManager
        extra = sessionInfo
        owner = appSettings
    }

    override fun run() {
        when (mode) {
            0 -> {
                // When this check is true, run does nothing at all.
                if (a62.b(x3b::class.java)) {
                    return
                }
                try {
                    val locale = e0.l(cv3.a())
                        .lowercase(Locale.getDefault())
                    val dense = rx3.a(
                        locale, data as JSONObject
                    )
                    val buttonText: String = rx3.c(label as String,
                        (owner as x3b).e, locale)
                    // No request is made when the dense value is null.
                    dense?.let { dense ->
                        buttonText.let { text ->
                            val response = pd6.f(
                                pd6.a.MTML_APP_EVENT_PREDICTION,
                                arrayOf(dense), arrayOf(text)
                            )
                            response?.run {
                                val result = this[0]

                                pn7.a(extra as String, result)
                                // pn7.a receives every result, but a result equal to "other" is
                                // not passed on to x3b.a.c.
                                if (result != "other") {
                                    x3b.a.c(result, label as String, dense)
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    /* swallow */
                } catch (e: Throwable) {
                    // Ordinary exceptions are already swallowed above, so only other Throwables,
                    // such as Errors, reach a62.a.
                    a62.a(x3b::class.java, e)
                }
                return
            }
        }
        (label as TreeManager).process(
                (data as TreeManager.Node).key,
                extra as Session.Info,
                owner as AppSettings
            )
        return
    }
}
