package base

import androidx.fragment.app.Fragment

/**
 * A page whose view is inflated from the layout given to the constructor.
 */
open class BaseLayoutFragment(layoutId: Int) : Fragment(layoutId)
