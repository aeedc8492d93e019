/*
 * Search screen that keeps a local keyword history and opens the result screen for a keyword. The
 * history list is bound to a wrapping flexbox layout in initView and reloaded from the database on
 * every onResume, so a keyword saved just before opening results shows up on return. Submitting
 * through the button or the keyboard search action stores the keyword only if no row with exactly
 * that keyword exists, then starts the result fragment with the keyword and the index argument.
 * Clearing history goes through a confirmation dialog, and a DeDuplicationEvent on the bus
 * finishes the hosting activity.
 */
package com.ralmetro.tiantian.video.ui.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentSearchBinding
import com.ralmetro.tiantian.video.entity.SearchHistoryEntity
import com.ralmetro.tiantian.video.entity.event.DeDuplicationEvent
import com.ralmetro.tiantian.video.gen.SearchHistoryEntityDao
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.search.result.SearchResultNewFragment
import com.ralmetro.tiantian.video.utils.db.SearchHistoryDaoUtilsStore

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(),
    TextView.OnEditorActionListener {

    /**
     * Null only when the fragment has no arguments, since getInt returns 0 for a missing key; the
     * value is forwarded unchanged to the result screen.
     */
    private val index: Int? by lazy {
        arguments?.getInt("index")
    }

    private val historySearchAdapter: HistorySearchAdapter by lazy {
        HistorySearchAdapter()
    }


    private val historyLayoutManager: HistoryLayoutManager by lazy {
        HistoryLayoutManager(requireActivity())
    }


    override fun initView() {
        super.initView()
        binding.mHistoryRecyclerView.layoutManager = historyLayoutManager
        binding.mHistoryRecyclerView.adapter = historySearchAdapter
    }

    override fun onResume() {
        super.onResume()
        notifyData()
    }

    override fun initListener() {
        super.initListener()
        // Reopens results for the stored keyword of the tapped entry without writing anything to
        // the database.
        historySearchAdapter.setOnItemClickListener { adapter, view, position ->
            PublicActivity.start(
                requireContext(), SearchResultNewFragment::class.java, "index" to index, "keyword" to historySearchAdapter.getItem(
                    position
                ).keyword
            )
        }

        binding.editSearch.setOnEditorActionListener(this)
        binding.ivDelete.click {
            // itemCount reflects the last notifyData load, not a fresh query, so the prompt
            // depends on what is currently displayed.
            if (historySearchAdapter.itemCount > 0) {
                deleteTip()
            } else {
                toast("历史搜索为空")
            }
        }

        binding.serachBtn.click {
            // Only a zero-length string is rejected; whitespace-only input passes and is saved and
            // searched as typed.
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
            } else {
                // The exact-match lookup keeps duplicate keywords out of history; a database
                // failure is only logged and the search still opens below.
                try {
                    val entity = SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryByBuilder(
                        SearchHistoryEntityDao.Properties.Keyword.eq(
                            binding.editSearch.text.toString()
                        )
                    )
                    if (entity == null) {
                        SearchHistoryDaoUtilsStore.getInstance().daoUtils.insert(
                            SearchHistoryEntity(binding.editSearch.text.toString())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PublicActivity.start(
                    requireContext(), SearchResultNewFragment::class.java, "index" to index, "keyword" to binding.editSearch.text.toString()
                )
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        addDisposable(
            RxBus.defaultInstance.toObservable(DeDuplicationEvent::class.java).subscribe {
                // Closes the whole activity hosting this fragment, not just the fragment, whenever
                // any DeDuplicationEvent is posted.
                requireActivity().finish()
            }
        )
    }

    /**
     * Same save-then-open flow as the search button, for the keyboard search key. It returns true
     * only for the search action, so any other action falls through to the editor's default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
            } else {
                try {
                    val entity = SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryByBuilder(
                        SearchHistoryEntityDao.Properties.Keyword.eq(
                            binding.editSearch.text.toString()
                        )
                    )
                    if (entity == null) {
                        SearchHistoryDaoUtilsStore.getInstance().daoUtils.insert(
                            SearchHistoryEntity(binding.editSearch.text.toString())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PublicActivity.start(
                    requireContext(), SearchResultNewFragment::class.java, "index" to  index, "keyword" to binding.editSearch.text.toString()
                )
            }
            return true
        }
        return false
    }

    private fun deleteTip() {
        val show = TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(R.string.delete_search_content),
            getString(R.string.cancel_txt),
            getString(R.string.delete_txt)
        )
        // Position 1 matches the second button label passed above, the delete choice; any other
        // position leaves history untouched.
        show.setOnSelectListener { position ->
            if (position == 1) {
                // Removes every stored keyword, then reloads so the adapter shows the empty list
                // at once.
                SearchHistoryDaoUtilsStore.getInstance().daoUtils.deleteAll()
                notifyData()
            }
        }
        show.show(childFragmentManager, null)
    }

    private fun notifyData() {
        // Replaces the adapter contents with all stored rows in queryAll order; on any exception
        // the previously shown list stays on screen.
        try {
            val mutableList =
                SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryAll()
            historySearchAdapter.setList(mutableList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
