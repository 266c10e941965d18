package app.tts

/**
 * 请求接口并返回响应中的数据
 */
internal fun dataRequest(owner: RemoteDataSource): suspend () -> Any? = {
    owner.api().getSlangList().data
}
