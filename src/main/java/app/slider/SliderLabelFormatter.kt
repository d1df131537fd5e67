package app.slider

import com.google.android.material.slider.LabelFormatter
import java.util.Locale

/**
 * Labels the zoom slider's value, 0 to 1, as a percentage.
 */
class SliderLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%d%%", Math.round(value * 100))
}
