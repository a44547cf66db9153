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

/**
 * Keeps the pager, dot indicator and caption views in step with the bound MapsHolder.
 */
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
        // Added once at construction. The pager's listener list is created if it is still null.
        val listener = PageListener(this, 0)
        var listeners = pager.b0
        if (listeners == null) {
            listeners = ArrayList()
            pager.b0 = listeners
        }
        listeners.add(listener)
    }

    fun reset() {
        bindData(null)
        titleView.text = ""
        subtitleView.text = ""
    }

    fun bindData(h: MapsHolder?) {
        container.width
        container.height
        if (h != null) {
            h.items.size
        }
        pageData = h
        // A fresh adapter is made on every bind, so the pager rebinds even for the same data.
        val pagerAdapter = DotsPagerAdapter(this, enabled)
        adapter = pagerAdapter
        pager.adapter = pagerAdapter
        val listener = dots.w
        dots.i = pager
        if (pager.adapter != null) {
            // rebuild one dot view per page
            dots.s = -1
            // Dots are rebuilt, one per adapter page. The current page gets m and q, the others n
            // and r.
            dots.removeAllViews()
            val dotCount = dots.i!!.adapter?.count ?: 0
            for (index in 0 until dotCount) {
                val drawableRes = if ((dots.i?.currentItem ?: -1) == index) dots.m else dots.n
                val animator: Animator = if ((dots.i?.currentItem ?: -1) == index) dots.q else dots.r
                val orientation = dots.orientation
                // A running animator is ended before it is retargeted to the new view.
                if (animator.isRunning) {
                    animator.end()
                    animator.cancel()
                }
                val view = View(dots.context)
                val drawable: Drawable? = dots.context.getDrawable(drawableRes)
                val tint = dots.v
                // A tint of 0 leaves the drawable untinted.
                if (tint != 0) {
                    drawable?.setTint(tint)
                }
                view.background = drawable
                dots.addView(view, dots.k, dots.l)
                val params = view.layoutParams as LinearLayout.LayoutParams
                val margin = dots.j
                // Orientation 0 spaces dots horizontally, anything else vertically.
                if (orientation == 0) {
                    params.leftMargin = margin
                    params.rightMargin = margin
                } else {
                    params.topMargin = margin
                    params.bottomMargin = margin
                }
                view.layoutParams = params
                animator.setTarget(view)
                animator.start()
            }
            // Removed first so repeated binds leave the listener registered only once.
            pager.b0?.remove(listener)
            var listeners = pager.b0
            if (listeners == null) {
                listeners = ArrayList()
                pager.b0 = listeners
            }
            listeners.add(listener)
            // Fired for the current page so the selected dot is marked immediately.
            listener.onPageSelected(pager.currentItem)
        }
        val current = adapter
        if (current != null) {
            synchronized(current) {
                current.b?.onChanged()
            }
            current.a.notifyChanged()
        }
        try {
            activity.onPagesChanged()
        } catch (e: Exception) {
            // failures of the activity callback are ignored
        }
        // Captions restart at the first page after every bind.
        updateTexts(h, 0)
    }

    fun updateTexts(n: MapsHolder?, index: Int) {
        if (n != null) {
            n.items.size
        }
        val empty = ""
        titleView.text = ""
        subtitleView.text = ""
        // An empty list or an out-of-range index leaves both captions blank.
        if (n != null && n.items.isNotEmpty() && index >= 0 && index < n.items.size) {
            // Single-line mode puts everything in the subtitle, prefixed when the item is in
            // aiItems.
            if (activity.singleLineCaptions) {
                val prefix = if (n.aiItems.contains(n.items[index])) "tap to enlarge - AI - " else empty
                val caption = n.describe(index)
                subtitleView.text = StringBuilder(prefix).append(caption).toString()
                return
            }
            titleView.text = n.describe(index)
            // The subtitle previews the next item and stays blank on the last page.
            if (index < n.items.size - 1) {
                subtitleView.text = n.describe(index + 1)
            }
        }
    }
}
