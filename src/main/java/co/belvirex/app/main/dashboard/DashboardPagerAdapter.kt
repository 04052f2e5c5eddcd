/*
 * Gives the dashboard pager one DashboardTabFragment per multi-block and uses each name as the tab
 * title. Only the current page is resumed.
 */
package co.belvirex.app.main.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import co.belvirex.app.models.settings.MultiBlock

/**
 * One page per multi-block, titled with its name.
 */
class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    private val multiBlocks: List<MultiBlock>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = multiBlocks.size

    /**
     * A page receives only the name and looks up its blocks by it, so two multi-blocks with one
     * name show the same blocks.
     */
    override fun getItem(position: Int): Fragment = DashboardTabFragment.newInstance(multiBlocks[position].name)

    override fun getPageTitle(position: Int): CharSequence = multiBlocks[position].name
}
