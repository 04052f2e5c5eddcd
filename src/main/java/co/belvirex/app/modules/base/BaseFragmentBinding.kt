package co.belvirex.app.modules.base

import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view comes from a view binding: onCreateView sets _binding, and binding is
 * valid from then until the view is destroyed.
 */
abstract class BaseFragmentBinding<VB : ViewBinding> : BaseFragment() {

    protected var _binding: VB? = null

    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding is read outside the view's lifetime")

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
