package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean

/**
 * Voices grouped under one heading. The copy() method shares the same items list.
 */
data class ThirdClassGroupBean(
    val groupId: String,
    val groupTitle: String,
    val items: java.util.ArrayList<VoiceV3Bean>,
)
