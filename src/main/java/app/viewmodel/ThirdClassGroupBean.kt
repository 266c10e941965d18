package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean

/**
 * A filter group: its id, its heading and its classes. The copy() method shares the same items list.
 */
data class ThirdClassGroupBean(
    val groupId: String,
    val groupTitle: String,
    val items: List<FilterClassUiBean>,
)
