package co.belvirex.app.productdetails.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import co.belvirex.app.productdetails.R
import co.belvirex.app.utils.extensions.shopify.getProductColorName
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

/**
 * The colour spinner of the legacy product page: one row per product of the same style, with its
 * image and colour name. The spinner's item is the product itself; the screen opens the chosen one
 * through its own selection listener, so itemsClickListener is not called from here.
 */
class ProductColorAdapter(
    private val productColors: List<Storefront.Product>,
    private val glideManager: RequestManager,
    @Suppress("UNUSED_PARAMETER") itemsClickListener: ItemsClickListener
) : BaseAdapter() {

    override fun getCount(): Int = productColors.size

    override fun getItem(position: Int): Storefront.Product = productColors[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindRow(position, convertView, parent)

    private fun bindRow(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_variant_color_selected, parent, false)
        val product = getItem(position)

        view.findViewById<TextView>(R.id.optionTextView).text = product.getProductColorName()
        view.findViewById<ImageView>(R.id.optionImageView)?.let { imageView ->
            glideManager.load(product.image).into(imageView)
        }
        return view
    }
}
