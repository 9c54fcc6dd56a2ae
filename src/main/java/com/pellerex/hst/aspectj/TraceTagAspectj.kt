/*
 * Records analytics events for page enter and exit with stay time for activities, section enter
 * and exit for fragments, view clicks, and app background and foreground switches. onResume stores
 * a start time in timesMap keyed by the instance's toString, and onPause turns it into a stay time
 * and removes it. Fragment visibility uses the same map. Each onPause schedules a one-second check
 * that may report a background switch and set toBackend, and the next onResume then reports the
 * return to the foreground. Clicks reach onClickEvent directly or through the advice on
 * ButterKnife OnClick methods.
 */
package com.pellerex.hst.aspectj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseActivity
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.RatioUtils
import com.pellerex.hst.util.RxTimer
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ViewUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Aspect

@Aspect
object TraceTagAspectj{

    /**
     * Set by the delayed background check and cleared by the next onResume, so toFrontend is
     * reported once per background trip.
     */
    private var toBackend : Boolean = false

    /**
     * touch 坐标
     */
    var downX: Float = 0.toFloat()
    /**
     * These are only read here, never assigned, and each click event reports whatever values were
     * last stored, as text.
     */
    var downY: Float = 0.toFloat()

    /**
     * 时间
     */
    private val timesMap = HashMap<String, Long>()// 记录当前activity
    private val pageTimesMap = HashMap<String, Long>()

    private var preCreateActivity = ""// 前一个resume的Activity
    private var prePauseActivity = ""// 前一个暂停的activity


    /**
     * 定时器
     */
    private val timer = RxTimer()


    /**
     * The advice runs before every method annotated with butterknife OnClick. Methods whose first
     * argument is not a View are ignored.
     */
    @Before("execution(@butterknife.OnClick * *(..))")
    fun butterknifeOnClick(joinPoint: JoinPoint) {
        val view = joinPoint.args.firstOrNull() as? View ?: return
        onClickEvent(view)
    }



    /**
     * =====================================================
     * Activity / Fragment 进出 埋点
     */

    /**
     * activity onCreate 埋点
     *
     * @param activity BaseActivity
     */
    fun onCreate(activity: BaseActivity) {
        this.preCreateActivity = activity.toString()
    }

    /**
     * activity onResume 埋点
     *
     * @param activity BaseActivity
     */
    fun onResume(activity: BaseActivity) {
        val paramMap = HashMap<String, String>()
        // 是否返回上一界面
        if (preCreateActivity == activity.toString()) {
            paramMap["isBack"] = "0"
        } else {
            preCreateActivity = activity.toString()
            paramMap["isBack"] = "1"
        }
        // Holds the short name of the last paused activity. It is empty on the first launch, so
        // fromPage is left out.
        if (!StringUtils2.isEmpty(prePauseActivity)) {
            paramMap["fromPage"] = prePauseActivity
        }
        val extra = JsonUtils.toJson(paramMap)
        BuriedPointUtil.pageEvent("enter_page", extra, getSimpleName(activity.localClassName), "")
        // Keying by toString keeps two instances of the same activity class apart.
        timesMap[activity.toString()] = System.currentTimeMillis()

        if (toBackend){
            toBackend = false
            BuriedPointUtil.toFrontend()
        }
    }

    /**
     * activity onPause 埋点
     *
     * @param activity BaseActivity
     */
    fun onPause(activity: BaseActivity) {
        AppSettings.getInstance().setExitAppTime(System.currentTimeMillis())
        prePauseActivity = getSimpleName(activity.localClassName)
        // Only an activity that went through onResume gets an exit event. For example, 2500 ms
        // gives 2.5 seconds, formatted to two decimals.
        if (timesMap[activity.toString()] != null) {
            val time =
                (System.currentTimeMillis() - timesMap[activity.toString()]!!) / 1000.0f
            timesMap.remove(activity.toString())
            val extra = "{\"stayTime\":" + RatioUtils.format(time, 2) + "}"
            BuriedPointUtil.pageEvent("exit_page", extra, getSimpleName(activity.localClassName), "")
        }

        // Cancelling first means only the latest pause's check runs. A check that fires after a
        // resume finds the app in the foreground and changes nothing.
        timer.cancel()
        // 检查应用是否已切到后台
        timer.timer(1000) { checkWentToBackground(it) }
    }

    private fun checkWentToBackground(time: Long){
        if (!CommonUtils.isAppForegroundProcess(HstApplication.getCurrentContext())) {
            toBackend = true
            BuriedPointUtil.toBackend()
        }
    }

    /**
     * fragment 可见与否 回调方法 在此方法中做一个静默埋点
     *
     * @param baseFragment BaseFragment
     * @param isVisible   Boolean
     */
    fun setUserVisibleHint(baseFragment: BaseFragment, isVisible: Boolean) {
        var eventId: String? = null
        var extraStr: String? = null

        var enterTime: Long? = null
        if (isVisible) {
            eventId = "entry_section"
            // Becoming visible only stores the start time, and becoming hidden reads it. A hidden
            // call with no stored time sends an empty extra.
            timesMap[baseFragment.toString()] = System.currentTimeMillis()
        } else {
            eventId = "exit_section"
            enterTime = timesMap[baseFragment.toString()]
        }
        // pageId is the host activity's short name, or empty when the fragment's context is not an
        // Activity.
        val pageId = if (baseFragment.context is Activity) getSimpleName((baseFragment.context as Activity).localClassName) else ""
        extraStr = if (enterTime != null) "{\"stayTime\":" + RatioUtils.format((System.currentTimeMillis() - enterTime) / 1000.0f, 2) + "}" else ""

        BuriedPointUtil.pageEvent(eventId, extraStr, pageId, baseFragment.pageName)
    }

    /**
     * 点击事件
     *
     * @param view
     */
    fun onClickEvent(view: View) {
        // Each click is reported on a new thread, so the caller returns immediately.
        Thread(Runnable { reportClickEvent(view) }).start()
    }

    /**
     * 回调事件方法
     *
     * @param view
     */
    private fun reportClickEvent(view: View) {
        // 前端原生自放text
        var operaText = ""
        // A TextView reports its own text, a ViewGroup reports the joined text of its shown
        // children, and any other view reports an empty string.
        if (view is TextView) {
            operaText += view.text?.toString()
        } else if (view is ViewGroup) {// 存在布局文件中的view
            operaText += getViewToText(view)
        }
        // Missing object type or id tags are reported as empty strings.
        var objectType = view.getTag(R.id.object_type)?.toString()
        if (null == objectType){
            objectType = ""
        }
        var objectId = view.getTag(R.id.object_id)?.toString()
        if (null == objectId){
            objectId = ""
        }
        BuriedPointUtil.onClickEvent(downX.toString(), downY.toString(), operaText, getSimpleName(view),
            ViewUtil.getViewToSectionName(view),objectType,objectId)

    }

    /**
     * 获取View下的子view的text
     *
     * @param parent
     * @return
     */
    private fun getViewToText(parent: View): String {
        var ret = ""
        if (parent.isShown) {
            if (parent.visibility == View.VISIBLE) {
                // TextView children are joined with "-", but text from nested groups is appended
                // with no separator. For example, children "A", "B" and a group holding "C" give
                // "A-BC". Children that are not shown are skipped.
                if (parent is ViewGroup) {
                    var i = 0
                    val count = parent.childCount
                    while (i < count) {
                        val child = parent.getChildAt(i)
                        if (null != child && child.isShown) {
                            if (child is TextView) {
                                ret = if (StringUtils2.isEmpty(ret)) child.text.toString() else ret + "-" + child.text
                            } else if (child is ViewGroup) {
                                ret += getViewToText(child)
                            }
                        }
                        i++
                    }
                }
            }
        }
        return ret
    }

    private fun getSimpleName(paramString: String): String {
        // Drops everything up to the first dot, so "ui.MainActivity" gives "MainActivity" and
        // "a.b.C" gives "b.C". With no dot, indexOf returns -1 and the whole string is kept.
        return if (StringUtils2.isEmpty(paramString)) "" else paramString.substring(paramString.indexOf(".") + 1)
    }

    /**
     * 获得当前view所在activity
     *
     * @param view
     * @return
     */
    private fun getSimpleName(view: View): String {
        var activityName = ""
        // A view whose context is not an Activity yields an empty name.
        if (view.context is Activity) {
            activityName = (view.context as Activity).localClassName
        }
        if (!StringUtils2.isEmpty(activityName)) {
            activityName = activityName.substring(activityName.indexOf(".") + 1)
        }
        return activityName
    }
}
