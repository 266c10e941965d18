package com.melvaria.common.reposity.bean

/**
 * One invitee entry. Status fields are string codes: complete_status 1 done, 2 not; receive_status
 * 1 claimed, 2 unclaimed.
 */
data class InviteActivityDataListBean(
    // 邀请人完成时间
    val complete_time: String,
    // 被邀人任务状态; 1 已完成 2 未完成
    val complete_status: String,
    // 任务状态
    val complete_status_text: String,
    // 被邀请人的邀请码
    val install_pid: String,
    // 邀请成功(注册)时间
    val create_time: String,
    // 被邀人通过邀请码进入 APP 的时间
    val install_time: String,
    // 针对自己, 邀请奖励是否已经被领取; 1 已领取 2 未领取
    val receive_status: String,
    // 针对自己, 领取状态文字
    val receive_status_text: String,
    // 被邀请人注册时间
    val register_time: String,
    // 被邀请人完成订单号
    val order_no: String,
    // 被邀人完成的时间
    val order_time: String,
    // 被邀请人邮箱地址
    val email: String
)
