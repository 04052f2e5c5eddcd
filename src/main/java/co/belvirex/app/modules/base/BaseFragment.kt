package co.belvirex.app.modules.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * The activity this fragment is attached to, or null while detached.
     */
    protected val baseActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity
}
