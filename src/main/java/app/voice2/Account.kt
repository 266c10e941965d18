/*
 * Defines the Room row kept in the Account table: one login's email, token, profile fields and
 * balances, keyed by an id that Room generates only when the id is zero.
 */
package app.voice2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Account")
data class Account(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long,
    
    @JvmField val loginEmail: String,
    
    @JvmField val token: String,
    
    @JvmField val nickName: String,
    
    @JvmField val avatar: String,
    
    @JvmField val coin: Long,
    
    @JvmField val paidCharacters: Long,
    
    @JvmField val voiceClone: Int,
)
