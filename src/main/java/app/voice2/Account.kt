package app.voice2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows from syncAccount keep the given id; Room generates one only when id is 0.
 */
@Entity(tableName = "Account")
data class Account(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long,
    
    val loginEmail: String,
    
    val token: String,
    
    val nickName: String,
    
    val avatar: String,
    
    val coin: Long,
    
    val paidCharacters: Long,
    
    val voiceClone: Int,
)
