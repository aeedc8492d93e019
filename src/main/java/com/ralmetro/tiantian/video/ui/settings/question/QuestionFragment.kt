/*
 * Lists the questions. It attaches QuestionAdapter to the recycler view and asks the view model to
 * load. Each list the view model posts replaces the adapter's data.
 */
package com.ralmetro.tiantian.video.ui.settings.question

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentQuestionBinding

/**
 * 设置——我的问题
 */
class QuestionFragment : BaseFragment<FragmentQuestionBinding, QuestionViewModel>() {
    /**
     * Lazy, so initView and the observer use the same adapter instance.
     */
    private val adapter by lazy {
        QuestionAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter=adapter
    }

    override fun initData() {
        super.initData()
        mViewModel.questionList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.questionListLiveData.observe(this){
            adapter.setList(it)
        }
    }

}
