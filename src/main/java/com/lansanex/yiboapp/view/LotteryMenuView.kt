/*
 * A side menu that lists lotteries from the JSON game list kept in YiboPreference. bindLotData
 * filters storedLotteries by version and hands the result to LotteryListAdapter. syncCurrentLot
 * shows the current lottery's name and icon in the header and recolours the rows, since the row
 * binder compares each code with currentCode. A row tap passes its LotteryData to the listener.
 */
package com.lansanex.yiboapp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.LotteryMenuPageBinding
import com.lansanex.yiboapp.helper.ThemeHelper

/**
 * The bet page's side menu: the current lottery on top, below it the lotteries of one version
 * from the stored game list; a tap hands the lottery to the menu listener.
 */
class LotteryMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Attached to this frame on inflation, so the page layout becomes its child.
     */
    private val binding = LotteryMenuPageBinding.inflate(LayoutInflater.from(context), this, true)
    private var lotMenuListener: ((LotteryData?) -> Unit)? = null
    private var currentCode: String? = null
    /**
     * Runs on every bind, so a recycled row gets the colour and click target of its current
     * lottery; the click reads lotMenuListener at tap time.
     */
    private val adapter = LotteryListAdapter { lottery ->
        text = lottery.name
        setTextColor(if (lottery.code == currentCode) ThemeHelper.getThemeColor() else Color.DKGRAY)
        setOnClickListener { lotMenuListener?.invoke(lottery) }
    }

    init {
        setBackgroundColor(Color.WHITE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setLotMenuListener(listener: (LotteryData?) -> Unit) {
        lotMenuListener = listener
    }

    fun syncCurrentLot(name: String?, code: String?, icon: String?) {
        currentCode = code
        binding.lotName.text = name
        Glide.with(this).load(icon).into(binding.header)
        // Rebinds every row so the highlight moves to the new code.
        adapter.notifyDataSetChanged()
    }

    /**
     * Lists the lotteries (module 3) of the stored game list whose version is lotVersion.
     */
    fun bindLotData(lotVersion: String) {
        // Versions are compared as strings; a lottery with a null version never matches.
        adapter.lotteries = storedLotteries(context).filter { it.lotVersion?.toString() == lotVersion }
    }
}

/** The lotteries (module 3) of the stored game list, both versions. */
fun storedLotteries(context: Context): List<LotteryData> {
    val json = YiboPreference.instance(context).lotterys
    val all: List<LotteryData> = if (json.isNullOrEmpty()) emptyList() else
        Gson().fromJson(json, object : TypeToken<List<LotteryData>>() {}.type) ?: emptyList()
    // Entries with subData are replaced by their children and the others are kept as they are; an
    // empty subData list adds nothing.
    return all.filter { it.moduleCode == 3 }.flatMap { it.subData ?: listOf(it) }
}

/** Lotteries as plain text rows; bind fills the row of a lottery. */
class LotteryListAdapter(private val bind: TextView.(LotteryData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var lotteries: List<LotteryData> = emptyList()
        set(value) {
            field = value
            // Any new list redraws all rows.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val item = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        // The holder needs no fields, because the row view is itself the TextView that bind fills.
        return object : RecyclerView.ViewHolder(item) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).bind(lotteries[position])
    }

    override fun getItemCount(): Int = lotteries.size
}
