/*
 * Displays an Icon in an ImageView, choosing a drawable path or a Glide URI load by the icon's
 * kind. It also picks a voice drawable from a name, category and type through an ordered
 * first-match rule list. The extension function only forwards to the top-level loader.
 */
package app.purchase

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.melvaria.common.R

fun loadIconInto(view: ImageView, icon: Icon, isCircle: Boolean = false) {
    // ResourceIcon and UriIcon are the only handled kinds.
    when (icon) {
        is ResourceIcon -> {
            // Clearing first stops an earlier asynchronous Glide load on this view from later
            // overwriting the resource set directly below.
            Glide.with(view).clear(view)
            if (!isCircle) {
                // Without the circle option, the drawable is set synchronously, bypassing Glide.
                view.setImageResource(icon.resId)
            } else {
                val options = RequestOptions().apply {
                    if (isCircle) {
                        transform(CenterCrop())
                    }
                }
                // With isCircle set, the resource goes through Glide so the CenterCrop transform
                // can apply.
                Glide.with(view).load(icon.resId).apply(options).into(view)
            }
        }

        is UriIcon -> {
            val options = RequestOptions().apply {
                if (isCircle) {
                    transform(CenterCrop())
                }
                // Null error or placeholder resources leave Glide's defaults in place for that
                // state.
                icon.errorRes?.let { error(it) }
                icon.placeholderRes?.let { placeholder(it) }
            }
            // Glide's into() replaces any earlier request bound to this view, so no explicit clear
            // is needed here.
            Glide.with(view).load(icon.uri).apply(options).into(view)
        }
    }
}

/**
 * The extension compiles to the same JVM signature as the top-level function, (ImageView, Icon,
 * boolean), so it needs a distinct JVM name to avoid a clash.
 */
@JvmName("loadIconIntoView")
fun ImageView.loadIconInto(iconSpec: Icon, isCircle: Boolean = false) = loadIconInto(this, iconSpec, isCircle)

/**
 * The first matching branch wins. Null inputs come first, then case-sensitive name substrings,
 * then lowercased category substrings, then the type-based gender suffix. Anything else gets the
 * universal icon.
 */
fun voiceIconFor(name: String?, voiceType: Int?, cate: String?) =
    when {
        // Any null argument gives the universal icon, even when the name would match a rule below.
        voiceType == null || name == null || cate == null -> R.drawable.ic_voice_universal
        // Name checks are case-sensitive substring tests. A name containing two listed substrings
        // gets the icon of whichever appears first in this list.
        name.contains("Donald Trump") -> R.drawable.ic_donald_trump_official
        name.contains("Joe Biden") -> R.drawable.ic_joe_biden_exclusive
        name.contains("Elon Musk") -> R.drawable.ic_elon_musk_exclusive
        name.contains("Taylor Swift") -> R.drawable.ic_taylor_swift_exclusive
        name.contains("Barack Obama") -> R.drawable.ic_barack_obama_exclusive
        name.contains("Optimus Prime") -> R.drawable.ic_optimus_prime
        name.contains("SpongeBob SquarePants") -> R.drawable.ic_spongebob_squarepants
        name.contains("Squidward Tentacles") -> R.drawable.ic_squidward_tentacles
        name.contains("Patrick Star") -> R.drawable.ic_patrick_star
        name.contains("Snoop Dogg") -> R.drawable.ic_snoop_dogg
        name.contains("Andrew Tate") -> R.drawable.ic_andrew_tate
        name.contains("Joe Rogan") -> R.drawable.ic_joe_rogan
        name.contains("Michael Jackson") -> R.drawable.ic_michael_jackson_exclusive
        name.contains("Addison Rae") -> R.drawable.ic_addison_rae
        name.contains("Morgan Freeman") -> R.drawable.ic_morgan_freeman
        name.contains("Peter Griffin") -> R.drawable.ic_peter_griffin
        // This broad substring also matches longer names that contain it, and it is tested before
        // any category rule.
        name.contains("Mario") -> R.drawable.ic_mario
        name.contains("Quandale Dingle") -> R.drawable.ic_quandale_dingle
        name.contains("Dwayne Johnson") -> R.drawable.ic_dwayne_johnson
        name.contains("Walter White") -> R.drawable.ic_walter_white
        name.contains("Drake") -> R.drawable.ic_drake
        name.contains("Ice Spice") -> R.drawable.ic_ice_spice
        name.contains("Sir David Attenborough") -> R.drawable.ic_sir_david_attenborough
        name.contains("Goku") -> R.drawable.ic_goku_exclusive
        name.contains("Eminem") -> R.drawable.ic_eminem
        name.contains("Vegeta") -> R.drawable.ic_vegeta
        name.contains("Mr. Krabs") -> R.drawable.ic_mr_krabs
        name.contains("Arthur Morgan") -> R.drawable.ic_arthur_morgan
        name.contains("Ariana Grande") -> R.drawable.ic_ariana_grande_exclusive
        name.contains("Mickey Mouse") -> R.drawable.ic_mickey_mouse
        name.contains("Kim Kardashian") -> R.drawable.ic_kim_kardashian
        name.contains("Zhongli") -> R.drawable.ic_zhongli_exclusive
        name.contains("Kazuha") -> R.drawable.ic_kazuha
        name.contains("Rick Sanchez") -> R.drawable.ic_rick_sanchez
        name.contains("Harry Styles") -> R.drawable.ic_harry_styles
        name.contains("Selena Gomez") -> R.drawable.ic_selena_gomez
        // Only the category is lowercased, so a category such as "Politicians" matches here.
        cate.lowercase().contains("politician") -> R.drawable.ic_voice_politician
        cate.lowercase().contains("rapper") -> R.drawable.ic_voice_rapper
        cate.lowercase().contains("youtuber") -> R.drawable.ic_voice_youtubers
        cate.lowercase().contains("actor") -> R.drawable.ic_voice_actors
        cate.lowercase().contains("memes") -> R.drawable.ic_voice_memes
        cate.lowercase().contains("family guy") -> R.drawable.ic_voice_family_guy
        cate.lowercase().contains("super mario") -> R.drawable.ic_voice_super_mario
        cate.lowercase().contains("breaking bad") -> R.drawable.ic_breaking_bad
        // The literal is lowercased as well, so its mixed case does not stop it from matching the
        // lowercased category.
        cate.lowercase().contains("MelvaRiaAppClone".lowercase()) -> R.drawable.ic_voice_clone
        // The female suffix is tested first because a name like "Voice (female)" also ends with
        // "male)". A name ending "(Male)" lowercases to "(male)" and gets the male icon; any other
        // name of type 3 or 4 gets the universal one.
        voiceType == 3 || voiceType == 4 -> if (name.lowercase()
                .endsWith("female)")
        ) R.drawable.ic_voice_female else if (name.lowercase().endsWith("male)")) R.drawable.ic_voice_male else R.drawable.ic_voice_universal

        else -> R.drawable.ic_voice_universal
    }
