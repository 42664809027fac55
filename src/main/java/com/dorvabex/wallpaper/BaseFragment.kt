/*
 * Gives fragments the same reflective binding set-up as activities through inflateBinding, but
 * ties it to the view's lifetime. The binding is inflated against the container without being
 * attached. EventBus registration and the init hooks follow only once the view exists, and
 * unregistration happens when the view is destroyed.
 */
package com.dorvabex.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Inflates the binding named by the subclass's type argument as the fragment's view, then calls
 * initViews, initListeners and initData; registers on EventBus when isEventBusEnabled().
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reassigned on each onCreateView, so after the view is recreated it points at the new views.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDestroyView rather than onDestroy, so a fragment whose view is recreated
        // registers once per view.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        initViews()
        initListeners()
        initData()
    }

    override fun onDestroyView() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    open fun isEventBusEnabled(): Boolean = false

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun initData()
}
