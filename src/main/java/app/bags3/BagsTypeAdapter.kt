/*
 * Adapts a list of bag types for an Android spinner, showing each entry as one line of text. Both
 * getView and getItem go through BagsTypeText.formatBagsType, so the shown row and the item value
 * match. The filter never narrows the list; it hands back the same items and just triggers a
 * refresh.
 */
package app.bags3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.bags2.AvailableBagsEntity
import app.bags2.BagTypeEntity
import app.bags2.BagTypeEntity2
import app.format.formatDecimals
import it.bralabex.zpellettracker.R

class BagsTypeAdapter(private val context: Context) : BaseAdapter(), Filterable {
    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Null counts as an empty list; assigning a new list does not redraw the spinner on its own.
     */
    var items: List<BagTypeEntity>? = null

    override fun getFilter(): Filter {
        return object: Filter() {
            /**
             * The constraint is ignored, so typed text never removes any entry.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = items
                results.count = items?.size ?: 0
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }

        }
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Every row reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Returns the formatted text, not the entity, and throws if items is still null.
     */
    override fun getItem(position: Int): Any {
        val bagsType = items!![position]
        return BagsTypeText.formatBagsType(context, bagsType)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when given, otherwise inflates the platform's simple spinner item
        // layout.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false)

        val bagsTypeTextView = view.findViewById<TextView>(android.R.id.text1)
        val bagsType = items!![position]

        bagsTypeTextView.text = BagsTypeText.formatBagsType(context, bagsType)
        return view
    }

    object BagsTypeText {
        fun formatBagsType(context: Context?, bagsType: BagTypeEntity): String {
            if (bagsType is BagTypeEntity2) {
                // The value is formatted with two decimals through formatDecimals, then a space
                // and the unit.
                return bagsType.value.formatDecimals(2) + " " + bagsType.measureUnit
            }
            // Reading the string resource needs a context, so a null context or any other subtype
            // falls through to an empty string.
            if (bagsType is AvailableBagsEntity && context != null) {
                return context.getString(
                    R.string.bags_type_available,
                    bagsType.bagType.value.formatDecimals(2),
                    bagsType.bagType.measureUnit,
                    bagsType.availableQuantity.formatDecimals(2)
                )
            }
            return ""
        }
    }
}
