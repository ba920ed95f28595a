package com.lorsatra.domain.model

/**
 * 用户设置数据类，用于保存在数据层传递
 * 
 * @param age 用户年龄
 * @param lockEnabled 是否开启密码锁
 * @param pinHash PIN码的哈希值（如果有）
 */
data class UserSettings(
    val age: Int,
    val lockEnabled: Boolean,
    val pinHash: String?
)
