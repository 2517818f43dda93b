package app.download.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 分片实体
 */
@Entity(
    tableName = "dmchunk",
    foreignKeys = [
        ForeignKey(
            childColumns = ["package"],
            entity = DownloadTask::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = ["pkg_name"]
        )
    ],
    indices = [
        Index("package")
    ]
)
/**
 * A null id lets Room generate one on insert. Only progress and status are var; the other fields
 * are fixed at construction.
 */
class DownloadChunk constructor(
    @PrimaryKey(true)
    @ColumnInfo(name = "id")
    val id: Int? = null,
    @ColumnInfo(name = "package")
    val packageName: String,
    @ColumnInfo(name = "sequence")
    val sequence: Int,
    @ColumnInfo(name = "block")
    val block: Long,
    @ColumnInfo(name = "start")
    val start: Long,
    @ColumnInfo(name = "end")
    val end: Long,
    @ColumnInfo(name = "progress")
    var progress: Long = 0,
    @ColumnInfo(name = "status")
    var status: Int = 0
) : Serializable {
    companion object
}
