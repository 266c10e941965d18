package app.membership.work

/** What a verification code sent by email is for; [code] is the type the notice-code request sends. */
enum class NoticeType(val code: Int) {
    FORGET_PASSWORD(1),
    CANCEL_ACCOUNT(2),
    UPDATE_NOTICE_EMAIL(3)
}
