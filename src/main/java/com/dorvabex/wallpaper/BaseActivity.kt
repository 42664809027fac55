/*
 * Builds each activity's view binding by reflection from the subclass's generic argument and fixes
 * one set-up order. The content view and any EventBus registration are in place before the three
 * init hooks run, and the EventBus unregistration happens before the activity is torn down.
 * inflateBinding is shared with BaseFragment: it climbs the class chain to the first parameterized
 * superclass and calls the binding's static inflate.
 */
package com.dorvabex.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * Inflates the binding named by the subclass's type argument, shows it, then calls
 * initViews, initListeners and initData; registers on EventBus when isEventBusEnabled().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any init hook runs, because subclasses read it there.
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        initViews()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    open fun isEventBusEnabled(): Boolean = false

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun initData()
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class that [owner]'s class names. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*> = owner.javaClass
    // Climbs past further subclasses of a concrete subclass. If no class in the chain is
    // parameterized, superclass becomes null and the loop throws.
    while (type.genericSuperclass !is ParameterizedType) {
        type = type.superclass
    }
    // Takes the first type argument, such as ActivitySettingBinding for SettingActivity. The cast
    // requires a concrete class, not a type variable.
    val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // Passes false for attaching, so the caller decides where the root goes: setContentView for
    // activities, the returned view for fragments.
    return inflate.invoke(null, inflater, parent, false) as VB
}
