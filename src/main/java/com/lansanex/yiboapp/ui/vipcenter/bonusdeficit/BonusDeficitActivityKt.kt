/*
 * Shows one of two reward screens, the daily bonus or the weekly loss rebate, chosen by the "type"
 * extra. The user can claim the reward and open a popup listing past records. initView reads the
 * type, switches the visible sections and builds the record popup, whose record request is sent
 * right away. initData then loads the page data for that type, which fills the labels and the
 * remark text, and for the bonus type a table built in code. In both types the record status
 * drives the claim button through initCanClick, and a successful claim only switches that button
 * to the claimed state.
 */
package com.lansanex.yiboapp.ui.vipcenter.bonusdeficit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.PopViewAdapter
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.databinding.ActivityBonusDeficitBinding
import com.lansanex.yiboapp.entify.DeficitRecordDataBean
import com.lansanex.yiboapp.modle.vipcenter.BonusBean
import com.lansanex.yiboapp.modle.vipcenter.DeficitBean
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.utils.Utils

import java.util.ArrayList

import org.json.JSONObject

/**
 * 每日加奖、周周转运
 */
class BonusDeficitActivityKt : BaseDataActivity() {
    /**
     * Bound in initView, so any member that touches views needs initView to have run first.
     */
    private lateinit var binding: ActivityBonusDeficitBinding
    /**
     * Set when the record popup is shown and cleared by its close button; the dismiss listener
     * does not touch it.
     */
    private var isShowPop = false
    /**
     * Built once in initPop during initView; the record button shows it and its dismiss listener
     * restores the window alpha.
     */
    private lateinit var recordPopView: PopupWindow
    /**
     * Assigned only inside the page-data callback of its own type, so the other type's bean stays
     * uninitialized and reading it would throw.
     */
    private lateinit var bonusBean: BonusBean
    private lateinit var deficitBean: DeficitBean
    /**
     * Created only for the rebate type; getDeficitData dereferences it with !!, which holds
     * because that request is made only when mType is not BONUS_TYPE.
     */
    private var deficitAdapter: DeficitAdapter? = null
    /**
     * 0 for the daily bonus, 1 for the rebate. Most branches test for BONUS_TYPE, so any other
     * value takes the rebate path, while setRemark tests for DEFICIT_TYPE.
     */
    private var mType = 0

    override fun setContentViewRes(): Int {
        return R.layout.activity_bonus_deficit
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityBonusDeficitBinding.bind(contentView)
        binding.actBonusDeficitRc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A missing extra defaults to the daily bonus.
        mType = intent.getIntExtra("type", BONUS_TYPE)
        if (mType == BONUS_TYPE) {
            topView!!.setTitle("每日加奖")
        } else {
            // Rebate mode hides the bonus table and info and shows the rebate section with the
            // adapter. In bonus mode the recycler gets no adapter, because setBonusData adds the
            // bonus rows as views.
            topView!!.setTitle("周周转运")
            binding.actBonusDeficitBonusTitle.visibility = View.GONE
            binding.actBonusDeficitBonusInfo.visibility = View.GONE
            binding.actBonusDeficitDeficitTitle.visibility = View.VISIBLE
            binding.actBonusDeficitDeficitInfo.visibility = View.VISIBLE
            deficitAdapter = DeficitAdapter(this)
            binding.actBonusDeficitRc.adapter = deficitAdapter
        }
        // Builds the popup and fires its record request here, so records load once, before the
        // user first opens the list.
        initPop()
    }

    override fun initListener() {
        // Both buttons route to onClick, where mType picks which claim call runs.
        binding.actBonusDeficitReceive.setOnClickListener(this)
        binding.actBonusDeficitRecord.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.act_bonus_deficit_receive -> if (mType == BONUS_TYPE) {
                getBonus()
            } else {
                getDeficit()
            }
            R.id.act_bonus_deficit_record -> {
                // Centered over the activity's content; changeBgColor dims the window until the
                // dismiss listener undoes it.
                recordPopView.showAtLocation(contentView, Gravity.CENTER, 0, 0)
                changeBgColor(true)
                isShowPop = true
            }
            else -> {
            }
        }
    }

    /**
     * Loads only the current type's page data; each loader fills its own bean and views.
     */
    override fun initData() {
        if (mType == BONUS_TYPE) {
            getBonusData()
        } else {
            getDeficitData()
        }
    }

    /**
     * Builds the rules text for the current type as HTML with <br/> breaks, renders it with
     * Html.fromHtml and keeps only the plain string, so the breaks become newlines and no styling
     * remains. name and money appear only in the daily-bonus text: name "VIP1" and money "100"
     * give "3、需VIP1以上且昨日投注额大于或等于100…". The rebate caller passes empty strings.
     */
    private fun setRemark(name: String, money: String) {
        val stringBuilder = StringBuffer()
        if (mType == DEFICIT_TYPE) {
            stringBuilder.append("1、活动将在每周一早上07：00后开放领取。<br/>")
            stringBuilder.append("2、转运固定金额模式：如上周亏损金额达到5000可领取88元（具体数据看活动规则）。<br/>")
            stringBuilder.append("3、转运百分比模式：如上周亏损金额达到5000元，赠送比例为1%，则可领取50元（具体数据看活动规则）。<br/>")
            stringBuilder.append("4、活动奖金领取截止时间为每周日23:59:59,时间内未领取，视为自动放弃活动资格。<br/>")
            stringBuilder.append("5、计算方式：上周总中奖 - 上周总投注+上周总活动+上周总返佣 = 上周亏损金额。<br/>")
            stringBuilder.append("6、本活动长期有效。")
        } else {
            stringBuilder.append("1、每日加奖在次日凌晨00:30后开放领取。<br/>")
            stringBuilder.append("2、加奖比例是根据会员等级以及昨日累计投注金额进行一定比例的加奖。<br/>")
            stringBuilder.append("3、需")
                .append(name)
                .append("以上且昨日投注额大于或等于")
                .append(money)
                .append("才能获得加奖（具体数据看活动规则）。<br/>")
                .append("4、彩票撤单和其他无效投注将不计算在内。<br/>")
                .append("5、活动奖金领取截止时间为每天23:59:59,时间内未领取，视为自动放弃活动资格。<br/>")
                .append("6、本活动长期有效。")
        }
        val fromHtml: String = "<html><body>" + stringBuilder.toString() + "</body></html>"
        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument form.
        binding.actBonusDeficitRemark.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(fromHtml, Html.FROM_HTML_MODE_LEGACY)
                .toString() else Html.fromHtml(fromHtml).toString()
    }

    /**
     * 动态生成加奖比例表格：
     * 第一行为标题“等级/投注额”及各投注额，其后每个等级一行，
     * 单元格默认显示投注额，有对应加奖比例时替换为比例。
     * @param betNum 各投注额
     * @param data 加奖比例的JSON，key 为“等级_投注额”
     * @param levelsList 等级列表
     */
    private fun setBonusData(
        betNum: List<String>,
        data: String,
        levelsList: List<BonusBean.LevelsBean>
    ) {
        // Example: betNum ["1000","5000"], levels VIP1 and VIP2, data {"VIP1_1000":0.5}. dataList
        // becomes the header [1000,5000], VIP1 [1000,5000] and VIP2 [1000,5000], and
        // bonusRatioList gets (VIP1, "1000_0.5%"). The match loop turns VIP1's cell "1000" into
        // "0.5%", VIP2 keeps the bet amounts, and the header is drawn as "1000+", "5000+".
        val dataList = ArrayList<Pair<String, List<String>>>()
        val bonusRatioList = ArrayList<Pair<String, String>>()
        //初始化第一行（标题）
        dataList.add(Pair("等级/投注额", betNum))
        //初始化每个等级的一行
        val size = levelsList.size
        for (i in 0 until size) {
            //防止List浅拷贝
            val tempValue = ArrayList(dataList[0].second)
            dataList.add(Pair(levelsList[i].name, tempValue))
        }
        try {
            val jsonObject = JSONObject(data)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val levelsName = keys.next()
                // Keys without an underscore are skipped. For "VIP1_1000" the first part is the
                // level name, and the bet amount stays in front of the ratio, joined by "_", for
                // the match below. getDouble prints whole numbers with a decimal, e.g. 1 becomes
                // "1.0%".
                val values = levelsName.split("_").toTypedArray()
                if (values.size > 1) {
                    bonusRatioList.add(Pair(values[0], values[1] + "_" + jsonObject.getDouble(levelsName) + "%"))
                }
            }
        } catch (e: Exception) {
            // After a malformed JSON or a non-numeric value the toast shows, yet the table is
            // still drawn with whatever ratios were collected before the error.
            e.printStackTrace()
            Toast.makeText(this@BonusDeficitActivityKt, "出错，联系客服", Toast.LENGTH_SHORT).show()
        }
        // A ratio lands only where its level name equals a row title and its bet amount equals a
        // cell's text exactly; unmatched keys change nothing. The MutableList cast relies on the
        // level rows being ArrayList copies.
        for (i in bonusRatioList.indices) {
            for (j in dataList.indices) {
                if (bonusRatioList[i].first == dataList[j].first) {
                    for (k in dataList[j].second.indices) {
                        if (dataList[j].second[k] == bonusRatioList[i].second.split("_").toTypedArray()[0]) {
                            (dataList[j].second as MutableList).set(
                                k,
                                bonusRatioList[i].second.split("_").toTypedArray()[1]
                            )
                        }
                    }
                }
            }
        }
        // Each row becomes a horizontal LinearLayout holding a title cell plus one cell per bet
        // amount, all inflated from item_bonus_value. Rows are appended to
        // actBonusDeficitBonusTitle without clearing it, so a second call would add a second
        // table.
        for (i in dataList.indices) {
            val layout = LinearLayout(this)
            layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.HORIZONTAL
            layout.removeAllViews()
            val titleView = LayoutInflater.from(this)
                .inflate(R.layout.item_bonus_value, layout, false)
            val bonusItemName = titleView.findViewById<TextView>(R.id.bonusItemName)
            if (i == 0) {
                bonusItemName.setBackgroundColor(Color.parseColor("#F2F7FF"))
            }
            bonusItemName.text = dataList[i].first
            layout.addView(titleView)
            for (j in dataList[i].second.indices) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_bonus_value, layout, false)
                val itemName = view.findViewById<TextView>(R.id.bonusItemName)
                if (i == 0) {
                    itemName.setBackgroundColor(Color.parseColor("#F2F7FF"))
                }
                val name = if (i == 0) dataList[i].second[j] + "+" else dataList[i].second[j]
                itemName.text = name
                layout.addView(view)
            }
            layout.invalidate()
            binding.actBonusDeficitBonusTitle.addView(layout)
        }
        binding.actBonusDeficitBonusTitle.invalidate()
    }

    private fun getBonusData() {
        // The body is parsed twice: as a JSONObject to take its "scale" object for the table, and
        // by Gson into BonusBean. A missing "scale" or any parse error lands in the catch, which
        // shows the server message.
        HttpUtil.get(this, "/native/bonusPageData.do", null, true, "正在获取每日加奖...") { result: NetworkResult ->
            if (result.isSuccess) {
                try {
                    val jsonObject = JSONObject(result.content).getJSONObject("scale")
                    bonusBean = Gson().fromJson(result.content, BonusBean::class.java)
                    val levels = bonusBean.levels
                    // The first level and the first bet amount fill the remark; empty lists give
                    // "" and "0".
                    val name = if (levels.size > 0) levels[0].name else ""
                    val money = if (bonusBean.betNum.size > 0) bonusBean.betNum[0] else "0"
                    setRemark(name, money)
                    val recordData = bonusBean.recordData
                    if (recordData != null) {
                        if (recordData.record != null) {
                            binding.actBonusDeficitBonusYestodayBet.text = "昨日投注：" + recordData.record.betNum
                            binding.actBonusDeficitBonusReward.text = "可得奖金：" + recordData.record.balance
                        }
                        if (recordData.bonus != null) {
                            binding.actBonusDeficitBonusRatio.text = "加奖比例：" + recordData.bonus.numScale + "%"
                        }
                    }
                    val curLevelName = bonusBean.curLevelName
                    binding.actBonusDeficitBonusLevel.text =
                        String.format("当前等级:%s", if (TextUtils.isEmpty(curLevelName)) "--" else curLevelName)
                    val totalData = bonusBean.totalData
                    if (totalData != null) {
                        binding.tvAddContent.text =
                            "累计加奖" + totalData.bonusTimes + "次，总领取" + totalData.bonusAmount + "元"
                    }
                    // Without a record the status is -1, which initCanClick shows as not
                    // claimable.
                    val status =
                        if (recordData != null && recordData.record != null) recordData.record.status.toInt() else -1
                    initCanClick(status)
                    // Drawn last, so any earlier exception leaves the table empty.
                    setBonusData(bonusBean.betNum, jsonObject.toString(), bonusBean.levels)
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyToast(result.msg)
                }
            } else {
                MyToast(result.msg)
            }
        }
    }

    private fun getDeficitData() {
        // Unlike the bonus loader, both failure paths here show a fixed message rather than the
        // server's.
        HttpUtil.get(
            this,
            "/native/nativedeficitPageData.do",
            null,
            true,
            "正在获取周周转运..."
        ) { result: NetworkResult ->
            if (result.isSuccess) {
                try {
                deficitBean = Gson().fromJson(result.content, DeficitBean::class.java)
                val totalData = deficitBean.totalData
                if (totalData != null) {
                    binding.tvAddContent.text =
                        "累计加奖" + totalData.deficitTimes + "次，总领取" + totalData.deficitAmount + "元"
                }
                // A missing recordData is treated the same as a missing record.
                val record = deficitBean.recordData?.record
                if (record != null) {
                    initCanClick(record.status)
                    binding.actBonusDeficitDeficitLoss.text = "上周累计亏损：" + record.deficitMoney + "元"
                    binding.actBonusDeficitDeficitReward.text = "可得转运金：" + record.balance + "元"
                } else {
                    initCanClick(-1)
                }
                if (deficitBean.deficitData != null) {
                    deficitAdapter!!.addAll(deficitBean.deficitData)
                }
                setRemark("", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyToast("获取周周转运失败")
                }
            } else {
                MyToast("获取周周转运失败")
            }
        }
    }

    /**
     * 按钮是否可点击，及可点击之后的文字显示
     */
    private fun initCanClick(status: Int) {
        // The button starts disabled and only status 4 enables it. Status 1 shows claimed, and
        // every other value, including the -1 used when no record exists, shows not claimable. The
        // status 4 branch sets no background, so the button keeps its current drawable.
        binding.actBonusDeficitReceive.isEnabled = false
        if (status == 1) {
            binding.actBonusDeficitReceive.text = "已领取"
            binding.actBonusDeficitReceive.background =
                ContextCompat.getDrawable(this, R.drawable.selector_btn_cancel)
        } else if (status == 4) {
            binding.actBonusDeficitReceive.isEnabled = true
            binding.actBonusDeficitReceive.text = "可领取"
        } else {
            binding.actBonusDeficitReceive.text = "不可领取"
            binding.actBonusDeficitReceive.background =
                ContextCompat.getDrawable(this, R.drawable.selector_btn_cancel)
        }
    }

    /**
     * 领取每日加奖
     */
    private fun getBonus() {
        HttpUtil.postForm(
            this,
            "/native/nativeReceiveBonus.do",
            null,
            true,
            "正在领取每日加奖"
        ) { result: NetworkResult ->
            if (!result.isSuccess()) {
                // When the message is empty, the overload with a default text is used so the toast
                // is never blank. On success the button is switched to the claimed state.
                MyToast(
                    if (Utils.isEmptyString(result.getMsg())) result.getMsg(
                        "领取每日加奖失败"
                    ) else result.getMsg()
                )
            } else {
                // Only the button changes; the page labels and the record list are not reloaded.
                initCanClick(1)
            }
        }
    }

    /**
     * 领取周周转运
     */
    private fun getDeficit() {
        HttpUtil.postForm(
            this,
            "/native/nativeReceiveDeficit.do",
            null,
            true,
            "正在领取周周转运"
        ) { result: NetworkResult ->
            if (!result.isSuccess()) {
                MyToast(
                    if (Utils.isEmptyString(result.getMsg())) result.getMsg(
                        "领取周周转运失败"
                    ) else result.getMsg()
                )
            } else {
                // As with the daily claim, only the button switches to claimed.
                initCanClick(1)
            }
        }
    }

    /**
     * 记录部分
     */
    private fun initPop() {
        val popView = layoutInflater.inflate(R.layout.popup_bonus_deficit, null)
        // The popup's own size arguments set its width and height, and the last argument makes it
        // focusable.
        recordPopView = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        setPopWindowDismiss(recordPopView)
        val popupTitle = popView.findViewById<TextView>(R.id.popup_bonus_deficit_title)
        val recyclerView = popView.findViewById<RecyclerView>(R.id.rcv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val items = ArrayList<DeficitRecordDataBean>()
        val recordAdapter = PopViewAdapter(R.layout.item_record_bonus_deficit, items)
        recyclerView.adapter = recordAdapter
        val emptyView = TextView(this)
        emptyView.gravity = Gravity.CENTER
        emptyView.text = "暂无数据"
        // Shown until the record request fills the adapter, and left in place if that request
        // fails.
        recordAdapter.setEmptyView(emptyView)
        val popupClose = popView.findViewById<View>(R.id.popup_bonus_deficit_close)
        // Dismissing here also fires the dismiss listener, which restores the window alpha.
        popupClose.setOnClickListener { v: View? ->
            recordPopView.dismiss()
            isShowPop = false
        }
        getRecordData(popupTitle, recordAdapter, popView)
    }

    /**
     * contentView here is the popup's view and shadows the activity's. The title, the visible
     * header block and the endpoint follow mType. For both types the body is read as a JSON array
     * of DeficitRecordDataBean, and a failed request leaves the adapter untouched.
     */
    private fun getRecordData(title: TextView, adapter: PopViewAdapter, contentView: View) {
        var url: String
        if (mType == BONUS_TYPE) {
            title.text = "每日加奖记录(只显示最近90天的记录)"
            contentView.findViewById<View>(R.id.popup_bonus_deficit_bonus_info).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.popup_bonus_deficit_deficit_info).visibility = View.GONE
            url = "/native/mrjjRecord.do"
        } else {
            title.text = "周周转运记录(只显示最近90天的记录)"
            contentView.findViewById<View>(R.id.popup_bonus_deficit_bonus_info).visibility = View.GONE
            contentView.findViewById<View>(R.id.popup_bonus_deficit_deficit_info).visibility = View.VISIBLE
            url = "/native/zzzyRecord.do"
        }

        HttpUtil.get(this, url, null, true) { result: NetworkResult ->
            if (result.isSuccess) {
                val deficitRecordDataBeans =
                    Gson().fromJson<List<DeficitRecordDataBean>>(result.content, object : TypeToken<List<DeficitRecordDataBean>>() {}.type)
                adapter.addData(deficitRecordDataBeans)
            }
        }
    }

    private fun setPopWindowDismiss(recordPopView: PopupWindow) {
        // Every dismissal goes through this listener and restores the window alpha.
        recordPopView.setOnDismissListener {
            changeBgColor(false)
        }
    }

    /**
     * Dims the activity window to alpha 0.3 while the popup is shown and sets it back to 1 when it
     * closes. The attributes are assigned back to the window so the change takes effect.
     */
    private fun changeBgColor(toTransparent: Boolean) {
        val attributes = window.attributes
        if (toTransparent) {
            attributes.alpha = 0.3f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = attributes
        } else {
            attributes.alpha = 1f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = attributes
        }
    }

    companion object {
        const val BONUS_TYPE = 0
        const val DEFICIT_TYPE = 1
        /**
         * Starts the activity itself and returns nothing. type should be BONUS_TYPE or
         * DEFICIT_TYPE, and initView reads it back.
         */
        fun createIntent(ctx: Context, type: Int) {
            val intent = Intent(ctx, BonusDeficitActivityKt::class.java)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }
}
