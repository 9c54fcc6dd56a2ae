/*
 * Watches the child views a RecyclerView has attached and reports two kinds of events for them. Ad
 * views tagged 777 have their monitor URLs pushed at once. Views tagged 666, or views carrying an
 * object id, get impression events after a timer delay. Scroll state changes on the list, and on
 * an optional parent list, drive both passes, as do adapter data changes. Going idle or a data
 * change runs the ad pass and arms the shared timer, while starting a drag cancels it, so
 * impressions go out only for views that stay put for the delay.
 */
package com.pellerex.hst.util

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.R
import com.pellerex.hst.manage.ADManage
import com.pellerex.hst.manage.bean.ADBean

class ImpressionComputor : RecyclerView.OnScrollListener, RxTimer.RxAction {
    /**
     * Index of the last attached child, refreshed from childCount before each scan, so -1 means no
     * children and both scans return at once.
     */
    private var bottomPosition = 0
    val listView: RecyclerView
    var myParentListView : RecyclerView? = null

    /**
     * Object ids already reported by the non-ad impression branch; a view whose id is here is
     * skipped, and nothing in this class clears the list.
     */
    val viewedId: MutableList<Long> = ArrayList()

    // 已上报曝光监测的广告
    private val monitoredAds: MutableList<ADBean> = ArrayList()

    // 是否已曝光事件
    var isImpressionEvent = false
    /**
     * Created on first use; startTimer and stopTimer share this one timer, and its callback is
     * action.
     */
    private val timer by lazy {
        RxTimer()
    }

    constructor(listView: RecyclerView) {
        this.listView = listView
        listView.addOnScrollListener(this)
        // The observer is registered only if an adapter is already set when this constructor runs;
        // with no adapter, only scroll events drive reporting.
        listView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                LogUtils.log("AdapterDataObserver onChanged ")
                update()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                LogUtils.log("AdapterDataObserver onItemRangeChanged ")
                update()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                LogUtils.log("AdapterDataObserver onItemRangeChanged ")
                update()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                LogUtils.log("AdapterDataObserver onItemRangeInserted ")
                update()
            }

            // Removals and moves only log and do not start a scan.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                LogUtils.log("AdapterDataObserver onItemRangeRemoved")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                LogUtils.log("AdapterDataObserver onItemRangeMoved")
            }

            fun onStateRestorationPolicyChanged() {
                LogUtils.log("AdapterDataObserver onStateRestorationPolicyChanged")
                update()
            }
        })
    }

    /**
     * Parent scroll events go through the same onScrollStateChanged, but every scan still walks
     * listView's children, not the parent's.
     */
    constructor(listView: RecyclerView, parentListView : RecyclerView) : this(listView) {
        myParentListView = parentListView
        myParentListView?.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // On idle, ad monitors are sent now, and impressions follow after 1500 ms unless a
                // drag cancels the timer first.
                startTimer(1500);
                try {
                    reportAdMonitors();
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> stopTimer()
        }
    }

    /**
     * Called on adapter data changes; it acts like going idle but with a 1000 ms delay.
     */
    fun update() {
        startTimer(1000);
        try {
            reportAdMonitors();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @Synchronized
    private fun startTimer(time: Long) {
        // Only an idle timer is started, so a call made while a countdown is pending keeps its
        // original delay. Synchronized so two callers cannot both see it idle and start it twice.
        if (timer.isIdle()) {
            timer.start(time, this)
        }
    }

    private fun stopTimer() {
        timer.cancel()
    }

    private fun reportImpressions() {
        if (bottomPosition < 0) return
        var i = 0
        // Indices here are child indices of attached views, not adapter positions; the childCount
        // check ends the scan early if children were removed mid-scan.
        while (i <= bottomPosition) {
            if (i >= listView.childCount) return
            val visible =  ViewUtil.viewIsVisible(listView.getChildAt(i), listView)
            if (visible != null && visible) {
                val objectType = listView.getChildAt(i)?.getTag(R.id.object_type)
                if (objectType != null) {
                    listView.getChildAt(i)?.let {
                        // Tag 666 views are reported by material code on every scan in which they
                        // are visible, with no dedup, unlike the branch below.
                        if (objectType == 666) {
                            // 广告
                            if (ViewUtil.getSectionIsVisible(it)) {
                                val materialCode = it.getTag(R.id.material_code)
                                if (materialCode != null) {
                                    isImpressionEvent = true
                                    BuriedPointUtil.onImpressionEvent(
                                        "",
                                        "",
                                        getSimpleName(),
                                        ViewUtil.getViewToSectionName(listView.getChildAt(i)),
                                        materialCode as String
                                    )
                                }
                            }
                        } else {
                            if (ViewUtil.getSectionIsVisible(it)) {
                                val tag = it.getTag(R.id.object_id)
                                // The tag is cast to Long, so this branch expects object_id tags
                                // to hold Long values.
                                if (tag != null && (!viewedId.contains(tag))) {
                                    viewedId.add(tag as Long)
                                    LogUtils.log("")
                                    isImpressionEvent = true
                                    BuriedPointUtil.onImpressionEvent(
                                        objectType.toString(),
                                        tag.toString(),
                                        getSimpleName(),
                                        ViewUtil.getViewToSectionName(
                                            listView.getChildAt(
                                                i
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
            }
            ++i
        }
    }


    private fun reportAdMonitors() {
        bottomPosition = listView.childCount - 1
        if (bottomPosition < 0) return
        var i = 0
        while (i <= bottomPosition) {
            if (i >= listView.childCount) return
            val visible = ViewUtil.viewIsVisible(listView.getChildAt(i), listView)
            if (visible != null && visible) {
                val objectType = listView.getChildAt(i)?.getTag(R.id.object_type)
                if (objectType != null) {
                    listView.getChildAt(i)?.let {
                        // A tag 777 view with an ADBean in its ad tag fires its monitor URLs once;
                        // an ad already in monitoredAds, as compared by its equals, is skipped.
                        if (ViewUtil.getSectionIsVisible(it) && objectType == 777) {
                            // 广告
                            val ad = it.getTag(R.id.ad)
                            if (ad != null && !monitoredAds.contains(ad)) {
                                monitoredAds.add(ad as ADBean)
                                for ((event, urls) in ad.monitors) {
                                    // Only monitor entries keyed 0 are pushed, each URL going to
                                    // ADManage.pushEvent; for example, entries (0, [a, b]) and (1,
                                    // [c]) push only a and b.
                                    if (event == 0) {
                                        for (url in urls) {
                                            ADManage.pushEvent(url)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ++i
        }
    }

    /**
     * Timer callback. The number argument is ignored, and bottomPosition is refreshed here because
     * reportImpressions does not set it itself.
     */
    override fun action(number: Long) {
        bottomPosition = listView.childCount - 1
        reportImpressions()
    }

    /**
     * Takes the activity's localClassName and keeps the part after the last dot, so
     * ui.home.HomeActivity gives HomeActivity. A name without a dot is kept whole because
     * lastIndexOf returns -1. A context that is not an Activity gives an empty string.
     */
    private fun getSimpleName() : String {
        var parentName = ""
        if (listView.context is Activity) {
            parentName = (listView.context as Activity).localClassName
        }
        var name = ""
        if (!StringUtils2.isEmpty(parentName)) {
            name = parentName.substring(parentName.lastIndexOf(".") + 1)
        }
        return name
    }
}
