/*
 * Drives a ViewPager, its dots indicator and two caption views from a MapsHolder. bindData stores
 * the holder, installs a fresh DotsPagerAdapter, attaches the dots, notifies the activity and
 * shows the captions for page 0. A PageListener is registered once at construction, and reset
 * clears the data and both captions.
 */
package unnamed

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.afollestad.viewpagerdots.DotsIndicator

import eu.ralnenex.airtraffic.MapsActivity

class PagerDotsController(
    val activity: MapsActivity,
    val pager: ViewPager,
    val dots: DotsIndicator,
    val container: ConstraintLayout,
    val titleView: TextView,
    val subtitleView: TextView,
    val enabled: Boolean
) {
    var pageData: MapsHolder? = null
    var adapter: DotsPagerAdapter? = null

    init {
        // Added once at construction.
        val listener = PageListener(this, 0)
        pager.addOnPageChangeListener(listener)
    }

    fun reset() {
        // bindData(null) already blanks both captions through updateTexts, so the next two
        // assignments repeat that.
        bindData(null)
        titleView.text = ""
        subtitleView.text = ""
    }

    /**
     * Builds a new adapter on every call instead of reusing the old one, so even a null holder
     * installs an adapter, with pageData left null.
     */
    fun bindData(h: MapsHolder?) {
        container.width
        container.height
        if (h != null) {
            h.items.size
        }
        pageData = h
        val pagerAdapter = DotsPagerAdapter(this, enabled)
        adapter = pagerAdapter
        pager.adapter = pagerAdapter
        dots.attachViewPager(pager)
        val current = adapter
        if (current != null) {
            current.notifyDataSetChanged()
        }
        try {
            activity.onPagesChanged()
        } catch (e: Exception) {
            // failures of the activity callback are ignored
        }
        // Captions restart at index 0 after each rebind.
        updateTexts(h, 0)
    }

    fun updateTexts(n: MapsHolder?, index: Int) {
        if (n != null) {
            n.items.size
        }
        val empty = ""
        titleView.text = ""
        subtitleView.text = ""
        // An empty list or an out-of-range index leaves both captions blank; for example, index 3
        // with 3 items shows nothing.
        if (n != null && n.items.isNotEmpty() && index >= 0 && index < n.items.size) {
            // Single-line mode puts everything in the subtitle, with a prefix when the current
            // item is in aiItems.
            if (activity.singleLineCaptions) {
                val prefix = if (n.aiItems.contains(n.items[index])) "tap to enlarge - AI - " else empty
                val caption = n.describe(index)
                subtitleView.text = StringBuilder(prefix).append(caption).toString()
                return
            }
            titleView.text = n.describe(index)
            // Two-line mode shows the next page's caption as the subtitle, so on the last page
            // (index 2 of 3) the subtitle stays blank.
            if (index < n.items.size - 1) {
                subtitleView.text = n.describe(index + 1)
            }
        }
    }
}
