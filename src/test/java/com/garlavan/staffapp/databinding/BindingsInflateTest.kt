/*
 * Walks R.layout by reflection and asks the generated DataBinderMapperImpl for each layout's id
 * under its "layout/<name>_0" tag. Each mapped layout is inflated through a themed inflater whose
 * factory turns <fragment> tags into frames. The resulting binding is then checked by its class
 * name and its public view fields, and the final count fixes how many layouts are mapped.
 */
package com.garlavan.staffapp.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garlavan.staffapp.DataBinderMapperImpl
import com.garlavan.staffapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout the app's mapper names inflates through DataBindingUtil into its binding, with every view field set. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // <fragment> drawers need their host activity: here they stand as empty frames
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet) =
                    if (name == "fragment") FrameLayout(ctx) else null
                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet) = onCreateView(null, name, ctx, attrs)
            }
        }
        val mapper = DataBinderMapperImpl()
        var count = 0
        for (field in R.layout::class.java.fields) {
            // getLayoutId returns 0 for a tag it does not know, so layouts without a binding are
            // skipped.
            val layoutId = mapper.getLayoutId("layout/${field.name}_0")
            if (layoutId == 0) continue
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)
            // For example, fragment_messages_main becomes FragmentMessagesMain, so the expected
            // class is FragmentMessagesMainBindingImpl.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            assertEquals(field.name, "${name}BindingImpl", binding.javaClass.simpleName)
            // The superclass is the generated binding class that declares the view fields; fields
            // of type Object are left out, and only the public ones must be non-null.
            binding.javaClass.superclass.declaredFields.filter { it.type != Any::class.java }.forEach {
                it.isAccessible = true
                if (java.lang.reflect.Modifier.isPublic(it.modifiers)) assertNotNull("${field.name}.${it.name}", it.get(binding))
            }
            count++
        }
        // Adding or removing a layout that has a binding changes this number.
        assertEquals(78, count)
    }
}
