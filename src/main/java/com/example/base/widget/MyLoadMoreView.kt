/*
 * Supplies the list adapter's load-more footer. It inflates the footer layout and returns, for
 * each load state, the child view that the BaseLoadMoreView base class shows for that state.
 */
package com.example.base.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.R

class MyLoadMoreView: BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup):View {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.mvvm_list_loadmore, parent, false)
        return view
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.llLoading)
    }

    /**
     * Load complete and load end both return the same tvLoadEnd view, so the two states show one
     * text.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.tvLoadEnd)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tvLoadEnd)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tvLoadFail)
    }
}
