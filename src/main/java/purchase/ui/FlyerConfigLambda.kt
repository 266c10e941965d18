package purchase.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.melvaria.common.reposity.bean.FlyerPurchaseConfig

internal class FlyerConfigLambda(private val fragment: PurchaseFlyerFragment) {
    /**
     * Banner and background load independently; a null config or a blank URL skips only that
     * image, so either can appear alone.
     */
    operator fun invoke(config: FlyerPurchaseConfig?) {
        val imageUrl = config?.top_url
        val bgUrl = config?.bg_url
        if (!imageUrl.isNullOrBlank()) {
            val r = fragment.binding.ivBanner
            val options = f3.f_2()
                .d(t2.p_2.c)
                .j()
                .n(a3.v_2.f, r2.b_2.PREFER_ARGB_8888)
                .n(c3.i_2.a, r2.b_2.PREFER_ARGB_8888)
            options.r(a3.i_2())
            Glide.with(r.context)
                .load(imageUrl)
                .apply(options)
                .into(r)
        }
        if (!bgUrl.isNullOrBlank()) {
            val builder = Glide.with(fragment.binding.srv)
                .`as`(Drawable::class.java)
                .load(bgUrl)
            builder.B(FlyerBackgroundTarget(fragment), builder)
        }
    }
}
