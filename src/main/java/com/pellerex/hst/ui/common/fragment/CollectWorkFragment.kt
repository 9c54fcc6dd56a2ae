/*
 * Shows the works of a collection folder in a two-column staggered grid, with a manage mode for
 * selecting works to move to another folder or to delete. Shared state lives in a CollectViewModel
 * scoped to the host activity: its observable flags and LiveData events drive the adapter, and the
 * adapter keeps the selection. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView, so WorksBean and CollectFolderEvent posts can trigger reloads or folder switches
 * while the view exists. Deleting runs through a confirm dialog, then the repository, and its
 * success posts a type-1 event that clears the selection and reloads page one.
 */
package com.pellerex.hst.ui.common.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.ui.common.event.CollectFolderEvent
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.databinding.FragmentCollectWorkBinding
import com.pellerex.hst.ui.common.adapter.CollectWorksAdapter
import com.pellerex.hst.ui.common.viewmodel.CollectViewModel
import com.pellerex.hst.ui.common.window.FolderSelectPopup
import com.pellerex.hst.ui.module.mine.bean.CollectFolder
import com.pellerex.hst.ui.widget.dialog.CommonDialogBuilder
import com.pellerex.hst.util.RecyclerUtils
import com.pellerex.hst.util.command.DeferredTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CollectWorkFragment : BaseFragments<FragmentCollectWorkBinding, CollectViewModel>() {
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
    /**
     * Lazy so the adapter is only built on first use, after the view model exists, since it needs
     * the view model's works list.
     */
    private val adapter by lazy { CollectWorksAdapter(requireContext(), viewModel!!.works, this) }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_collect_work
    }

    override fun initView() {
        super.initView()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            it.recyclerView.layoutManager = layoutManager
            // RecyclerView rejects a stable-id change once the adapter is attached, so this must
            // come before the adapter is set.
            adapter.setHasStableIds(true)
            it.recyclerView.adapter = adapter
            RecyclerUtils.setup(it.recyclerView)

            it.loadStateView.showLoading()
            it.loadStateView.setRetryClickListener { _ -> it.refreshLayout.a() }
            it.setFragment(this)
        }
    }

    override fun observeData() {
        viewModel?.run {
            // Entering manage mode disables pull-to-refresh, and leaving it drops any selection;
            // every row is then rebound so its selection state redraws.
            manageMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val manage = (sender as ObservableBoolean).get()
                    adapter.setManageMode(manage)
                    if (!manage) adapter.clearSelection()
                    binding?.refreshLayout?.isEnabled = !manage
                    adapter.notifyItemRangeChanged(0, this@run.works.size)
                }
            })
            uiEvent.itemChangedEvent.observe(this@CollectWorkFragment, Observer {
                // A null position is ignored.
                it ?: return@Observer
                if (it != lastChangedPosition) adapter.notifyItemChanged(it)
                adapter.notifyDataSetChanged()
            })


            // Replaces the retry listener set in initView; both call a() on the refresh layout.
            binding!!.loadStateView.setRetryClickListener { binding?.refreshLayout?.a() }
            uiEvent.refreshEvent.observe(this@CollectWorkFragment, Observer {
                loadWorks(it!!)
            })

            uiEvent.loadMoreEvent.observe(this@CollectWorkFragment, Observer {
                loadWorks(it!!)
            })

            // Pushes the flag into the adapter and refreshes the counter. updateSelectionUi sets
            // this flag again, but an ObservableBoolean only notifies when its value changes, so
            // this does not loop.
            allSelected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val height = (sender as ObservableBoolean)
                    adapter.setAllSelected(height.get())
                    updateSelectionUi()
                }
            })
        }
    }

    override fun getVariableId(): Int {
        return 11
    }

    override fun createViewModel(): CollectViewModel {
        // Scoped to the activity, so the same instance is shared with the host and any other
        // fragment that asks for it there.
        return ViewModelProviders.of(activity!!).get(CollectViewModel::class.java)
    }


    /**
     *更新一下已选UI
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectionUi() {
        viewModel?.let {
            binding?.tvSelectedCount?.text = "已选择(${adapter.selectedCount()})"
            // All is selected when the selected count equals the works count: with 3 works, 3
            // selected gives true and 2 gives false. With no works and nothing selected, the flag
            // becomes true.
            it.allSelected.set(adapter.selectedCount() == it.works.size)
            it.moveEnabled.set(adapter.selectedCount() > 0)
            it.deleteEnabled.set(adapter.selectedCount() > 0)

            binding?.ivSelectAll?.setImageResource(if (it.allSelected.get()) R.drawable.ic_selected_all else R.drawable.ic_select_all)
        }

    }

    /**
     * 添加到收藏夹，弹出文件夹选择弹窗
     */
    val folderAction = DeferredTask<Any> {
        val menuPopup = FolderSelectPopup(requireContext(), false, 2)
        menuPopup.showAtLocation(binding!!.popupAnchor, Gravity.CENTER, 0, 0)
        val ids = ArrayList<Long>()
        // Only non-null, positive ids are kept; for the values 5, null, 0 and 9 the list is [5,
        // 9].
        adapter.selectedIds().values.forEach {
            if (it != null && it > 0) {
                ids.add(it)
            }
        }
        menuPopup.setWorkIds(ids)
        menuPopup.setFolderId(viewModel!!.folderId)
    }
    val selectAllAction: DeferredTask<*> = DeferredTask<Any> {
        // Flips the flag. Its change callback selects or clears every item in the adapter before
        // the counter is recomputed here.
        val newSelected = !viewModel?.allSelected?.get()!!
        viewModel!!.allSelected.set(newSelected)
        updateSelectionUi()
    }


    /**
     * 删除已选的图片
     */
    private fun deleteSelected() {
        val ids = ArrayList<Long>()
        adapter.selectedIds().values.forEach {
            if (it != null && it > 0) {
                ids.add(it)
            }
        }
        // With no valid ids, no request is sent.
        if (ids.isEmpty()) return
        viewModel?.let {
            // On success, the posted type-1 event reaches update(CollectFolderEvent), which clears
            // the selection and reloads page one.
            CommentRepository.getInstance().removeWorks(ids, it.folderId) { _: JSONObject ->
                EventBus.getDefault().post(CollectFolderEvent(viewModel?.currentFolder?.get(), 1))
            }
        }

    }

    // 加载作品数据
    fun loadWorks(count: Int) {
        // A count of zero or less loads nothing.
        if (count > 0) {
            CommentRepository.getInstance().loadWorks(viewModel!!.works!!) {
                adapter.setData(it)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed view's RecyclerView does not keep holding it.
        binding?.recyclerView?.adapter = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CollectWorkFragment {
            val fragment = CollectWorkFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Any WorksBean post resets paging and reloads, unless the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(bean: WorksBean?) {
        if (activity?.isFinishing == true) return
        viewModel!!.page = 1
        viewModel!!.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: CollectFolderEvent) { // 收藏夹状态变化

        // Type 1 reloads from page one, type 2 switches to the event's folder, and other types are
        // ignored.
        when (event.type) {
            1 -> {
                if (activity?.isFinishing == true) return
                adapter.clearSelection()
                updateSelectionUi()
                viewModel!!.page = 1
                viewModel!!.loadData()
            }

            2 -> {
                val folder = event.folder
                selectFolder(folder)
            }
        }
    }

    // 选择指定的收藏夹
    private fun selectFolder(folder: CollectFolder) {
        viewModel!!.let {
            // ObservableField.set does not notify when the new value equals the old one, so
            // reselecting the same folder calls notifyChange to make observers fire anyway.
            if (it.currentFolder.get() === folder) {
                it.currentFolder.notifyChange()
            } else {
                it.currentFolder.set(folder)
            }
        }
    }


    /**
     * 弹出删除确认弹窗
     */
    val deleteAction: DeferredTask<*> = DeferredTask<Any> {
        val commonDialogBuilder = CommonDialogBuilder(requireContext())
        commonDialogBuilder.setMessage("是否确认删除？")
        commonDialogBuilder.setMessageColor(R.color.common_red)
        commonDialogBuilder.setLeftText("取消")
        commonDialogBuilder.setRightText("确认")
        commonDialogBuilder.setDoubleButton()
        // Deletion only runs if the user confirms in the dialog.
        commonDialogBuilder.setListener { deleteSelected() }
        val dialog = commonDialogBuilder.create()
        dialog.show()
    }
}
