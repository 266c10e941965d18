/*
 * Loads a purchase config's banner and background images into the fragment's views with Glide;
 * each load runs only when its URL is non-blank, so a null config leaves both views unchanged.
 */
package purchase.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.melvaria.common.reposity.bean.FlyerPurchaseConfig

internal class FlyerConfigLambda(private val fragment: PurchaseFlyerFragment) {
    operator fun invoke(config: FlyerPurchaseConfig?) {
        val imageUrl = config?.top_url
        val bgUrl = config?.bg_url
        if (!imageUrl.isNullOrBlank()) {
            val r = fragment.binding.ivBanner
            // DATA keeps the downloaded source on disk, and ARGB_8888 is requested for
            // full-precision decoding.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()
                .format(DecodeFormat.PREFER_ARGB_8888)
            options.transform(CenterCrop())
            Glide.with(r.context)
                .load(imageUrl)
                .apply(options)
                .into(r)
        }
        if (!bgUrl.isNullOrBlank()) {
            // The background is loaded as a Drawable and handed to a custom target rather than an
            // ImageView.
            val builder = Glide.with(fragment.binding.srv)
                .`as`(Drawable::class.java)
                .load(bgUrl)
            builder.into(FlyerBackgroundTarget(fragment))
        }
    }
}
