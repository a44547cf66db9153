/*
 * Passes the controller's page data and the new position to updateTexts whenever a page is
 * selected.
 */
package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * Kind 0: shows the captions of the page the pager settles on.
 */
class PageListener(private val controller: PagerDotsController, private val kind: Int) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        controller.updateTexts(controller.pageData, position)
    }
}
