package app.voice2

data class DownloadFile(
        val id: Long, //当前下载文件的id
        val userBelong: String, //文件所属用户的标识
        val type: String,   //文件的类型
        val name: String,   //文件的名称
        var customName: String, //文件的昵称
        val path: String,   //文件的路径
        val createTime: Long,   //文件的创建时间
        val voiceSource: String, //文件的声音来源
) {
    /**
     * Set once at construction and not part of equals; reassigning customName leaves this key
     * unchanged.
     */
    val customNameKey: String = customName.O()  //由创建时的文件昵称生成的键
}
