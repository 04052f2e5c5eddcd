package co.belvirex.app.modules.base

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose view comes from a view binding: onCreateView sets _binding, and binding is
 * valid from then until the view is destroyed.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    protected var _binding: VB? = null

    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding is read outside the view's lifetime")

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
