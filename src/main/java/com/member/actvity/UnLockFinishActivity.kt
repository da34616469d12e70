/*
 * Shows the unlock-finish layout as a full screen with three tappable views, all sent to one
 * onClick handler registered in setupListeners. The result text runs onConfirm, the ad text runs
 * onCancel, and the close icon runs neither, and every branch then finishes the activity.
 */
package com.member.actvity

import android.view.LayoutInflater
import android.view.View
import com.image.scanner.databinding.DialogUnlockFinishBinding
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.ActionCallback

class UnLockFinishActivity(
    private val onConfirm: ActionCallback<Unit> = {},
    private val onCancel: ActionCallback<Unit> = {}
): AbstractActivity<DialogUnlockFinishBinding>(), View.OnClickListener {
    override fun initViews() {
    }

    override fun setupListeners() {
        binding.tvResult.setOnClickListener(this)
        binding.tvAd.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogUnlockFinishBinding {
        return DialogUnlockFinishBinding.inflate(inflater)
    }

    // Views are matched by identity against the binding's fields. A click from any other view
    // falls through and does nothing, and the callback runs before finish() while the activity is
    // still active.
    override fun onClick(v: View?) {
        when (v) {
            binding.tvResult -> {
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
