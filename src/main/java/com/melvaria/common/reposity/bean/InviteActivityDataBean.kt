package com.melvaria.common.reposity.bean

// 邀请活动数据
data class InviteActivityDataBean(
    //活动类型
    val type: String,
    // 是否有自己
    val is_self: Boolean,
    //奖励是否到账; 1 已到账 2 未到账,针对邀请奖励
    val receive_status: String,
    // 通过邀请码进入App的时间
    val join_time: String,
    // 邀请人完成时间
    val complete_time: String,
    //被邀人任务状态; 1 已完成 2 未完成
    val complete_status: String,
    // 任务状态
    val complete_status_text: String,
    // 奖励类型
    val reward_type: String,
    // 完成任务可触发的奖励人类型, 1 自己, 2 邀请人
    val reward_trigger: String,
    // 触发奖励的人
    val reward_trigger_text: String,
    // 奖励名称, 用于 ui 显示什么奖励
    val reward_name: String,
    // 被邀请人列表
    val list: List<InviteActivityDataListBean>,
) {
    /**
     * Status codes arrive as strings; only "1" counts, so "2", empty or unknown values give false.
     */
    val hasReceiveReward = receive_status == "1"
    val hasReportActivity = complete_status == "1"
    /**
     * True once any invitee is listed, whatever that invitee's own status.
     */
    val hasInviteFriendSuccessfully = list.isNotEmpty()
}
