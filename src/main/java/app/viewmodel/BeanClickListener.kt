/*
 * Forwards a voice row click to its adapter: kind 0 reports an item click, and any other kind
 * requests play with the bean's favorite flag.
 */
package app.viewmodel

import android.view.View

class BeanClickListener(
    val owner: VoiceListAdapter,
    val bean: VoiceUiBean,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.onClickItem(bean)
            }
            else -> {
                owner.onClickPlay(bean, bean.isFavorite)
            }
        }
    }
}
