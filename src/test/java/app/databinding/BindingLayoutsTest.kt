/*
 * Checks under Robolectric that the app's data-binding layouts inflate and bind. One test binds
 * two row layouts twice, first with no resource set and then with one, and reads the visibility of
 * the views those resources drive. The other walks every layout listed by the generated mapper,
 * checks that the mapper and DataBindingUtil agree on the layout id and binding class, and checks
 * that each public final view or nested binding field is filled. Koin's global context is stopped
 * after each test, which clears it before the next test.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quavobex.readerqrfromimage.DataBinderMapperImpl
import com.quavobex.readerqrfromimage.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Inflates every layout that the app's data-binding mapper knows, as DataBindingUtil does for the screens. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Read anew on each use, wrapping the application in AppTheme so that layouts which refer to
     * theme attributes resolve them as they would inside an activity.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun aRowBoundFirstWithoutThenWithItsResourcesShowsThem() {
        // Each row's first pass has no resource, which hides the view that shows it.
        val label = DataBindingUtil.inflate<ResultTextBinding>(inflater, R.layout.lyt_textview_label, null, false)
        // The first pass runs before any title resource is set. The second pass must still make
        // the view visible, so a hide done on the first pass may not stick.
        label.executePendingBindings()
        label.setTitleRes(R.string.text_gender)
        label.executePendingBindings()
        assertEquals(View.VISIBLE, label.textView.visibility)

        // The same check for the button row, where the text and the icon must both turn visible
        // once their resources arrive.
        val row = DataBindingUtil.inflate<ResultItemBindingImpl>(inflater, R.layout.lyt_textview_btn, null, false)
        row.executePendingBindings()
        row.setTextResId(R.string.text_gender)
        row.setIconResId(R.drawable.ic_text)
        row.executePendingBindings()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row.valueText.visibility, row.iconView.visibility))
    }

    @Test
    fun eachMappedLayoutInflatesIntoItsBindingWithItsViewsBound() {
        val mapper = DataBinderMapperImpl()
        // sKeys maps each layout's tag to its resource id. The count of 27 fails whenever a
        // data-binding layout is added or removed, so it has to change along with the layouts.
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(27, layouts.size)
        for ((tag, id) in layouts) {
            // For every tag, the mapper must give back the same id that the lookup holds.
            assertEquals(tag, id, mapper.getLayoutId(tag))
            // The binding class the mapper builds for a plainly inflated view, compared below with
            // the class that DataBindingUtil inflates.
            val named = mapper.getDataBinder(null, inflater.inflate(id, null, false), id)!!.javaClass
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            assertNotNull(tag, binding)
            assertEquals(tag, named, binding.javaClass)
            // The root view must carry its binding, so getBinding on it returns the same object.
            assertEquals(tag, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks from the concrete class up to ViewDataBinding, because generated Impl classes
            // inherit their view fields from the base binding class.
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    val bound = View::class.java.isAssignableFrom(field.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(field.type)
                    // Only public final fields of a View or binding type count as bound
                    // references. Each of them must be non-null, and the message names the layout,
                    // class and field that failed.
                    if (bound && Modifier.isPublic(field.modifiers) && Modifier.isFinal(field.modifiers)) {
                        assertNotNull("$tag ${type.simpleName}.${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
        }
    }
}
