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

    @Test
    fun eachMappedLayoutInflatesIntoItsBindingWithItsViewsBound() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val mapper = DataBinderMapperImpl()
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(27, layouts.size)
        for ((tag, id) in layouts) {
            assertEquals(tag, id, mapper.getLayoutId(tag))
            val named = mapper.getDataBinder(null, inflater.inflate(id, null, false), id)!!.javaClass
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            assertNotNull(tag, binding)
            assertEquals(tag, named, binding.javaClass)
            assertEquals(tag, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            var type: Class<*> = binding.javaClass
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    val bound = View::class.java.isAssignableFrom(field.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(field.type)
                    if (bound && Modifier.isPublic(field.modifiers) && Modifier.isFinal(field.modifiers)) {
                        assertNotNull("$tag ${type.simpleName}.${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
        }
    }
}
