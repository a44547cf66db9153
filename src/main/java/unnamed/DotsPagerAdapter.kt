/*
 * PagerAdapter that builds a cropped ImageView for each page on demand, loads its image with
 * Picasso and removes the view when the pager discards it. The page count follows
 * controller.pageData on every call, so whoever changes that data must call notifyDataSetChanged.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import eu.ralnenex.airtraffic.EnlargeActivity

/**
 * One page per photo of the controller's bound data, showing its thumbnail. When enabled, tapping a
 * page opens the photo full screen.
 */
class DotsPagerAdapter(private val controller: PagerDotsController, private val enabled: Boolean) : PagerAdapter() {

    override fun getCount(): Int = controller.pageData?.items?.size ?: 0

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Throws if pageData is null; the pager asks for pages only while getCount, which gives 0
        // for null data, is above zero.
        val photos = controller.pageData!!
        // The full-screen URL is fetched with false, while the thumbnail below loads the URL
        // fetched with true.
        val url = photos.getPhotoUrl(position, false)
        val view = ImageView(container.context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        Picasso.get().load(photos.getPhotoUrl(position, true)).into(view)
        if (enabled) {
            view.setOnClickListener {
                val intent = Intent(controller.activity, EnlargeActivity::class.java)
                intent.putExtra("url", url)
                // isAI is true when this page's item also appears in aiItems.
                intent.putExtra("isAI", photos.aiItems.contains(photos.items[position]))
                controller.activity.startActivity(intent)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
