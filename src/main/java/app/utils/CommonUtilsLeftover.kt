/*
 * Holds standalone helpers in a companion object, plus an abstract base whose subclass receives
 * font-load results and supplies compare-and-set hooks for pending futures. The companion orders
 * components by their declared dependencies and rejects cycles, measures touch distances, tints
 * and configures a Material text field's icon, maps integers to image scale types, locates an
 * emoji metadata table inside font bytes, and builds an emoji config from a system font provider.
 * The instance methods only forward font outcomes to the main thread, where the subclass's
 * onFontLoaded or onFailed runs. The companion helpers share no state with each other.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.x_2
import androidx.core.graphics.drawable.DrawableCompat
import androidx.emoji2.text.t_2
import androidx.emoji2.text.v_2
import androidx.lifecycle.e1_2
import checks.Preconditions
import com.facebook.login.u_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.melvaria.common.R
import com.melvaria.common.reposity.net.bean.AIResponse
import components.CloneItem
import components.Component
import components.FilterState
import components.LoadStatus
import concurrent.ListenerNode
import concurrent.PendingFuture
import concurrent.WaiterNode
import emoji.EmojiConfigFactory
import app.emotion.Emotion
import graphics.DrawableTintCompat
import metadata.MetadataList
import provider.ProviderQueryHelper
import app.xml.XmlElement
import app.xml.XmlNode
import viewcompat.ViewAccessibilityHelper
import viewcompat.ViewClickHelper
import java.io.IOException
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Random

/**
 * Library helpers that R8 merged into CommonUtils (component resolution, Material text-field icons, emoji
 * metadata, futures, font-load callbacks). Nothing in the tree calls them; kept out of the build.
 */
abstract class CommonUtilsLeftover {

    companion object {

        @JvmStatic
        fun ArrayList<Component>.resolveComponents() {
            // Groups each component's wrapper by a key made of an interface it provides and
            // whether the component's type is nonzero; a component with several interfaces lands
            // in several groups under the same wrapper.
            val componentsToResolve: HashMap<LoadStatus, HashSet<CloneItem>> = HashMap(this.size)
            this.forEach { item ->
                val wrap = CloneItem(item)
                item.providedInterfaces.forEach { qualified ->
                    val isSet = item.type != 0
                    val key = LoadStatus(qualified, isSet)
                    if (!componentsToResolve.containsKey(key)) {
                        componentsToResolve[key] = HashSet()
                    }
                    val componentSet = componentsToResolve[key]!!
                    // Only nonzero-type contributions may share a key; a second provider of a
                    // plain key throws IllegalArgumentException naming the interface.
                    require(componentSet.isEmpty() || isSet) {
                        String.format("Multiple components provide %s.", qualified)
                    }
                    componentSet.add(wrap)
                }
            }

            componentsToResolve.values.forEach {
                it.forEach { item ->
                    item.component.dependencies.forEach { playType ->
                        if (playType.injection != 0) {
                            // Dependencies with a nonzero injection add no ordering edge;
                            // return@forEach only skips to the next dependency, it does not leave
                            // the method.
                            return@forEach
                        }
                        val isOptional = playType.type == 2
                        // The lookup uses type 2 as the set flag of the key; a dependency that no
                        // listed component provides is skipped rather than failing, so it adds no
                        // edge.
                        val dependencies = componentsToResolve[LoadStatus(playType.qualified, isOptional)] ?: return@forEach
                        // Links both ways: the dependent records each provider, and each provider
                        // records the dependent, which the counting loop below unwinds.
                        dependencies.forEach { dep ->
                            item.dependencies.add(dep)
                            dep.dependents.add(item)
                        }
                    }
                }
            }

            val components: HashSet<CloneItem> = HashSet()
            componentsToResolve.values.forEach { components += it }
            // Starts from the wrappers nothing depends on; each one taken out is removed from its
            // dependencies' dependents, and a dependency joins the queue once its last dependent
            // is gone.
            val initialInitializers = components.filterTo(HashSet()) { it.dependents.isEmpty() }
            var i = 0
            while (initialInitializers.isNotEmpty()) {
                val initializer: CloneItem = initialInitializers.first()
                initialInitializers.remove(initializer)
                // Counts processed wrappers. Example: A depends on B, so only A starts; taking A
                // empties B's dependents, B is queued, and i ends at 2, matching the two
                // components.
                ++ i
                initializer.dependencies.forEach { dependent ->
                    dependent.dependents.remove(initializer)
                    if (dependent.dependents.isEmpty()) {
                        initialInitializers += dependent
                    }
                }
            }

            // The count falls short when, for example, a cycle keeps some wrappers from ever
            // reaching zero dependents; those that still have both dependents and dependencies are
            // reported in the thrown FilterState.
            if (i != this.size) {
                val triplets = components
                    .filterNot { it.dependents.isEmpty() || it.dependencies.isEmpty() }
                    .mapTo(ArrayList()) { it.component }
                throw FilterState(triplets)
            }
        }

        @JvmStatic
        fun isLgeOrSamsung(): Boolean {
            // Lowercases with the English locale so locale-specific case rules cannot change the
            // comparison.
            return Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge"
                    || Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung"
        }

        /**
         * 计算两点之间的距离
         * 距离公式享受一下 : sqrt((p2.x-p1.x)^2+(p2.y-p1.y)^2))
         */
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Math.hypot gives the Euclidean distance in double precision before narrowing to
            // Float; (0,0) to (3,4) gives 5.
            return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        /**
         * 获取当前触摸点到四个角中离它最远的那个角的距离
         */
        @JvmStatic
        fun maxCornerDistance(touchX: Float, touchY: Float, width: Float, height: Float): Float {

            //触摸点到四个角的距离
            val lt = distance(touchX, touchY, 0f, 0f)
            val rt = distance(touchX, touchY, width, 0f)
            val rb = distance(touchX, touchY, width, height)
            val lb = distance(touchX, touchY, 0f, height)

            //取距离的最大值
            return when {
                (lt > rt) && (lt > rb) && (lt > lb) -> lt

                (rt > rb) && (rt > lb) -> rt

                // Comparisons are strict, so ties fall through to later corners, which returns the
                // same distance anyway. Example: a touch at (0,0) in a 100×50 area gives lt 0, rt
                // 100, rb about 111.8 and lb 50, so rb is returned.
                rb > lb -> rb

                else -> lb
            }

        }

        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            iconTintList: ColorStateList?,
            iconTintMode: PorterDuff.Mode?
        ) {
            // Tints a wrapped, mutated drawable so the tint does not spread to other users of the
            // same drawable; a null drawable is left as it is.
            var icon = iconView.drawable
            if (icon != null) {
                icon = DrawableCompat.wrap(icon).mutate()
                if (iconTintList != null && iconTintList.isStateful) {
                    val layoutState = layout.drawableState
                    val iconState = iconView.drawableState
                    // Joins the layout's drawable state with the icon's own (layout first, icon
                    // appended) so the chosen colour reflects both, for example a focused field
                    // with a checked icon.
                    val newTintList = layoutState.copyOf(layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, newTintList, layoutState.size, iconState.size)
                    // The stateful list is collapsed to one colour for the current combined state,
                    // falling back to its default colour, so the icon has to be re-tinted whenever
                    // either state changes.
                    val newColor = iconTintList.getColorForState(newTintList, iconTintList.defaultColor)
                    DrawableTintCompat.setTintList(icon, ColorStateList.valueOf(newColor))
                } else {
                    // A stateless or null list is applied unchanged.
                    DrawableTintCompat.setTintList(icon, iconTintList)
                }
                if (iconTintMode != null) {
                    DrawableTintCompat.setTintMode(icon, iconTintMode)
                }
            }
            // Sets the drawable only when wrapping produced a different object, so an unchanged
            // drawable is not set again.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun updateIconTint(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            iconTintList: ColorStateList?
        ) {
            val icon = iconView.drawable
            // Unlike applyIconTint, this only re-resolves a stateful tint for the current state;
            // it leaves the tint mode alone and does nothing for stateless or missing tints.
            if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
                val layoutState = layout.drawableState
                val iconState = iconView.drawableState
                val newTintList = layoutState.copyOf(layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, newTintList, layoutState.size, iconState.size)
                val newColor = iconTintList.getColorForState(newTintList, iconTintList.defaultColor)
                val newIcon: Drawable = DrawableCompat.wrap(icon).mutate()
                DrawableTintCompat.setTintList(newIcon, ColorStateList.valueOf(newColor))
                iconView.setImageDrawable(newIcon)
            }
        }

        @JvmStatic
        fun updateClickableState(iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            // The icon is clickable only when a click listener is attached; it stays focusable and
            // important for accessibility when either a click or a long-click listener exists.
            val isClickable = ViewClickHelper.hasOnClickListeners(iconView)
            val isLongClickable = onLongClickListener != null
            val isFocusable = isClickable || isLongClickable
            iconView.isFocusable = isFocusable
            iconView.isClickable = isClickable
            // Press feedback follows clickability, so an icon without a click listener shows no
            // pressed state.
            iconView.isPressable = isClickable
            iconView.isLongClickable = isLongClickable
            ViewAccessibilityHelper.setImportantForAccessibility(
                iconView,
                if (isFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        @JvmStatic
        fun Int.toScaleType(): ImageView.ScaleType {
            // Codes 0 to 6 map to scale types, with 2 giving FIT_CENTER and 3 giving FIT_END; any
            // other value, negatives included, falls back to CENTER.
            return when(this) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                3 -> ImageView.ScaleType.FIT_END
                2 -> ImageView.ScaleType.FIT_CENTER
                4 -> ImageView.ScaleType.CENTER
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun isUtf8Start(b: Byte): Boolean {
            // Kotlin bytes are signed, so the continuation bytes 0x80..0xBF are -128..-65;
            // anything above -65, meaning ASCII and 0xC0 upward, counts as a start byte.
            return b > -0x41 // 不是 UTF-8 续字节（0x80..0xBF）
        }

        @JvmStatic
        fun objectsEqual(left: Any?, right: Any?): Boolean {
            // Kotlin's == is null-safe: two nulls are equal, a single null is unequal, and
            // otherwise left.equals(right) decides.
            return left == right
        }

        @JvmField
        var loginManager: u_2? = null

        /**
         * 在 OpenType 字体数据中定位表情元数据表并读取
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // Reads through a duplicate, which shares the content but has its own position and
            // byte order, so the caller's buffer is not moved.
            val duplicate: ByteBuffer = buffer.duplicate()
            var index = 0
            val reader = v_2(duplicate, 0)
            reader.a(4)
            val data = reader.c
            // The table count is read as an unsigned 16-bit value; more than 100 tables is treated
            // as unreadable.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            reader.a(6)
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    // -1 marks that no table record matched the tag, which ends in the IOException
                    // at the bottom.
                    metaOffset = -1L
                    break
                }
                val tag = data.int
                reader.a(4)
                // Offsets are unsigned 32-bit values, widened to Long with the mask so values
                // above Int.MAX_VALUE stay positive.
                metaOffset = data.int.toLong() and 0xffffffffL
                reader.a(4)
                // 0x6D657461
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                reader.a((metaOffset - data.position()).toInt())
                reader.a(12)
                // The matched table starts with a count of records, each of three ints: a tag, an
                // offset relative to the table, and a third value that is read and ignored.
                val groupCount = data.int.toLong() and 0xffffffffL
                while (index < groupCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // 0x456D6A69 / 0x656D6A69
                    if (1164798569 != tag && 1701669481 != tag) {
                        // Non-matching records are skipped; if none match, the loop ends and the
                        // method throws.
                        index++
                        continue
                    }
                    (duplicate as Buffer).position((dataOffset + metaOffset).toInt())
                    val metadataList = MetadataList()
                    // From here the data is read little-endian, unlike the header fields before
                    // it; the order change affects only the duplicate.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    // The int at the record's start is the root table's offset, relative to that
                    // start.
                    val tablePosition = duplicate.position() + rootOffset
                    metadataList.buffer = duplicate
                    metadataList.position = tablePosition
                    // The root table stores a signed offset back to its vtable, so subtracting it
                    // gives the vtable start, whose first short is the vtable size.
                    val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                    metadataList.vtableStart = vtableStart
                    metadataList.vtableSize = metadataList.buffer.getShort(vtableStart).toInt()
                    return metadataList
                }
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * 返回默认的表情包配置对象
         *
         * @param context 上下文
         * @return 表情包配置，存在返回非空，不存在返回空
         */
        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): androidx.emoji2.text.u_2? {
            val emojiCompatConfigFactory =
                EmojiConfigFactory()
            val packageManager: PackageManager = context.packageManager
            Preconditions.checkNotNull(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            // Asks for content providers that answer this action and keeps the first whose
            // application carries FLAG_SYSTEM; if there is none, no font request is built and null
            // is returned.
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfoList = (emojiCompatConfigFactory.helper as ProviderQueryHelper)
                .queryIntentContentProviders(packageManager, intent)
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in resolveInfoList) {
                val info = (emojiCompatConfigFactory.helper as ProviderQueryHelper).getProviderInfo(resolveInfo)
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1
                ) {
                    providerInfo = info
                    break
                }
            }
            val metadata: x_2? = if (providerInfo != null) {
                try {
                    // A NameNotFoundException while building the font request is logged with
                    // Log.wtf and handled like a missing provider, so the caller gets null.
                    emojiCompatConfigFactory.createFontRequest(
                        providerInfo,
                        packageManager
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                    null
                }
            } else {
                null
            }
            // A config is built only when a font request exists, wrapping t_2(context, metadata).
            return if (null != metadata) {
                androidx.emoji2.text.u_2(
                    t_2(
                        context,
                        metadata
                    )
                )
            } else {
                null
            }
        }
    }

    /**
     * 字体加载成功，主线程消息反馈
     *
     * @param typeface 加载的字体对象
     */
    fun dispatchFontLoaded(typeface: Typeface?) {
        // Posts to the main looper so onFontLoaded runs on the main thread, whichever thread
        // reported the load; each call creates a new Handler.
        Handler(Looper.getMainLooper()).post { onFontLoaded(typeface) }
    }

    /**
     * 字体加载失败，主线程消息反馈
     *
     * @param reason 原因
     */
    fun dispatchFailed(reason: Int) {
        // Failures take the same route: the reason code reaches onFailed on the main thread once
        // the current main-thread message has finished.
        Handler(Looper.getMainLooper()).post { onFailed(reason) }
    }

    /**
     * The compare-and-set hooks leave it to the subclass how a pending future's listeners, value
     * and waiters are replaced, given an expected value where one is passed.
     */
    abstract fun trySetListeners(future: PendingFuture?, listener: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: PendingFuture?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: PendingFuture?, expect: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun onFailed(reason: Int)

    abstract fun onFontLoaded(typeface: Typeface?)

    abstract fun setNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun setThread(waiter: WaiterNode?, thread: Thread?)
}
