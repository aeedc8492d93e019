/*
 * Settings screen whose five agreement rows each open a fixed web page in BrowserActivity.
 * initListener attaches one click handler per row, and each handler passes a title, an address and
 * the flag false. The fragment keeps no state and takes nothing from its view model.
 */
package com.ralmetro.tiantian.video.ui.settings.relate

import com.example.base.browser.BrowserActivity
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentRelatedBinding

class RelatedFragment : BaseFragment<FragmentRelatedBinding, RelatedViewModel>() {

    /**
     * The base listener setup runs first, then the row handlers are registered; they share
     * nothing, so their order does not matter and any one row can be edited or removed on its own.
     */
    override fun initListener() {
        super.initListener()
        /**
         * 用户协议
         */
        binding.tvAgreement.click {
            BrowserActivity.start(requireContext(),"用户服务协议","http://app.company.example/agreement/user.html",false)
        }

        /**
         * 隐私政策
         */
        binding.tvPrivacy.click {
            BrowserActivity.start(requireContext(),"隐私政策","http://app.company.example/agreement/privacy.html",false)
        }

        /**
         * 会员服务协议
         */
        binding.tvFfxy.click {
            BrowserActivity.start(requireActivity(),"会员服务协议","http://app.company.example/agreement/vipServer.html",false)
        }

        /**
         * ai 使用须知
         */
        binding.tvSyxz.click {
            BrowserActivity.start(requireActivity(),"AI功能使用须知","http://app.company.example/agreement/ai/vipServer.html",false)
        }


        /**
         * 付费服务协议
         */
        binding.tvHyffxy.click {
            BrowserActivity.start(requireActivity(),"付费服务协议","http://app.company.example/agreement/ai/renew.html",false)
        }
    }
}
