/*
 * Lists routes with a signal icon and delay text graded from each route's measured delay. It marks
 * the route whose id matches the saved choice. Taps on the row or its radio button are reported
 * with the route and its position. Routes whose delay falls outside 1..5000 ms show "--ms" and are
 * disabled.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ItemRouteUrlBinding
import com.lansanex.yiboapp.entify.RouteResponse

class RouteChooseAdapter(private val routeList: List<RouteResponse>, private val onItemClick: (RouteResponse, index: Int) -> Unit) :
    RecyclerView.Adapter<RouteChooseViewHolder>() {
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteChooseViewHolder {
        context = parent.context
        val binding = ItemRouteUrlBinding.inflate(LayoutInflater.from(context), parent, false)
        return RouteChooseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteChooseViewHolder, position: Int) {
        val routeItem = routeList[position]
        // The ranges overlap at 500, 1000, 1500 and 3000, and when takes the first match, so 500
        // ms gives signal5 and 1000 ms gives signal4. Zero, negative or over-5000 delays fall to
        // the else pair: the full icon with the no-signal colour.
        val pair = when(routeItem.delay){
            in 1L..500L -> R.drawable.signal5 to R.color.color_signal_normal
            in 500L..1000L -> R.drawable.signal4 to R.color.color_signal_normal
            in 1000L..1500L -> R.drawable.signal3 to R.color.color_signal_normal
            in 1500L..3000L -> R.drawable.signal2 to R.color.color_signal_low
            in 3000L..5000L -> R.drawable.signal1 to R.color.color_signal_low
            else -> R.drawable.signal5 to R.color.color_signal_no
        }

        with(holder.binding) {
            ivRouteSignal.setImageResource(pair.first)
            // The icon is tinted only above 5000 ms. A delay of 0 or below also uses the else pair
            // but stays untinted.
            ivRouteSignal.imageTintList = if (routeItem.delay > 5000) ContextCompat.getColorStateList(context, pair.second) else null
            // An unnamed route is labelled by its position, so the first one becomes 线路0.
            tvRouteName.text = if (routeItem.name.isNullOrEmpty()) "线路" + position else routeItem.name
            tvRouteDelay.text = (if(routeItem.delay in 1..5000) routeItem.delay.toString() + "ms" else "--ms")
            tvRouteDelay.setTextColor(ContextCompat.getColor(context, pair.second))
            // The saved choice is read from preferences on every bind, so the check mark moves
            // only after rows are rebound.
            rbRouteChoose.isChecked = routeItem.id == YiboPreference.instance(context).CHOOSE_ROUTE_ID

            listOf(root, rbRouteChoose).forEach {view ->
                view.setOnClickListener { onItemClick(routeItem, position) }
                view.isEnabled = routeItem.delay in 1..5000
            }
        }
    }

    override fun getItemCount(): Int = routeList.size


}
