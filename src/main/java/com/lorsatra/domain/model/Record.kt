/*
 * Holds one timestamped, dated record with an optional note; id defaults to 0.
 */
package com.lorsatra.domain.model

data class Record(
    val id: Long = 0,
    val timestamp: Long, // 时间戳
    val date: String,   // 日期
    val note: String? = null // 备注
)
