/*
 * Drives a profile-style screen: after the view is set up it loads a banner ad, wires menu rows to
 * open feedback, about, login, settings and a membership web page, and sends a tracking event for
 * most of these taps. Membership display comes from two paths. initData fetches the member and
 * reports a boolean, and a message-bus observer later delivers a numeric code. Both paths end in
 * bindMemberInfo or showMemberDeadline, which overwrite the same three text views. The remaining
 * countdown time held in remainingTime is written to shared preferences when the fragment is
 * destroyed.
 */
package com.quavafen.scan.module.mine

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.EventReporter
import com.member.bean.MemberBean
import com.quavafen.scan.ScanStrings
import com.quavafen.scan.databinding.FragmentMineBinding
import com.tools.base.utils.TimeUtils
import com.tools.base.utils.Timer
import com.web.NormalWebViewActivity
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.TitleBarUtils
import unnamed.MemberManager

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    private var countDownStarted = false

    /**
     * The product is computed left to right: 1000 * 60 * 60 stays an Int (3,600,000), and
     * multiplying by 24L promotes it to a Long, giving 86,400,000 with no Int overflow.
     */
    private var defaultCountDown = 1000 * 60 * 60 * 24L
    private val unsetTime = -1L
    /**
     * Starts at unsetTime and changes only on countdown ticks, so onDestroy stores -1 if no tick
     * has happened, and -1 is the same value a later read treats as having nothing saved.
     */
    private var remainingTime = unsetTime

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Kept in a field so the listener's onAdLoaded can call show on the same worker that load()
     * started.
     */
    private var adWorker: AdWorker? = null

    override fun initData() {
        fetchMemberInfo()
    }

    /**
     * 获取会员信息并刷新会员展示
     */
    private fun fetchMemberInfo() {
        // The boolean chooses the renderer: true goes to bindMemberInfo and false to
        // showMemberDeadline. The member is read from the manager inside the callback, so `!!`
        // throws if currentMember is still null at that point. The failure lambda leaves the views
        // unchanged.
        MemberManager.instance.fetchMember({
            val member = MemberManager.instance.currentMember!!

            if (it) {
                bindMemberInfo(member)
            } else {
                showMemberDeadline(member)
            }
        },{

        })
    }

    /**
     * 展示倒计时
     */
    private fun startCountDownOnce() {
        if (countDownStarted) return
        binding.countDownView.show()
        val savedTime = SpUtils.getLong(ScanStrings.decode(""), unsetTime)
        if (savedTime == unsetTime) {
            startCountDown(defaultCountDown)
        } else {
            startCountDown(savedTime)
        }
        countDownStarted = true
    }

    private fun startCountDown(timeStamp: Long) {
        Timer.launchCountDown(timeStamp, lifecycleScope, {
            remainingTime = it
            binding.countDownView.text = ScanStrings.decode("") + TimeUtils.formatDuration(it)
        }, onFinish = {
            binding.countDownView.hide()
            binding.memberTitleView.text = ScanStrings.decode("")
        })
    }

    /**
     * 如果是已经是VIP 展示VIP到期时间
     */
    private fun bindMemberInfo(member: MemberBean) {
        // A permanent member, or one with an empty deadline, gets a fixed label with no date.
        // Otherwise the deadline string is shown followed by a suffix.
        if (member.isPermanentMember || TextUtils.isEmpty(member.memberDeadline)) {
            binding.countDownView.text = ScanStrings.decode("")
        } else {
            binding.countDownView.text = member.memberDeadline + ScanStrings.decode("")
        }

        binding.memberTitleView.text = ScanStrings.decode("")
        binding.memberTipView.text = ScanStrings.decode("")
    }

    private fun showMemberDeadline(member: MemberBean) {
        // Only the empty check on memberDeadline chooses between the two sets of texts. Each
        // branch rewrites all three views, so nothing from an earlier render is left behind.
        if (!TextUtils.isEmpty(member.memberDeadline)) {
            binding.countDownView.text = member.memberDeadline + ScanStrings.decode("")
            binding.memberTitleView.text = ScanStrings.decode("")
            binding.memberTipView.text = ScanStrings.decode("")
        } else {
            binding.countDownView.text = ScanStrings.decode("")
            binding.memberTitleView.text = ScanStrings.decode("")
            binding.memberTipView.text = ScanStrings.decode("")
        }
    }

    /**
     * 展示banner广告
     */
    private fun loadBannerAd() {
        // Returns before building anything when the fragment is detached, because requireContext
        // below would throw without a context.
        if (context == null) return
        val sceneAdRequest = SceneAdRequest(ScanStrings.decode(""))

        val adWorkerParams = AdWorkerParams()
        // The banner is placed in adContainer, which is made visible only in onAdLoaded.
        adWorkerParams.bannerContainer = binding.adContainer

        // The worker is assigned before load() is called, so when onAdLoaded runs, adWorker?.show
        // finds this instance.
        adWorker = AdWorker(requireContext(), sceneAdRequest, adWorkerParams, object : SimpleAdListener() {
            override fun onAdFailed(msg: String?) {
                ScanStrings.decode("")
                ScanStrings.decode("") + msg
            }

            override fun onAdLoaded() {
                binding.adContainer.show()
                // If the fragment has lost its activity by the time the ad loads, show is skipped,
                // but the container has already been made visible.
                activity?.run { adWorker?.show(this) }
            }

        })
        adWorker?.load()
    }

    override fun initView() {
        // Without a context, none of the listeners or the observer are registered.
        if (context == null) return

        // Pads the top view by the status bar height so the header does not sit under the system
        // bar.
        TitleBarUtils.fitStatusBarHeight(context, binding.mineTopView)

        loadBannerAd()

        binding.suggestionLayout.setOnClickListener {
            FunctionEntrance.launchUserFeedBackActivity(requireContext())
            EventReporter.instance.report(
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode("")
            )
        }

        binding.aboutUsLayout.setOnClickListener {
            ARouter.getInstance().build(ScanStrings.decode("")).navigation()
            EventReporter.instance.report(
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode("")
            )
        }

        binding.serviceLayout.setOnClickListener {
            activity?.apply {
                MemberManager.instance.login(this)
            }
            EventReporter.instance.report(
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode(""),
                    ScanStrings.decode("")
            )
        }

        binding.settingIcon.setOnClickListener {
            FunctionEntrance.launchSettingActivity(requireContext(), null)
        }

        binding.memberLayout.setOnClickListener {
            var intent = Intent(requireContext(), NormalWebViewActivity::class.java)
            // The URL is the manager's base URL with a path appended. The two boolean extras are
            // read by NormalWebViewActivity.
            intent.putExtra(ScanStrings.decode(""), MemberManager.instance.getBaseUrl() + ScanStrings.decode(""))
            intent.putExtra(ScanStrings.decode(""), false)
            intent.putExtra(ScanStrings.decode(""), true)
            this@MineFragment.startActivity(intent)

            val member = MemberManager.instance.currentMember!!
            // Tracking runs only for non-members. The event chosen depends on whether a deadline
            // exists, which marks an expired member as opposed to someone who was never a member.
            if(!MemberManager.instance.isMember()) {
                if (!TextUtils.isEmpty(member.memberDeadline)) {
                    //到期会员点击开通会员
                    EventReporter.instance.report(
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode("")
                    )
                } else {
                    //普通用户点击开通会员
                    EventReporter.instance.report(
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode(""),
                            ScanStrings.decode("")
                    )
                }
            }

        }

        // The observer is bound to this fragment's lifecycle, so updates arrive only while the
        // fragment is active.
        MessageBus.observe(ScanStrings.decode(""),this, object : Observer<Any> {
            override fun onChanged(t: Any) {
                // The payload must be a Number, or the cast throws. Code 1 takes the same branch
                // as a true fetch result, and any other code, such as 0 or 2, renders the
                // non-member texts.
                val code = (t as Number).toInt()

                val member = MemberManager.instance.currentMember!!

                if (code == 1) {
                    bindMemberInfo(member)
                } else {
                    showMemberDeadline(member)
                }
            }
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // The container is ignored, so the layout is inflated without a parent and its root layout
        // params are not resolved against one.
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, saving whatever tick value remainingTime last held, or -1 if
        // none.
        SpUtils.putLong(ScanStrings.decode(""), remainingTime)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
