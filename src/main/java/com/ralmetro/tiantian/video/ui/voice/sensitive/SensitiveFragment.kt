/*
 * Shows the text passed in the fragment arguments, sends it to SensitiveViewModel for checking,
 * and colours every returned word as a clickable span. Tapping a span opens ReplaceStrFragment;
 * the chosen replacement is written into the text, and checkStr runs again against the stored
 * result in item. The check button re-checks the edited text. The next button posts the edited
 * text through RxBus as a SensitiveEvent and finishes the host activity.
 */
package com.ralmetro.tiantian.video.ui.voice.sensitive

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentSensitiveBinding
import com.ralmetro.tiantian.video.entity.TextCheckEntity
import com.ralmetro.tiantian.video.entity.event.SensitiveEvent
import com.ralmetro.tiantian.video.ui.dialog.ReplaceStrFragment

class SensitiveFragment :
    BaseFragment<FragmentSensitiveBinding, SensitiveViewModel>() {

    /**
     * Holds the last check result. Each replacement reuses it, so words are only re-marked against
     * that list until another check runs.
     */
    private var item: TextCheckEntity? = null
    private var content = ""

    override fun initView() {
        super.initView()
        // The "content" argument is required; if it is absent, the non-null assertion throws.
        content = arguments?.getString("content")!!
    }

    override fun initData() {
        super.initData()
        binding.tvContent.setText(content)
        mViewModel.textCheck(content)
    }

    override fun initListener() {
        super.initListener()
        binding.checkBtn.click {
            mViewModel.textCheck(binding.tvContent.text.toString())
        }
        binding.nextBtn.click {
            RxBus.defaultInstance.post(SensitiveEvent(binding.tvContent.text.toString()))
            requireActivity().finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.textCheckLiveData.observe(this) {
            item = it
            checkStr()
        }
    }

    private fun checkStr() {
        val spannableString = SpannableStringBuilder(binding.tvContent.text.toString())
        // Runs only from the observer, so item is set by then, but a null textList would throw
        // here.
        if (item?.textList!!.isNotEmpty()) {
            item!!.textList?.forEach {
                searchFor(spannableString, it)
            }
            // ClickableSpan taps are only dispatched when the TextView uses LinkMovementMethod.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            toast("未检测到敏感词汇")
        }
    }

    private fun searchFor(raw: SpannableStringBuilder, keyword: String) {
        // Marks every non-overlapping, case-sensitive match. Each search resumes after the
        // previous match, so "aa" in "aaa" is marked only at index 0.
        var index: Int = TextUtils.indexOf(raw, keyword)
        while (index >= 0) {
            raw.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val tv = widget as TextView
                    val s = tv.text as SpannableStringBuilder
                    // The start comes from the displayed text, so it still points at this
                    // occurrence after earlier edits.
                    val start = s.getSpanStart(this)
                    showReplaceDialog(raw, keyword, start)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                }
            }, index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = TextUtils.indexOf(raw, keyword, index + keyword.length)
        }
    }

    private fun showReplaceDialog(raw: SpannableStringBuilder, old: String, startIndex: Int) {
        val numberWheelDialogFragment = ReplaceStrFragment.newInstance()
        numberWheelDialogFragment.setOnSelectListener { str, isReplaceAll ->
            binding.tvContent.setText(
                replaceKeywords(
                    raw,
                    old,
                    str,
                    isReplaceAll,
                    if (isReplaceAll) 0 else startIndex
                )
            )
            // Re-marks the edited text from the same item, so a replaced word loses its colour
            // while any remaining ones keep it.
            checkStr()
        }
        numberWheelDialogFragment.show(childFragmentManager, null)
    }

    private fun replaceKeywords(
        str: SpannableStringBuilder,
        old: String,
        new: String,
        isReplaceAll: Boolean,
        start: Int
    ): SpannableStringBuilder {
        // This search ignores case, unlike searchFor, so it can also replace differently cased
        // occurrences.
        val index: Int = str.indexOf(old, start, true)
        return if (index == -1) {
            str
        } else {
            str.replace(index, index + old.length, new)
            if (isReplaceAll) {
                // Searching resumes after the inserted text, so a replacement that contains old
                // cannot loop. For example, old "ab" and new "xab" turn "abab" into "xabab" (next
                // search from 3), then "xabxab" (next from 6), then stop.
                replaceKeywords(str, old, new, true, index + new.length)
            } else {
                str
            }
        }
    }
}
