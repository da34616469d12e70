package com.pay.wechat.bean

import androidx.annotation.Keep

/**
 * The signed-in WeChat user as the backend answers it: the app's token, avatar and nickname.
 */
@Keep
data class UserInfo(
    val token: String = "",
    val iconUrl: String = "",
    val name: String = ""
)
