/*
 * A toolbar set up by one initialize call, with a title and, if asked for, a back arrow wired to
 * the given listener.
 */
package com.prineren.shared.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar

/** The app's toolbar: a title and, when asked for, a back button. */
class ESSMSToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    data class ToolbarConfig(val title: String, val showBack: Boolean, val onBack: View.OnClickListener)

    fun initialize(config: ToolbarConfig) {
        title = config.title
        /**
         * When showBack is false, the navigation icon and listener are left as they were.
         */
        if (config.showBack) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(config.onBack)
        }
    }
}
