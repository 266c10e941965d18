/*
 * Describes one downloaded file belonging to a user, plus a key built from its nickname.
 */
package app.voice2

data class DownloadFile(
        @JvmField val id: Long, //当前下载文件的id
        @JvmField val userBelong: String, //文件所属用户的标识
        @JvmField val type: String,   //文件的类型
        @JvmField val name: String,   //文件的名称
        @JvmField var customName: String, //文件的昵称
        @JvmField val path: String,   //文件的路径
        @JvmField val createTime: Long,   //文件的创建时间
        @JvmField val voiceSource: String, //文件的声音来源
) {
    /**
     * Set once at construction, so later changes to customName leave it unchanged; every \ / : * ?
     * " < > | becomes _, so a/b? gives a_b_.
     */
    @JvmField val customNameKey: String = customName.replace(Regex("[\\\\/:*?\"<>|]"), "_")  //由创建时的文件昵称生成的键
}
