/*
 * Room entity for one row of the SkuConfig table, keyed by an integer type with a JSON text
 * payload in data. Each accessor first checks that type equals the code it expects, throwing
 * IllegalArgumentException otherwise, and then parses data with fastjson into either a list or a
 * single object of the matching bean class. Callers must therefore pick the accessor that fits the
 * row's type before reading it.
 */
package app.voice2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.ConfigBean
import com.melvaria.common.reposity.bean.Label
import com.melvaria.common.reposity.bean.LanguageMap
import com.melvaria.common.reposity.bean.LayeredRegisterSuccessConfigBean
import com.melvaria.common.reposity.bean.PurchaseActivityInfo
import com.melvaria.common.reposity.bean.SKUInfoBean

/**
 * Maps to the table built in SchemaMigration step 14; because type is the primary key, each kind
 * of config occupies at most one row.
 */
@Entity(tableName = "SkuConfig")
data class SkuConfig(
    @PrimaryKey
    @ColumnInfo(name = "type") @JvmField val type: Int,
    @ColumnInfo(name = "data") @JvmField val data: String,
) {

    /**
     * Only a row with type 8 is accepted; any parse error from fastjson propagates to the caller.
     */
    fun asSkuInfoList(): List<SKUInfoBean>{
        if(type!= 8){
            throw IllegalArgumentException("The type[${type}] is not SKU_INFO!")
        }else{
            return JSON.parseArray(data, SKUInfoBean::class.java)
        }
    }

    fun asLanguageMaps(): List<LanguageMap>{
        if(type!= 11){
            throw IllegalArgumentException("The type[${type}] is not LANGUAGES!")
        }else{
            return JSON.parseArray(data, LanguageMap::class.java)
        }
    }

    fun asLabelList(): List<Label>{
        if(type!= 12){
            throw IllegalArgumentException("The type[${type}] is not TYPE_SKU_LABEL_INFO!")
        }else{
            return JSON.parseArray(data, Label::class.java)
        }
    }

    /**
     * Types 9 and 10 both parse into ConfigBean; only the type check separates this accessor from
     * asValueAddConfig.
     */
    fun asSubscriptionConfig(): ConfigBean{
        if(type!= 9){
            throw IllegalArgumentException("The type[${type}] is not SUBSCRIPTION_CONFIGS!")
        }else{
            return JSON.parseObject(data, ConfigBean::class.java)
        }
    }

    fun asValueAddConfig(): ConfigBean{
        if(type!= 10){
            throw IllegalArgumentException("The type[${type}] is not VALUE_ADD_CONFIGS!")
        }else{
            return JSON.parseObject(data, ConfigBean::class.java)
        }
    }

    /**
     * Accepts only type 3 and returns the parsed array of recommendation beans.
     */
    fun asRecommendations(): List<LayeredRegisterSuccessConfigBean>{
        if(type!= 3){
            throw IllegalArgumentException("The type[${type}] is not USER_RECOMMENDATION!")
        }else{
            return JSON.parseArray(data, LayeredRegisterSuccessConfigBean::class.java)
        }
    }

    /**
     * Accepts only type 6 and parses data as a single object rather than a list.
     */
    fun asPurchaseActivity(): PurchaseActivityInfo{
        if(type!= 6){
            throw IllegalArgumentException("The type[${type}] is not PURCHASE_ACTIVITY!")
        }else{
            return JSON.parseObject(data, PurchaseActivityInfo::class.java)
        }
    }

}
