/*
 * Shows the unlock-result layout as a full screen and routes its three views through one onClick
 * handler registered in setupListeners. The video row runs onConfirm, the ad text runs onCancel,
 * and the close icon runs no callback, and each of the three ends the activity with finish().
 */
package com.member.actvity

import android.view.LayoutInflater
import android.view.View
import com.image.scanner.databinding.DialogUnlockResultBinding
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.ActionCallback

class UnlockResultActivity(
    private val onConfirm: ActionCallback<Unit> = {},
    private val onCancel: ActionCallback<Unit> = {}
): AbstractActivity<DialogUnlockResultBinding>(), View.OnClickListener {

    override fun initViews() {
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogUnlockResultBinding {
        return DialogUnlockResultBinding.inflate(inflater)
    }

    override fun setupListeners() {
        binding.llVideo.setOnClickListener(this)
        binding.tvAd.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    // Each callback is invoked before finish(), so it runs while this screen is still active. Any
    // view other than the three bound ones is ignored.
    override fun onClick(v: View?) {
        when (v) {
            binding.llVideo -> {
                onConfirm.invoke()
                finish()
            }
            binding.tvAd -> {
                onCancel.invoke()
                finish()
            }
            binding.ivClose -> {
                finish()
            }
        }
    }

}
