package app.membership.work

/** The kinds of e-mail code the membership host sends (AccountApi.sendNoticeCode's type). */
enum class NoticeType(val code: Int) {
    FORGET_PASSWORD(1),
    CANCEL_ACCOUNT(2),
    UPDATE_NOTICE_EMAIL(3),
}
